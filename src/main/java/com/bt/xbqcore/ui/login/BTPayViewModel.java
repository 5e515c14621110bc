/*
 * Pay-screen view model: it fetches the product list for a feature and confirms orders, each as
 * its own task on the HTTP thread. Each task writes the raw response into its own public LiveData
 * for the screen to observe. The tasks share no state beyond those fields, so repeated calls can
 * finish in any order and the value posted last wins. The screen observes the fields; this class
 * never reads them back.
 */
package com.bt.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseViewModel;
import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.btconstant.BTPayTypeEnum;
import com.bt.xbqcore.net.BTHttpApiResponse;
import com.bt.xbqcore.net.BTDataResponse;
import com.bt.xbqcore.net.BTWebUtils;
import com.bt.xbqcore.net.common.BTHttpApiService;
import com.bt.xbqcore.net.common.dto.BTPayDataDto;
import com.bt.xbqcore.net.common.dto.BTPayOrderDto;
import com.bt.xbqcore.net.common.vo.BTConfirmOrderVO;
import com.bt.xbqcore.net.common.vo.BTProductVO;

import java.util.List;
import java.util.Map;

/**
 * Every request runs on the HTTP thread and delivers its result through LiveData. If several
 * results are posted before the main thread handles them, observers may see only the latest one.
 */
public class BTPayViewModel extends BTBaseViewModel {

    /**
     * Receives whatever productList returned, posted without inspection, so checking for success
     * is the observer's job.
     */
    public final MutableLiveData<BTDataResponse<List<BTProductVO>>> productListLiveData = new MutableLiveData<>();

    public final MutableLiveData<BTDataResponse<BTConfirmOrderVO>> confirmOrderLiveData = new MutableLiveData<>();

    public final MutableLiveData<Map<String, String>> alipayResultLiveData = new MutableLiveData<>();

    public final MutableLiveData<BTHttpApiResponse> orderStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData<BTDataResponse<BTConfirmOrderVO>> wxConfirmOrderLiveData = new MutableLiveData<>();


    public void loadProducts(BTServiceEnum feature) {
        // The request runs synchronously inside this task. If productList throws, postValue is
        // never reached and the LiveData keeps its previous value.
        BTAppExecutors.runHttpThread(() -> {
            BTDataResponse<List<BTProductVO>> resp = BTWebUtils.getService(BTHttpApiService.class)
                    .productList(new BTPayDataDto(feature));
            // postValue is used because this runs off the main thread. Calling setValue here would
            // throw.
            productListLiveData.postValue(resp);
        });
    }

    public void confirmOrder(BTPayTypeEnum payType, BTPayOrderDto dto) {
        BTAppExecutors.runHttpThread(() -> {
            // Posted to confirmOrderLiveData whether or not the response reports success. A thrown
            // exception means nothing is posted.
            BTDataResponse<BTConfirmOrderVO> resp =  BTWebUtils.getService(BTHttpApiService.class)
                    .confirmOrder(dto);
            confirmOrderLiveData.postValue(resp);
        });
    }

    /**
     * Makes the same confirmOrder call as confirmOrder() above. Only the LiveData that receives
     * the result differs, which keeps WeChat results apart from the others.
     */
    public void wxConfirmOrder(BTPayTypeEnum payType, BTPayOrderDto dto) {
        BTAppExecutors.runHttpThread(() -> {
            // Same request and same failure behaviour as confirmOrder; only the target LiveData
            // differs.
            BTDataResponse<BTConfirmOrderVO> resp = BTWebUtils.getService(BTHttpApiService.class)
                    .confirmOrder(dto);
            wxConfirmOrderLiveData.postValue(resp);
        });
    }
}
