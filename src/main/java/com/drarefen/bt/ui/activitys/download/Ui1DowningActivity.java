/*
 * Shows the screen of running downloads, opened through its router path. On view load it titles
 * the page and adds a right toolbar label that opens the download history screen when tapped. It
 * then puts the downloading fragment, built with two empty arguments, into the frame container. No
 * observers are registered.
 */
package com.drarefen.bt.ui.activitys.download;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityUi1DownloadBinding;
import com.drarefen.bt.ui.fragmengs.Ui1DowningFragment;
import com.drarefen.bt.ui.viewmodel.Ui1DownloadViewModel;
import com.drarefen.bt.ui1utils.BtNavigations;

@Route(path = "/bt/act/download")
public class Ui1DowningActivity extends BTBaseActivity<ActivityUi1DownloadBinding,
        Ui1DownloadViewModel> {

    @Override
    protected void activityLoadView() {
        setTitle("正在下载");
        setToolbarRight("下载历史");
        toolbarTitleRight.setOnClickListener(
                v -> BtNavigations.goBtActDownloadHistory()
        );
        displayFragmentForActivity(R.id.framelayout, Ui1DowningFragment.newInstance("", ""));
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_download;
    }

    @Override
    protected void activityLoadObser() {

    }

}
