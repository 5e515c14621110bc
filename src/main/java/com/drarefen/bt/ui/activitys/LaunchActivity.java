/*
 * Runs the launch screen: on first run it shows a blocking consent dialog, otherwise it logs in
 * straight away. Accepting the dialog stores the first-run flag as false and logs in; rejecting
 * closes the activity and exits the process. Login goes through the base activity's
 * LoginViewModel, and the observer on loginLiveData either starts background library setup and
 * opens the main screen, or shows an error toast; in both cases the activity finishes.
 */
package com.drarefen.bt.ui.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.utils.BTFirstUtils;
import com.bt.xbqcore.utils.BTNavigationUtils;
import com.bt.xbqcore.utils.BTPublicUtils;
import com.bt.xbqcore.utils.TUtils;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.klinker.android.link_builder.TouchableMovementMethod;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.drarefen.bt.BTApp;
import com.drarefen.bt.BTInterFactory;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityLaunchBinding;
import com.drarefen.bt.ui1utils.BtNavigations;
import com.drarefen.bt.ui1utils.BtSPUtils;
import com.solneto.xbqcore.ui.login.LoginViewModel;

import java.util.Arrays;
import java.util.List;

public class LaunchActivity extends BTBaseActivity<ActivityLaunchBinding, LoginViewModel> {

    /**
     * Set in activityLoadView before showDialog runs, so the link click listeners built there have
     * a non-null activity to navigate from.
     */
    private Activity activity;



    @Override
    protected void activityLoadView() {
        activity = this;
        // The flag defaults to true when nothing is stored, so a fresh install takes the dialog
        // path; only the positive button in showDialog writes false.
        boolean isFirst = (boolean) BtSPUtils.getSPParam(BTFirstUtils.SP_IS_FIRST, true);
        if (isFirst) {
            showDialog();
        } else {
            autoLogin();
        }
    }

    private void showDialog(){
        View open = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_open_read, null);
        TextView privateTextView = open.findViewById(R.id.tv_private);
        // Not cancelable, so Back or an outside tap cannot dismiss it: the user must either
        // accept, which saves consent and logs in, or reject, which ends the process.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("使用前必读")
                .setView(open)
                .setCancelable(false)
                .setPositiveButton("同意,继续", (dialog12, which) -> {
                    // The flag is written before autoLogin, so later launches skip the dialog even
                    // if this login then fails.
                    BtSPUtils.setSPParam(BTFirstUtils.SP_IS_FIRST, false);
                    dialog12.dismiss();
                    autoLogin();
                })
                .setNegativeButton("拒绝,退出", (dialog1, which) -> {
                    finish();
                    System.exit(0);
                })
                .create();
        dialog.show();
        List<Link> links = Arrays.asList(
                new Link("用户协议")
                        .setUnderlined(false)
                        .setBold(true)
                        .setOnClickListener(v -> BTNavigationUtils.goProtocol(activity)),
                new Link("隐私政策")
                        .setUnderlined(false)
                        .setBold(true)
                        .setOnClickListener(v -> BTNavigationUtils.goPrivate(activity)));
        // LinkBuilder finds the two phrases in the text already set on tv_private and turns each
        // match into a clickable span that opens the matching page.
        CharSequence sequence = LinkBuilder.from(this, privateTextView.getText().toString())
                .addLinks(links)
                .build();
        privateTextView.setText(sequence);
        // Without TouchableMovementMethod, taps on the spans built above would not reach their
        // click listeners.
        privateTextView.setMovementMethod(TouchableMovementMethod.getInstance());
    }



    private void autoLogin(){
        // The SDK is initialised before the login request is sent, on both the first-run and the
        // returning path.
        BTApp.getSingApp().initSDK();
        String userName = BTPublicUtils.getUniqueNumber();
        viewModel.login("BTSEARCH", userName,"123456");
    }

    @SuppressLint("CheckResult")
    private void initPermissionsUi1(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // autoLogin runs only when the request reports a grant; a denial leaves the activity
        // waiting with no login attempt.
        rxPermissions.request(permissions)
                .subscribe(aBoolean -> {
                    if (aBoolean)
                        autoLogin();
                });
    }

    @Override
    protected int activityLoadXml() {
        // The full-screen window flag is set here, while the layout id is returned, before the
        // layout is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_launch;
    }

    @Override
    protected void activityLoadObser() {

        viewModel.loginLiveData.observe(this, data -> {
            if (data.success()) {
                // Library download and setup run on the database executor, and navigation does not
                // wait for them: the main screen opens while that work may still be running.
                BTAppExecutors.runDatabaseThread(() -> {
                    BTInterFactory.downloadLibIfNeed();
                    BTInterFactory.getBtSingleInter();
                });
                BtNavigations.goBtActMain();
                finish();
            } else {
                TUtils.displayToastMessage("登录失败，请稍后再试");
                // A failed login also finishes the activity, so the user is left with a toast and
                // no screen from here.
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
