/*
 * Builds the home screen: a search box, a two-column grid of recommended movies and a slide-out
 * menu added on top of the content view. Storage permission is requested on creation and its
 * outcome kept in hasPermission; search and grid taps re-request it instead of proceeding until it
 * is granted. The view model's list LiveData fills the grid with a random sample, and its progress
 * LiveData shows or hides the loading dialog. Searching is gated by membership or a free-trial
 * counter, and back presses close the menu first, then need a second press within two seconds to
 * exit.
 */
package com.drarefen.bt.ui.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.btcusto.btdialog.DialogFragmentHelper;
import com.bt.xbqcore.utils.BTAppHCUtils;
import com.bt.xbqcore.utils.BTNavigationUtils;
import com.bt.xbqcore.utils.BTServiceUtils;
import com.bt.xbqcore.utils.DialogUtils;
import com.bt.xbqcore.utils.TUtils;
import com.haobo.btmovieiter.Movie;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drarefen.bt.BTAppConfig;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityUi1MainBinding;
import com.drarefen.bt.ui.adapters.Ui1PopularAdapter;
import com.drarefen.bt.ui.viewmodel.Ui1DownloadViewModel;
import com.drarefen.bt.ui.viewmodel.Ui1MainViewModel;
import com.drarefen.bt.ui1customize.ofomenuview.OfoMenuManager;
import com.drarefen.bt.ui1service.Ui1DownloadService;
import com.drarefen.bt.ui1utils.BTListUtils;
import com.drarefen.bt.ui1utils.BtNavigations;
import com.drarefen.bt.ui1utils.FreeTrialsUtils;

import java.util.ArrayList;
import java.util.List;

// 首页
@Route(path = "/bt/act/main")
public class Ui1MainActivity extends BTBaseActivity<ActivityUi1MainBinding, Ui1MainViewModel> implements View.OnKeyListener {


    private Ui1PopularAdapter adapter;
    /**
     * Same instance is handed to the adapter and refilled by the list observer, so grid positions
     * index straight into it.
     */
    private List<Movie> list;
    private OfoMenuManager ofoMenuManager;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    private String[] permissions;
    /**
     * Set to true only by a granted permission request, so a denial leaves search and grid taps
     * asking again.
     */
    private boolean hasPermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens even though the search field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        permissions = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        hasPermission = false;
        initPermissionsUi1(permissions);

    }

    @SuppressLint("CheckResult")
    private void initPermissionsUi1(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single boolean for the whole request, true only when every listed
        // permission is granted; any denial leads to the settings prompt.
        rxPermissions.request(permissions).subscribe(aBoolean -> {
            if (aBoolean) {
                hasPermission = true;
            } else {
                showSettingDialog();
            }
        });
    }

    @Override
    protected void activityLoadView() {
        BTServiceUtils.startService(Ui1DownloadService.class);
        new Ui1DownloadViewModel().startDBAllDownload("",true);
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.title.setText("首页");

        viewBinding.tvSearch.setOnClickListener(this::search);
        viewBinding.eeKey.setOnKeyListener(this);


        list = new ArrayList<>();
        adapter = new Ui1PopularAdapter(list,this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(gridLayoutManager);
        // The loaded data is not returned here; it arrives through findBTlistLiveData, which
        // activityLoadObser observes.
        viewModel.getRecommendDataForWeb(true);

       adapter.setOnItemClickListener((adapter, view, position) -> {
           // Without permission the tap re-runs the request and does not open the detail screen.
           if (!hasPermission)  {
               initPermissionsUi1(permissions);
               return;
           }
           Movie movie = list.get(position);
           BtNavigations.goBtActMovieDetails(movie);
       });

        OfoMenuManager.Builder builder = new OfoMenuManager.Builder(this)
                .setRadian(2)
                .setOfoBackColor(R.color.colorTheme)
                .setOfoPosition(R.dimen.x180);

        // The buy-VIP entry exists only when appIsNotFreeUser returns true, so menu positions
        // shift by one between the two cases.
        if  (BTAppConfig.appIsNotFreeUser()) {
            builder.addItemContentView(R.layout.item_ui1_buy_vip);

        }

        builder.addItemContentView(R.layout.item_ui1_download_history)
                .addItemContentView(R.layout.item_ui1_protocol)
                .addItemContentView(R.layout.item_ui1_private)
                .addItemContentView(R.layout.item_ui1_about_us);

        ofoMenuManager = builder.build();
        ((ViewGroup) findViewById(Window.ID_ANDROID_CONTENT)).addView(ofoMenuManager.getRootView());
        viewBinding.ivMenu.setOnClickListener(this::openMenu);

        ofoMenuManager.setOnItemClickListener(position -> {
            // Realigns positions with the case numbers when the VIP entry is absent: tapping the
            // first item gives position 0, which becomes 1 and opens download history.
            if (!BTAppConfig.appIsNotFreeUser()) position ++;
            switch (position) {
                case 0:// 购买会员
                    BTNavigationUtils.goBtActivityPay(this);
                    break;
                case 1://下载记录
                    BtNavigations.goBtActDownload();
                    break;
                case 2:// 用户协议
                    BTNavigationUtils.goProtocol(this);
                    break;
                case 3://隐私
                    BTNavigationUtils.goPrivate(this);
                    break;
                case 4:
                    BTNavigationUtils.goBtActivityAboutUs(this);
                    break;
            }
        });
    }

    private void search(View vv) {
        if (!hasPermission)  {
            initPermissionsUi1(permissions);
            return;
        }
        // Trimmed so that input made only of spaces counts as empty and gets the prompt instead of
        // a search.
        String key = viewBinding.eeKey.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            closeKeyboard(this);
            TUtils.displayToastMessage("请输入关键字进行搜索");
            return;
        } else if (BTAppHCUtils.isUseService(BTServiceEnum.BTSEARCH) || !BTAppConfig.appIsNotFreeUser()) {
            BtNavigations.goBtActSearchResult(key);
            return;
        }
        // The trial count for search is stored and read under the key "download".
        String FEATURE="download";
        int freeTrials = FreeTrialsUtils.getFreeTrials();
        int userTrialCount = FreeTrialsUtils.getUserTrialCount(FEATURE);
        // With 3 trials and a count of 2, the count rises to 3 and the search runs; the next
        // attempt sees 3 < 3 fail and gets the buy-membership dialog. A trial limit of 0 or less
        // goes straight to the payment screen.
        if (freeTrials > 0) {
            if (userTrialCount < freeTrials) {
                FreeTrialsUtils.increaseUserTrialCount(FEATURE);
                BtNavigations.goBtActSearchResult(key);
            } else {
                DialogUtils.showConfirm(this, "提示", "您好，您已试用了" + freeTrials + "次,试用次数已结束，如需使用请购买会员", "购买会员",
                        (dlg, which) -> {
                            dlg.dismiss();
                            BTNavigationUtils.goBtActivityPay(this);
                        },
                        "取消",
                        (dlg, which) -> dlg.dismiss());
            }
        } else {
            BTNavigationUtils.goBtActivityPay(this);
        }


    }

    private void openMenu(View vv) {
        ofoMenuManager.open();
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_main;
    }

    @Override
    protected void activityLoadObser() {
        viewModel.findBTlistLiveData.observe(this,data -> {
            // Null or empty data hides the header and grid but leaves the previous list contents
            // in place.
            if (data == null || data.size() == 0) {
                viewBinding.tvHot.setVisibility(View.INVISIBLE);
                viewBinding.recyclerview.setVisibility(View.INVISIBLE);
                return;
            }
            viewBinding.tvHot.setVisibility(View.VISIBLE);
            viewBinding.recyclerview.setVisibility(View.VISIBLE);
            // Cleared and refilled in place because the adapter and the click handler both hold
            // this same list.
            list.clear();
            list.addAll(BTListUtils.getRandomList(data, 8));
            adapter.setNewData(list);
        });
        viewModel.progressDialogLiveData.observe(this,data -> {
            if (data) {
                displayLoadDialogPrompt();
            } else {
                hiddenLoadDialogPrompt();
            }
        });
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Reacting only to ACTION_DOWN runs one search per Enter press rather than two, and
        // returning true consumes the key so the field doesn't handle it too.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            search(v);
            return true;
        }
        return false;
    }

    public static void closeKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(INPUT_METHOD_SERVICE);
        if(imm != null){
            // Uses the decor view's window token so the keyboard closes whichever view holds
            // focus; a null manager is skipped.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),0);
        }
    }

    @Override
    public void onBackPressed() {
        // An open menu takes the back press and is closed; the exit logic runs only when it is
        // already shut.
        if (ofoMenuManager.isOpen()) ofoMenuManager.close();
        else {
            // Presses more than 2000 ms apart only refresh the hint: a press at 10000 ms shows it,
            // and a second at 11500 ms (1500 apart) exits.
            if (System.currentTimeMillis() - mExitTime > 2000) {
                TUtils.displayToastMessage("再按一次退出");
                mExitTime = System.currentTimeMillis();
            } else {
                super.onBackPressed();
            }
        }
    }


    private void showSettingDialog() {
        DialogFragmentHelper.displayTitleOkPrompt(getSupportFragmentManager(), "温馨提示", "在使用本软软件前需要您授权[读/写存储]权限，以保证能够正常使用软件。", "去设置", "退出", result -> {
            // Only the positive button opens the settings page; the other choice is not handled in
            // this callback.
            if (result == DialogInterface.BUTTON_POSITIVE) {
                Intent intent = getPhoneAppDetailSettingIntent(this, "");
                startActivity(intent);
            }
        }, true);
    }



    /**
     * Builds an intent for this app's details page in system settings, where the user can grant
     * the storage permission by hand.
     */
    public static Intent getPhoneAppDetailSettingIntent(Context context, String name){
        Intent localIntent = new Intent();
        // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the context passed in is not an
        // activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD){
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO){
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return localIntent;
    }
}
