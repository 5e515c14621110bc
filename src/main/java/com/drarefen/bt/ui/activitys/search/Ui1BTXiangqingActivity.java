/*
 * Shows the details and download links of a movie handed in through routing. activityLoadView sets
 * the title and toolbar, binds the shared list to the adapter and asks the view model for the
 * movie's detail page. The observers registered in activityLoadObser then fill the info and
 * introduction text from the returned info lines and append the downloads to that same list.
 * Tapping a row calls downloadBT, which queues the download through the view model, applying a
 * free-trial count for users who are not members. A missing URL or empty details hide the content
 * and show the shield prompt.
 */
package com.drarefen.bt.ui.activitys.search;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.bt.xbqcore.btconstant.BTServiceEnum;
import com.bt.xbqcore.utils.BTAppHCUtils;
import com.bt.xbqcore.utils.BTNavigationUtils;
import com.bt.xbqcore.utils.DialogUtils;
import com.bt.xbqcore.utils.TUtils;
import com.bumptech.glide.Glide;
import com.haobo.btmovieiter.Movie;
import com.haobo.btmovieiter.MovieDetail;
import com.drarefen.bt.BTAppConfig;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityUi1MovieDetailsBinding;
import com.drarefen.bt.ui.adapters.Ui1DownUrlsAdapter;
import com.drarefen.bt.ui.viewmodel.Ui1DownloadViewModel;
import com.drarefen.bt.ui1utils.BtNavigations;
import com.drarefen.bt.ui1utils.FreeTrialsUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/bt/act/movie_details")
public class Ui1BTXiangqingActivity extends BTBaseActivity<ActivityUi1MovieDetailsBinding,
        Ui1DownloadViewModel> {
    /**
     * Filled from the route's extras; activityLoadView reads it without a null check, so it must
     * be set before that runs.
     */
    @Autowired
    Movie movie;
    private Ui1DownUrlsAdapter adapter;
    /**
     * The adapter is built on this list object, and the click handler indexes it by row position,
     * so rows and entries must stay in step.
     */
    private List<MovieDetail.MoviceDownload> list;

    @Override
    protected void activityLoadView() {
        setTitle(movie.getName());
        setToolbarRight("下载中心");
        String url = movie.getDetailUrl();
        // With no detail URL nothing is requested, so the list, adapter and toolbar click are
        // never set up and only the prompt shows.
        if (TextUtils.isEmpty(url)) {
            showShieldPrompt();
            return;
        }
        toolbarTitleRight.setOnClickListener(v -> BtNavigations.goBtActDownload());
        list = new ArrayList<>();
        adapter = new Ui1DownUrlsAdapter(list, Ui1BTXiangqingActivity.this);
        LinearLayoutManager manager = new LinearLayoutManager(Ui1BTXiangqingActivity.this);

        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(manager);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            MovieDetail.MoviceDownload movieDownload = list.get(position);
            downloadBT(movieDownload);
        });
        // The result comes back through findBTDetailsLiveData, which activityLoadObser observes.
        viewModel.getBTDetailsToUrl(url, true);
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_movie_details;
    }

    @Override
    protected void activityLoadObser() {
        viewModel.findBTDetailsLiveData.observe(this, data -> {
            if (data == null) {
                showShieldPrompt();
                return;
            }
            List<String> infos = data.getInfos();
            if (infos == null || infos.size() == 0) {
                showShieldPrompt();
                return;
            }
            Glide.with(Ui1BTXiangqingActivity.this).load(movie.getImageUrl())
                    .error(R.drawable.ic_ui1_load_failed).into(viewBinding.ivMovieIcon);
            // Only the first line mentioning run time, director or writer fills tvInfo; later
            // matching lines are skipped once _flag is cleared.
            boolean _flag = true;
            int iSize = infos.size();
            for (int i = 0; i < iSize; i++) {
                String _s = infos.get(i).trim();
                if (_s.contains("片长") || _s.contains("片　　长") || _s.contains("导演") || _s.contains("编剧")) {
                    if (_flag) {
                        _flag = false;
                        // Each run of the ◎ marker becomes one line break, so "a◎◎b" becomes "a"
                        // and "b" on two lines.
                        _s = _s.replaceAll("[◎]+", "\n");
                        viewBinding.tvInfo.setText(_s);
                    }
                } else if (_s.contains("简介") || _s.contains("简　　介")) {
                    // A line longer than 10 characters is taken as the introduction itself; a
                    // shorter one, such as a bare heading, uses the next line if there is one.
                    // Each matching line overwrites the text, so the last one wins.
                    if (_s.length() > 10) {
                        viewBinding.tvIntroduction.setText(_s);
                    } else {
                        if (i + 1 < iSize) {
                            _s = infos.get(i + 1).trim();
                            viewBinding.tvIntroduction.setText(_s);
                        }
                    }
                }
            }

            if (data.getDownloads() == null || data.getDownloads().size() == 0) {
                viewBinding.tvDownloadPrompt.setVisibility(View.VISIBLE);
            } else {
                // The downloads are appended to the list the adapter already holds and passed back
                // with setNewData, keeping list.get(position) aligned with the rows shown.
                list.addAll(data.getDownloads());
                adapter.setNewData(list);
                viewBinding.tvDownloadPrompt.setVisibility(View.GONE);
            }
        });
        viewModel.addDownloadLiveData.observe(this, data -> {
            if (data) {
                TUtils.displayToastMessage("任务已加入下载队列，可到下载管理查看");
            } else {
                TUtils.displayToastMessage("任务加入下载队列，可到下载管理查看");
            }
        });
        // Shows or hides the loading dialog as the view model reports request progress.
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data) {
                displayLoadDialogPrompt();
            } else {
                hiddenLoadDialogPrompt();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * An empty link gives an error toast. When the search service is not in use and the user is
     * not a member, a positive trial limit allows downloads until the stored count reaches it. For
     * example, with a limit of 3, a count of 2 is raised to 3 and the download is queued, while a
     * count of 3 opens the purchase dialog. A limit of 0 or less goes straight to payment. Anyone
     * else queues the download directly.
     */
    public void downloadBT(MovieDetail.MoviceDownload movieDownload) {
        if (TextUtils.isEmpty(movieDownload.getDownurl())) {
            TUtils.displayToastMessage("下载链接解析失败");
            return;
        }
        boolean isProprietary = BTAppHCUtils.isUseService(BTServiceEnum.BTSEARCH);
        if (!isProprietary && BTAppConfig.appIsNotFreeUser()) {
            String feature = "download";
            int trialtime = FreeTrialsUtils.getFreeTrials();
            int nowTrials = FreeTrialsUtils.getUserTrialCount(feature);
            if (trialtime > 0) {
                if (nowTrials < trialtime) {
                    FreeTrialsUtils.increaseUserTrialCount(feature);
                    viewModel.startDownloadInfoToDB(movieDownload.getName(), movieDownload.getDownurl(), movie.getImageUrl(), true);
                } else {
                    DialogUtils.showConfirm(this, "提示", "您好，您已试用了" + trialtime + "次,试用次数已结束，如需使用请购买会员",
                            "购买会员", (dlg, which) -> {
                                dlg.dismiss();
                                BTNavigationUtils.goBtActivityPay(Ui1BTXiangqingActivity.this);
                            }, "取消", (dlg, which) -> {
                                dlg.dismiss();
                            });
                }
            } else {
                BTNavigationUtils.goBtActivityPay(Ui1BTXiangqingActivity.this);
            }
        } else {
            viewModel.startDownloadInfoToDB(movieDownload.getName(), movieDownload.getDownurl(), movie.getImageUrl(), true);
        }
    }

    /**
     * Replaces the whole content area with the shield prompt; used for a missing URL, null details
     * or empty info lines.
     */
    public void showShieldPrompt() {
        viewBinding.container.setVisibility(View.GONE);
        viewBinding.tvSheildPrompt.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
