/*
 * Shows the download history screen, opened through its router path. On view load it titles the
 * page and puts a history fragment, built with two empty arguments, into the layout's frame
 * container. No observers are registered.
 */
package com.drarefen.bt.ui.activitys.download;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityUi1DownHistoryBinding;
import com.drarefen.bt.ui.fragmengs.Ui1DownHistoryFragment;
import com.drarefen.bt.ui.viewmodel.Ui1DownloadViewModel;

@Route(path = "/bt/act/download_history")
public class Ui1DownHistoryActivity extends BTBaseActivity<ActivityUi1DownHistoryBinding,
        Ui1DownloadViewModel> {

    @Override
    protected void activityLoadView() {
        setTitle("下载历史");
        displayFragmentForActivity(R.id.framelayout, Ui1DownHistoryFragment.newInstance("", ""));
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_down_history;
    }

    @Override
    protected void activityLoadObser() {

    }

}
