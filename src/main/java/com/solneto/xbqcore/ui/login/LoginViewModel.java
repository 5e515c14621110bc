package com.solneto.xbqcore.ui.login;

import androidx.lifecycle.MutableLiveData;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseViewModel;
import com.bt.xbqcore.net.BTShujuResponse;
import com.bt.xbqcore.net.BTWebUtils;
import com.bt.xbqcore.net.common.BTHtppApiService;
import com.bt.xbqcore.net.common.dto.BTAppDto;
import com.bt.xbqcore.net.common.dto.BtZhuceDto;
import com.bt.xbqcore.net.common.vo.BTDengluVO;
import com.bt.xbqcore.utils.BTAppHCUtils;

public class LoginViewModel extends BTBaseViewModel {
    public final MutableLiveData<BTShujuResponse<BTDengluVO>> loginLiveData=new MutableLiveData<>();
    public final MutableLiveData<String> trackersLiveData=new MutableLiveData<>();

    public void login(String appName,String yonghuName, String password) {
        // Runs as a separate task: login does not wait for it and ignores its result.
        BTAppExecutors.runHttpThread(()->{
            BTHtppApiService api = BTWebUtils.getService(BTHtppApiService.class);
            api.newDeviceUser(new BTAppDto(appName));
        });
        BTAppExecutors.runHttpThread(()->{
            // Credentials are stored before the request, so they are kept even when login fails.
            BTAppHCUtils.saveYonghuNameAndPassword(yonghuName,password);
            BTHtppApiService api = BTWebUtils.getService(BTHtppApiService.class);
            BTShujuResponse<BTDengluVO> data = api.registerLogin(new BtZhuceDto(appName,yonghuName, password));
            if (data.success()){
                BTAppHCUtils.saveLoginResult(data.getData());
            }
            // Posted on failure too, so observers must check success().
            loginLiveData.postValue(data);
        });

    }
}
