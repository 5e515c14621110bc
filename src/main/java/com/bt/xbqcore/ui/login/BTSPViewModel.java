package com.bt.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseViewModel;
import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.btconstant.BTZhifuTypeEnum;
import com.bt.xbqcore.net.BTHttpApiResponse;
import com.bt.xbqcore.net.BTShujuResponse;
import com.bt.xbqcore.net.BTWebUtils;
import com.bt.xbqcore.net.common.BTHtppApiService;
import com.bt.xbqcore.net.common.dto.BTZhifuDataDto;
import com.bt.xbqcore.net.common.dto.BTZhifuOrderDto;
import com.bt.xbqcore.net.common.vo.BTOKVO;
import com.bt.xbqcore.net.common.vo.BTPdvVO;

import java.util.List;
import java.util.Map;

/**
 * Every request runs on the HTTP thread and delivers its result through LiveData. If several
 * results are posted before the main thread handles them, observers may see only the latest one.
 */
public class BTSPViewModel extends BTBaseViewModel {

    public final MutableLiveData<BTShujuResponse<List<BTPdvVO>>> productListLiveData = new MutableLiveData<>();

    public final MutableLiveData<BTShujuResponse<BTOKVO>> confirmOrderLiveData = new MutableLiveData<>();

    public final MutableLiveData<Map<String, String>> alipayResultLiveData = new MutableLiveData<>();

    public final MutableLiveData<BTHttpApiResponse> orderStatusLiveData = new MutableLiveData<>();

    public final MutableLiveData<BTShujuResponse<BTOKVO>> wxConfirmOrderLiveData = new MutableLiveData<>();


    public void loadProducts(BTServiceEnum feature) {
        BTAppExecutors.runHttpThread(() -> {
            BTShujuResponse<List<BTPdvVO>> resp = BTWebUtils.getService(BTHtppApiService.class)
                    .productList(new BTZhifuDataDto(feature));
            // postValue is used because this runs off the main thread. Calling setValue here would
            // throw.
            productListLiveData.postValue(resp);
        });
    }

    public void confirmOrder(BTZhifuTypeEnum payType, BTZhifuOrderDto dto) {
        BTAppExecutors.runHttpThread(() -> {
            BTShujuResponse<BTOKVO> resp =  BTWebUtils.getService(BTHtppApiService.class)
                    .confirmOrder(dto);
            confirmOrderLiveData.postValue(resp);
        });
    }

    /**
     * Makes the same confirmOrder call as confirmOrder() above. Only the LiveData that receives
     * the result differs, which keeps WeChat results apart from the others.
     */
    public void wxConfirmOrder(BTZhifuTypeEnum payType, BTZhifuOrderDto dto) {
        BTAppExecutors.runHttpThread(() -> {
            BTShujuResponse<BTOKVO> resp = BTWebUtils.getService(BTHtppApiService.class)
                    .confirmOrder(dto);
            wxConfirmOrderLiveData.postValue(resp);
        });
    }
}
