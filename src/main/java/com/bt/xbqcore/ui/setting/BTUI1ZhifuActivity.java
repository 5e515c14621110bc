/*
 * Runs a membership purchase screen. It loads products for one service, lets the user pick a
 * product and either an Alipay or a WeChat app payment, and places the order through the view
 * model. Confirmed orders come back through LiveData observers, which pass the payment data to the
 * matching payment SDK on a background HTTP thread. The Alipay result, or a WeChat result event
 * from EventBus, starts a background loop that polls the order status until it leaves the pending
 * state. A paid order refreshes the stored user features, and then the screen finishes with
 * RESULT_OK.
 */
package com.bt.xbqcore.ui.setting;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.bt.xbqcore.R;
import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.btbean.BTCheckInfo;
import com.bt.xbqcore.btbean.WxPayAppOrderResult;
import com.bt.xbqcore.btbean.WxPayExtraData;
import com.bt.xbqcore.btbean.WxPayResultEvent;
import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.btconstant.BTPayTypeEnum;
import com.bt.xbqcore.databinding.ActivityUi1PayBinding;
import com.bt.xbqcore.net.BTBaseDto;
import com.bt.xbqcore.net.BTHttpApiResponse;
import com.bt.xbqcore.net.BTDataResponse;
import com.bt.xbqcore.net.BTWebUtils;
import com.bt.xbqcore.net.common.BTHttpApiService;
import com.bt.xbqcore.net.common.dto.BTOrderStatusDto;
import com.bt.xbqcore.net.common.dto.BTPayOrderDto;
import com.bt.xbqcore.net.common.vo.BTDengluVO;
import com.bt.xbqcore.net.common.vo.BTConfirmOrderVO;
import com.bt.xbqcore.net.common.vo.BTOrderVO;
import com.bt.xbqcore.net.common.vo.BTProductVO;
import com.bt.xbqcore.net.common.vo.BTUserServiceVO;
import com.bt.xbqcore.ui.login.BTProductAdapter;
import com.bt.xbqcore.ui.login.BTPayViewModel;
import com.bt.xbqcore.utils.BTAppHCUtils;
import com.bt.xbqcore.utils.BTListUtils;
import com.bt.xbqcore.utils.BTPayResultBean;
import com.bt.xbqcore.utils.BTPublicUtils;
import com.bt.xbqcore.utils.TUtils;
import com.bt.xbqcore.utils.ViLogUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BTUI1ZhifuActivity extends BTBaseActivity<ActivityUi1PayBinding, BTPayViewModel> {

    /**
     * Selected payment method, which defaults to Alipay. Only changePayType changes it, and
     * confirmOrder reads it to choose the order path.
     */
    BTPayTypeEnum payType = BTPayTypeEnum.ALIPAY_APP;

    /**
     * Holds the products wrapped in BTCheckInfo, so a checked product can be found with first(c ->
     * c.isChecked()).
     */
    BTProductAdapter adapter;

    @Override
    protected void activityLoadView() {
        // Registering here lets onUpdateUi receive WxPayResultEvent. It pairs with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        setTitle("购买会员");

        adapter = new BTProductAdapter(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview.setAdapter(adapter);

        // The result arrives later on productListLiveData, which activityLoadObser observes.
        viewModel.loadProducts(BTServiceEnum.BTSEARCH);

        viewBinding.tvPay.setOnClickListener((v) -> {
            confirmOrder();
        });

        // An empty or missing wxappId config means WeChat payment can never be shown.
        String wxid = BTAppHCUtils.getYonghuLoginRulest().getConfig("wxappId", "");
        boolean hasWXConfig = !TextUtils.isEmpty(wxid);

        boolean disableAlipay = BTAppHCUtils.getYonghuLoginRulest().getConfigBoolean("disableAlipay", false);

        // Both payment rows start hidden, and the rules below turn each one back on.
        viewBinding.flAlipay.setVisibility(View.GONE);
        viewBinding.flWxPay.setVisibility(View.GONE);

        boolean showAlipay = !disableAlipay;

        if (showAlipay) {
            viewBinding.flAlipay.setVisibility(View.VISIBLE);
        }

        // WeChat needs a configured app id, plus either Alipay disabled by config or WeChat
        // installed while Alipay is not. For example, with the id set, Alipay enabled and both
        // apps installed, the result is true && (false || (true && false)), which is false, so
        // only Alipay shows.
        boolean showWx = hasWXConfig && (!showAlipay || (hasWeixin() && !hasAliPay()));
        if (showWx) {
            viewBinding.flWxPay.setVisibility(View.VISIBLE);
        }


        viewBinding.vbtnAliPay.setOnClickListener((btn) -> {
            changePayType(BTPayTypeEnum.ALIPAY_APP);
        });

        // 点击微信区域时切换勾选；微信不可用时该区域不显示
        viewBinding.vbtnWxPay.setOnClickListener((v) -> {
            changePayType(BTPayTypeEnum.WXPAY_APP);
        });
    }

    /**
     * Stores the choice and swaps the two checkbox images so that only the chosen method looks
     * checked. Any value other than ALIPAY_APP is drawn as WeChat.
     */
    void changePayType(BTPayTypeEnum payType) {
        this.payType = payType;

        if (payType == BTPayTypeEnum.ALIPAY_APP) {
            viewBinding.ivAlipayCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checked));
            viewBinding.ivWxPayCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_unchecked));
        } else {
            viewBinding.ivWxPayCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checked));
            viewBinding.ivAlipayCheckbox.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkbox_unchecked));
        }
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_pay;
    }

    @Override
    protected void activityLoadObser() {
        viewModel.productListLiveData.observe(this, new Observer<BTDataResponse<List<BTProductVO>>>() {
            @Override
            public void onChanged(BTDataResponse<List<BTProductVO>> listDataResponse) {
                // Each product gets wrapped, and the first one is preselected so that aliAppPay
                // and wxPay find a checked item without a tap. An empty list leaves nothing
                // checked, and paying then shows the select-product toast.
                if (listDataResponse.success()) {
                    List<BTCheckInfo<BTProductVO>> data = BTListUtils.of(listDataResponse.getData())
                            .map((d) -> new BTCheckInfo<>(d))
                            .toList();
                    if (data.size() > 0) {
                        data.get(0).setChecked(true);
                    }
                    adapter.setListData(data);
                } else {
                    BTUI1ZhifuActivity.this.displayToast(listDataResponse.getMessage());
                }
            }
        });

        viewModel.wxConfirmOrderLiveData.observe(this, new Observer<BTDataResponse<BTConfirmOrderVO>>() {
            @Override
            public void onChanged(BTDataResponse<BTConfirmOrderVO> stringResponse) {
                if (stringResponse.success()) {
                    // Kept so that onUpdateUi can poll this order number when the WeChat result
                    // event arrives.
                    confirmOrderVO = stringResponse.getData();
                    BTAppExecutors.runHttpThread(() -> {
                        IWXAPI api = WXAPIFactory.createWXAPI(BTUI1ZhifuActivity.this, BTAppHCUtils.getYonghuLoginRulest().getConfig("wxappId", ""));

                        // paymentData is a JSON string. Its fields are copied one by one into the
                        // SDK's PayReq.
                        WxPayAppOrderResult payAppOrderResult = new Gson().fromJson(stringResponse.getData().getPaymentData(), WxPayAppOrderResult.class);
                        // Reads the checked product again at callback time to fill the extra data
                        // below.
                        BTCheckInfo<BTProductVO> checkInfo = BTListUtils.of(adapter.getListData())
                                .first(c -> c.isChecked());
                        PayReq request = new PayReq();
                        request.appId = payAppOrderResult.getAppId();
                        request.partnerId = payAppOrderResult.getPartnerId();
                        request.prepayId = payAppOrderResult.getPrepayId();
                        request.packageValue = payAppOrderResult.getPackageValue();
                        request.nonceStr = payAppOrderResult.getNonceStr();
                        request.timeStamp = payAppOrderResult.getTimeStamp();
                        request.sign = payAppOrderResult.getSign();

                        // extData carries the order number, product name and price as JSON
                        // alongside the WeChat request.
                        WxPayExtraData wxPayExtraData = new WxPayExtraData(stringResponse.getData().getOrderNo(),
                                checkInfo.getData().getName(),
                                checkInfo.getData().getPrice());
                        request.extData = new Gson().toJson(wxPayExtraData);

                        // A false return from sendReq is only logged, and the user sees no
                        // message.
                        if (api.sendReq(request)) {
                            ViLogUtils.d("支付调起");
                        } else {
                            ViLogUtils.d("支付没调起");
                        }
                    });
                } else {
                    BTUI1ZhifuActivity.this.displayToast(stringResponse.getMessage());
                }
            }
        });

        viewModel.confirmOrderLiveData.observe(this, new Observer<BTDataResponse<BTConfirmOrderVO>>() {
            @Override
            public void onChanged(BTDataResponse<BTConfirmOrderVO> stringResponse) {
                if (stringResponse.success()) {
                    // Kept so that the Alipay result observer knows which order number to poll.
                    confirmOrderVO = stringResponse.getData();

                    BTAppExecutors.runHttpThread(() -> {
                        PayTask alipay = new PayTask(BTUI1ZhifuActivity.this);
                        // payV2 blocks until the Alipay screen finishes, which is why it runs off
                        // the main thread. Posting the map makes the result observer run on the
                        // main thread.
                        Map<String, String> result = alipay.payV2(confirmOrderVO.getPaymentData(), true);
                        viewModel.alipayResultLiveData.postValue(result);
                    });
                } else {
                    BTUI1ZhifuActivity.this.displayToast(stringResponse.getMessage());
                }
            }
        });

        viewModel.alipayResultLiveData.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> alipayresultstring) {
                /**
                 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                BTPayResultBean payResult = new BTPayResultBean(alipayresultstring);
                payResult.getResult();
                // Each status listed below shows a toast and stops. Any other status, including
                // success, falls through to polling the server with the stored order number.
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "4000")) {
                    displayToast("订单支付失败");
                } else if (TextUtils.equals(resultStatus, "5000")) {
                    displayToast("重复请求");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    displayToast("用户取消");
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    displayToast("网络错误");
                } else if (TextUtils.equals(resultStatus, "其它")) {
                    displayToast("其它支付错误");
                } else {
                    getOrderStatus(confirmOrderVO.getOrderNo());
                }
            }
        });

        viewModel.orderStatusLiveData.observe(this, new Observer<BTHttpApiResponse>() {
            @Override
            public void onChanged(BTHttpApiResponse s) {
                // Closes the prompt that getOrderStatus opened, for both success and failure.
                hiddenLoadingPrompt();
                if (s.success()) {
                    displayToast("支付成功");
                    // RESULT_OK tells the calling screen that the purchase completed and the
                    // stored features were refreshed.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    displayToast(s.getMessage());
                }
            }
        });
    }

    /**
     * Sends the order down the path for the selected method. Any other enum value does nothing.
     */
    private void confirmOrder() {
        switch (payType) {
            case ALIPAY_APP:
                aliAppPay();
                break;
            case WXPAY_APP:
                wxPay();
                break;
            default:
                break;
        }
    }

    /**
     * Last confirmed order. Both confirm observers set it, and the Alipay result observer and
     * onUpdateUi read it.
     */
    BTConfirmOrderVO confirmOrderVO;

    /**
     * Checks for a checked product first and then for a trimmed, non-empty phone number. If either
     * is missing, it shows a toast and sends nothing. The order carries the SKU, method, phone,
     * installed-app description and BigDecimal.ZERO.
     */
    private void aliAppPay() {
        BTCheckInfo<BTProductVO> checkInfo = BTListUtils.of(adapter.getListData())
                .first(c -> c.isChecked());
        if (checkInfo == null) {
            displayToast("请选择商品");
            return;
        }
        String productSku = checkInfo.getData().getSku();

        String phone = viewBinding.etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            TUtils.displayToastMessage("请填写手机号");
            return;
        }

        BTPayOrderDto orderConfirmDto = new BTPayOrderDto(productSku, payType, phone, getPayDesc(), BigDecimal.ZERO);
        viewModel.confirmOrder(payType, orderConfirmDto);
    }

    /**
     * MAIN thread mode lets getOrderStatus show its prompt on the UI thread. Any non-null event
     * starts a status check, whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUi(WxPayResultEvent event) {
        if (event != null) {
            getOrderStatus(confirmOrderVO.getOrderNo());
        }
    }

    /**
     * Builds the same order as aliAppPay but calls wxConfirmOrder, so the reply arrives on
     * wxConfirmOrderLiveData.
     */
    private void wxPay() {

        BTCheckInfo<BTProductVO> checkInfo = BTListUtils.of(adapter.getListData())
                .first(c -> c.isChecked());
        if (checkInfo == null) {
            displayToast("请选择商品");
            return;
        }
        String productSku = checkInfo.getData().getSku();

        String phone = viewBinding.etContactPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            displayToast("请填写手机号");
            return;
        }

        BTPayOrderDto orderConfirmDto = new BTPayOrderDto(productSku, payType, phone, getPayDesc(), BigDecimal.ZERO);
        viewModel.wxConfirmOrder(payType, orderConfirmDto);
    }

    /**
     * Shows a prompt, then polls the order with blocking service calls on a background thread. The
     * result comes back to the UI only through orderStatusLiveData.
     */
    private void getOrderStatus(String orderNo) {

        displayLoadingPrompt("温馨提示", "正在同步支付数据,请稍后...");
        BTHttpApiService service = BTWebUtils.getService(BTHttpApiService.class);
        BTAppExecutors.runHttpThread(() -> {

            // The loop ends only once a terminal status has cleared the shared flag.
            while (shouldLoading.get()) {
                BTDataResponse<BTOrderVO> orderStatusResponse = service.orderStatus(new BTOrderStatusDto(orderNo));
                if (orderStatusResponse.success()) {
                    // A PENDING order sleeps 3000 ms before the next request, so it is queried
                    // about every three seconds.
                    switch (orderStatusResponse.getData().getPayStatus()) {
                        case PENDING:
                            try {
                                Thread.sleep(3000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            break;
                        case PAID:

                            // Cleared first, so the loop ends after this pass whatever the
                            // features call returns.
                            shouldLoading.set(false);


                            // Fetches the current features and saves them into the stored login
                            // data. If that call fails, the user is told the payment succeeded but
                            // is asked to restart.
                            BTDataResponse<List<BTUserServiceVO>> response1 = service.userFeatures(new BTBaseDto());
                            if (response1.success()) {
                                BTDengluVO loginData = BTAppHCUtils.getYonghuLoginRulest();
                                loginData.setUserFeatures(response1.getData());
                                BTAppHCUtils.saveLoginResult(loginData);
                                viewModel.orderStatusLiveData.postValue(BTHttpApiResponse.ok());
                            } else {
                                Log.d("lhp", "获取功能出错");
                                viewModel.orderStatusLiveData.postValue(BTHttpApiResponse.fail("支付成功,获取信息出错,请重启软件"));
                            }
                            break;
                        case REFUNDED:
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(BTHttpApiResponse.fail("已退款"));
                            break;
                        case CLOSED:
                            shouldLoading.set(false);
                            viewModel.orderStatusLiveData.postValue(BTHttpApiResponse.fail("交易已关闭"));
                            break;
                    }
                }
            }
        });

    }

    /**
     * Describes which of the two payment apps are installed. For example, with only Alipay present
     * the result is "有 支付宝；无 微信。". The text is sent with the order.
     */
    private String getPayDesc() {
        StringBuffer buffer = new StringBuffer();
        boolean hasAlipay = BTPublicUtils.testApkInstall("com.eg.android.AlipayGphone");
        if (hasAlipay) {
            buffer.append("有 支付宝；");
        } else {
            buffer.append("无 支付宝；");
        }
        boolean hasWeixin = BTPublicUtils.testApkInstall("com.tencent.mm");
        if (hasWeixin) {
            buffer.append("有 微信。");
        } else {
            buffer.append("无 微信。");
        }
        return buffer.toString();
    }

    /**
     * Shared between the UI thread and the polling thread. AtomicBoolean makes a write on one
     * thread visible to the other. The PAID, REFUNDED and CLOSED branches set it false.
     */
    AtomicBoolean shouldLoading = new AtomicBoolean(true);

    /**
     * 判断是否有支付宝
     */
    public boolean hasAliPay() {
        return checkApkExist("com.eg.android.AlipayGphone");
    }

    /**
     * 判断是否有微信
     */
    public boolean hasWeixin() {
        return checkApkExist("com.tencent.mm");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in activityLoadView, so that events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false for a null or empty name. Otherwise it returns true when the package manager
     * finds the application info, and NameNotFoundException is read as not installed.
     */
    public boolean checkApkExist(String packageName) {
        if (packageName == null || "".equals(packageName)) return false;
        try {
            this.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


}
