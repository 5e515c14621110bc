package com.bt.xbqcore.net.common;

import com.bt.xbqcore.net.BTBaseDto;
import com.bt.xbqcore.net.BTHttpApiResponse;
import com.bt.xbqcore.net.BTDataResponse;
import com.bt.xbqcore.net.common.dto.BTAppDto;
import com.bt.xbqcore.net.common.dto.BTOrderStatusDto;
import com.bt.xbqcore.net.common.dto.BTPayDataDto;
import com.bt.xbqcore.net.common.dto.BTPayOrderDto;
import com.bt.xbqcore.net.common.dto.BtRegisterDto;
import com.bt.xbqcore.net.common.vo.BTDengluVO;
import com.bt.xbqcore.net.common.vo.BTConfirmOrderVO;
import com.bt.xbqcore.net.common.vo.BTOrderVO;
import com.bt.xbqcore.net.common.vo.BTProductVO;
import com.bt.xbqcore.net.common.vo.BTUserServiceVO;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 公共接口。方法均为同步调用（BtCCallAdapterFactory），出错时返回 success=false 的应答。
 */
public interface BTHttpApiService {

    /**
     * 登记设备用户
     */
    @POST("common/newDeviceUser")
    BTHttpApiResponse newDeviceUser(@Body BTAppDto dto);

    /**
     * 注册并登录，返回配置和用户已开通的功能
     */
    @POST("common/registerLogin")
    BTDataResponse<BTDengluVO> registerLogin(@Body BtRegisterDto dto);

    /**
     * 某个功能的商品列表
     */
    @POST("common/productList")
    BTDataResponse<List<BTProductVO>> productList(@Body BTPayDataDto dto);

    /**
     * 下单，返回订单号和支付参数
     */
    @POST("common/confirmOrder")
    BTDataResponse<BTConfirmOrderVO> confirmOrder(@Body BTPayOrderDto dto);

    /**
     * 查询订单支付状态
     */
    @POST("common/orderStatus")
    BTDataResponse<BTOrderVO> orderStatus(@Body BTOrderStatusDto dto);

    /**
     * 当前设备用户已开通的功能
     */
    @POST("common/userFeatures")
    BTDataResponse<List<BTUserServiceVO>> userFeatures(@Body BTBaseDto dto);
}
