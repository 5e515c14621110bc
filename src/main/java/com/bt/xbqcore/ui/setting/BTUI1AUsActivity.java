/*
 * Shows the about-us screen, filling the prompt from a string resource formatted with the software
 * name and showing the version beside it. The layout comes from activityLoadXml, and no observers
 * are registered.
 */
package com.bt.xbqcore.ui.setting;

import com.bt.xbqcore.R;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.btbase.NoDataViewModel;
import com.bt.xbqcore.databinding.ActivityUi1AboutUsBinding;
import com.bt.xbqcore.utils.BTPublicUtils;

public class BTUI1AUsActivity extends BTBaseActivity<ActivityUi1AboutUsBinding, NoDataViewModel> {


    @Override
    protected void activityLoadView() {
        setTitle("关于我们");
        String prompt = getResources().getString(R.string.tv_ui1_about_us_prompt,
                BTPublicUtils.getSoftwareName());
        viewBinding.tvPrompt.setText(prompt);

        // The version code is an int, so a code of 12 is shown as V12 and not as a dotted version
        // name.
        int version = BTPublicUtils.getSoftwareVerCode();
        viewBinding.tvVersion.setText("V" + version);
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_about_us;
    }

    @Override
    protected void activityLoadObser() {

    }
}
