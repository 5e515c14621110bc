/*
 * Logs in by starting two separate HTTP jobs, one that registers the device for appName and one
 * that calls registerLogin. The result of the second job is posted to loginLiveData.
 */
package com.solneto.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseViewModel;
import com.bt.xbqcore.net.BTDataResponse;
import com.bt.xbqcore.net.BTWebUtils;
import com.bt.xbqcore.net.common.BTHttpApiService;
import com.bt.xbqcore.net.common.dto.BTAppDto;
import com.bt.xbqcore.net.common.dto.BtRegisterDto;
import com.bt.xbqcore.net.common.vo.BTDengluVO;
import com.bt.xbqcore.utils.BTAppHCUtils;

public class LoginViewModel extends BTBaseViewModel {
    public final MutableLiveData<BTDataResponse<BTDengluVO>> loginLiveData=new MutableLiveData<>();
    public final MutableLiveData<String> trackersLiveData=new MutableLiveData<>();

    public void login(String appName,String userName, String password) {
        // This response is ignored, and no ordering against the login job below is set here.
        BTAppExecutors.runHttpThread(()->{
            BTHttpApiService api = BTWebUtils.getService(BTHttpApiService.class);
            api.newDeviceUser(new BTAppDto(appName));
        });
        BTAppExecutors.runHttpThread(()->{
            // The credentials are stored before the request, so they stay stored even when login
            // fails.
            BTAppHCUtils.saveYonghuNameAndPassword(userName,password);
            BTHttpApiService api = BTWebUtils.getService(BTHttpApiService.class);
            BTDataResponse<BTDengluVO> data = api.registerLogin(new BtRegisterDto(appName,userName, password));
            // Only a successful result is saved, but observers get failures as well; postValue is
            // used because this runs off the main thread.
            if (data.success()){
                BTAppHCUtils.saveLoginResult(data.getData());
            }
            loginLiveData.postValue(data);
        });

    }
}
