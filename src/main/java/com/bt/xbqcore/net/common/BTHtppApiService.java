package com.bt.xbqcore.net.common;

import com.bt.xbqcore.net.BTBaseDto;
import com.bt.xbqcore.net.BTHttpApiResponse;
import com.bt.xbqcore.net.BTShujuResponse;
import com.bt.xbqcore.net.common.dto.BTAppDto;
import com.bt.xbqcore.net.common.dto.BTOSDto;
import com.bt.xbqcore.net.common.dto.BTZhifuDataDto;
import com.bt.xbqcore.net.common.dto.BTZhifuOrderDto;
import com.bt.xbqcore.net.common.dto.BtZhuceDto;
import com.bt.xbqcore.net.common.vo.BTDengluVO;
import com.bt.xbqcore.net.common.vo.BTOKVO;
import com.bt.xbqcore.net.common.vo.BTOrderVO;
import com.bt.xbqcore.net.common.vo.BTPdvVO;
import com.bt.xbqcore.net.common.vo.BTUserServiceVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 公共接口。方法均为同步调用（BtCCallAdapterFactory），出错时返回 success=false 的应答。
 */
public interface BTHtppApiService {

    /**
     * 登记设备用户
     */
    @POST("common/newDeviceUser")
    BTHttpApiResponse newDeviceUser(@Body BTAppDto dto);

    /**
     * 注册并登录，返回配置和用户已开通的功能
     */
    @POST("common/registerLogin")
    BTShujuResponse<BTDengluVO> registerLogin(@Body BtZhuceDto dto);

    /**
     * 某个功能的商品列表
     */
    @POST("common/productList")
    BTShujuResponse<List<BTPdvVO>> productList(@Body BTZhifuDataDto dto);

    /**
     * 下单，返回订单号和支付参数
     */
    @POST("common/confirmOrder")
    BTShujuResponse<BTOKVO> confirmOrder(@Body BTZhifuOrderDto dto);

    /**
     * 查询订单支付状态
     */
    @POST("common/orderStatus")
    BTShujuResponse<BTOrderVO> orderStatus(@Body BTOSDto dto);

    /**
     * 当前设备用户已开通的功能
     */
    @POST("common/userFeatures")
    BTShujuResponse<List<BTUserServiceVO>> userFeatures(@Body BTBaseDto dto);
}
