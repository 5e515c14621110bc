/*
 * Lists the unfinished downloads and lets the user pause, resume, retry or delete each one, while
 * engine progress flows into the view model. On layout it builds an adapter over a local list and
 * asks the view model to load every record below 100 percent. That list, and every later change to
 * it, arrives through downloadInfosLiveData, whose observer copies it into the local list.
 * EventBus progress events are received between onCreate and onDestroy and become view model
 * updates that change the record and post the list again.
 */
package com.drarefen.bt.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bt.xbqcore.btbase.BTBaseFragment;
import com.bt.xbqcore.btcusto.btdialog.DialogFragmentHelper;
import com.bt.xbqcore.utils.TUtils;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.FragmentUi1DownloadingBinding;
import com.drarefen.bt.ui.adapters.Ui1DowningAdapter;
import com.drarefen.bt.ui.viewmodel.Ui1DownloadViewModel;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;
import com.drarefen.bt.ui1event.DownloadBeanEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * --正在下载
 */

public class Ui1DowningFragment extends BTBaseFragment<FragmentUi1DownloadingBinding, Ui1DownloadViewModel> {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    private Ui1DowningAdapter adapter;
    private List<BTDownloadInfo> list;

    public static Ui1DowningFragment newInstance(String param1, String param2) {
        Ui1DowningFragment fragment = new Ui1DowningFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This registration is paired with the unregister call in onDestroy; without it,
        // onUpdateUi receives no events.
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int fragmentLoadLayoutXml() {
        return R.layout.fragment_ui1_downloading;
    }


    @Override
    protected void fragmentLoadLayout() {
        //设置下载的适配器
        list = new ArrayList<>();
        adapter = new Ui1DowningAdapter(list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(manager);
        // Every loaded record first appears paused with speed 0, because the view model sets that
        // state on load. It changes once a progress event for that task arrives.
        viewModel.findDownloadingListToDB(true);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            BTDownloadInfo bean = list.get(position);
            int id = view.getId();
            if (id == R.id.iv_dele_task) {
                showDeleteFilePrompt(bean, "");
            } else if (id == R.id.tv_download_state) {
                // The state button acts on the record's current type. Type 2 (downloading)
                // requests 4 to pause, 4 (paused) requests 5 to resume, and -1 (failed) requests 6
                // to retry. Types 1 and 5 only show a please-wait toast, and any other type, such
                // as 0, does nothing.
                int type = bean.getType();
                if (type == 2) {//	正在下载
                    viewModel.updateDownloadInfoToDB(bean.getUrl(), 4, "", "");
                    TUtils.displayToastMessage("暂停任务");
                } else if (type == 1) {//	正在校验文件
                    TUtils.displayToastMessage("正在校验文件，请稍后再试");
                } else if (type == 4) {//	暂停
                    viewModel.updateDownloadInfoToDB(bean.getUrl(), 5, "", "");
                    TUtils.displayToastMessage("继续任务");
                } else if (type == 5) {
                    TUtils.displayToastMessage("正在校验文件，请稍后再试");
                } else if (type == -1) {//	失败
                    viewModel.updateDownloadInfoToDB(bean.getUrl(), 6, "", "");
                    TUtils.displayToastMessage("重试任务");
                }
            }
        });
    }


    @Override
    protected void fragmentLoadObser() {
        viewModel.downloadInfosLiveData.observe(this, beans -> {
            // A null or empty result shows the empty-data view, but the previous items stay in
            // list.
            if (beans != null && beans.size() != 0) {
                viewBinding.rlEmptyData.setVisibility(View.GONE);
                viewBinding.recyclerview.setVisibility(View.VISIBLE);
                list.clear();
                list.addAll(beans);
                adapter.setNewData(list);
            } else {
                viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
                viewBinding.recyclerview.setVisibility(View.GONE);
            }
        });
    }

    //得到的下载信息，进行更新界面下载情况
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUi(DownloadBeanEvent message) {
        // Runs on the main thread, and the view model moves the work to its database thread. For
        // example, a type 2 event with message "45.5-1.2MB/s-300MB" sets the matching task's
        // percentage, speed and size.
        if (message != null) {
            viewModel.updateDownloadInfoToDB(message.getName(),message.getType(),message.getMessage(),"");
        }
    }

    /**
     * 删除下载文件提示弹出框
     */
    private void showDeleteFilePrompt(BTDownloadInfo bean, String text) {
        //下载中删除按钮
        DialogFragmentHelper.displayMoreDataPrompt(getActivity(), new int[]{R.string.tv_ui1_delete_task, R.string.tv_ui1_delete_file}, view -> {
            switch (view) {
                // Deleting the file passes true to MagnetDownload.delete. Deleting only the task
                // passes false, which leaves the downloaded data in place.
                case R.string.tv_ui1_delete_file: //删除任务+文件
                    viewModel.deleteDownloadInfoToDB(bean,true,true);
                    break;
                case R.string.tv_ui1_delete_task: //只删除任务
                    viewModel.deleteDownloadInfoToDB(bean,false,false);
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from calling onUpdateUi on a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


}
