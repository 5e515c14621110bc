/*
 * Shows the finished downloads and lets the user delete them. On layout it creates an adapter over
 * a local list and asks the view model to load the completed records. The result comes back
 * through the view model's downloadInfosLiveData, whose observer copies it into that same list. A
 * tap on an item's delete control opens a two-choice prompt that hands the record to the view
 * model for removal. The view model then posts the shortened list, which refreshes the screen
 * through the same observer.
 */
package com.drarefen.bt.ui.fragmengs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.magnet.MagnetDownload;
import com.bt.xbqcore.btbase.BTAppExecutors;
import com.bt.xbqcore.btbase.BTBaseFragment;
import com.bt.xbqcore.btcusto.btdialog.DialogFragmentHelper;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.FragmentUi1DownloadedBinding;
import com.drarefen.bt.ui.adapters.Ui1DownHistoryAdapter;
import com.drarefen.bt.ui.viewmodel.Ui1DownloadViewModel;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * --下载历史记录
 */

public class Ui1DownHistoryFragment extends BTBaseFragment<FragmentUi1DownloadedBinding, Ui1DownloadViewModel> {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Ui1DownHistoryAdapter adapter;
    private List<BTDownloadInfo> list;

    public static Ui1DownHistoryFragment newInstance(String param1, String param2) {
        Ui1DownHistoryFragment fragment = new Ui1DownHistoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected int fragmentLoadLayoutXml() {
        return R.layout.fragment_ui1_downloaded;
    }

    @Override
    protected void fragmentLoadLayout() {
        //设置下载的适配器
        list = new ArrayList<>();
        // The adapter and the click handler both use this one list, so a position reported by the
        // adapter indexes straight into it. It must stay the list the adapter holds.
        adapter = new Ui1DownHistoryAdapter(list, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(manager);
        // Only the delete control reacts here; clicks on any other child view do nothing.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            BTDownloadInfo bean = list.get(position);
            int id = view.getId();
            if (id == R.id.dele_task) {
                showFileDeletePrompt(bean, "");
            }
        });
        // Loads the finished tasks (percentage == 100). The result arrives through
        // downloadInfosLiveData, not as a return value.
        viewModel.findDownloadedListToDb("");
    }

    @Override
    protected void fragmentLoadObser() {
        viewModel.downloadInfosLiveData.observe(this, beans -> {
            // A null or empty result shows the empty-data view and hides the list, but the old
            // items stay in list and in the adapter.
            if (beans != null &&beans.size()!=0){
                viewBinding.rlEmptyData.setVisibility(View.GONE);
                viewBinding.recyclerview.setVisibility(View.VISIBLE);
                // The list is cleared and refilled in place rather than replaced, so the reference
                // shared with the adapter and the click handler stays valid.
                list.clear();
                list.addAll(beans);
                adapter.setNewData(list);
            }else {
                viewBinding.rlEmptyData.setVisibility(View.VISIBLE);
                viewBinding.recyclerview.setVisibility(View.GONE);
            }
        });
    }
    /**
     * 删除下载文件提示弹出框
     */
    private void showFileDeletePrompt(BTDownloadInfo bean, String text) {
        // Both choices remove the record from the completed list and the database; deleting the
        // file also asks the engine, on the database thread, to delete the link's data.
        DialogFragmentHelper.displayMoreDataPrompt(getActivity(), new int[]{R.string.tv_ui1_delete_task, R.string.tv_ui1_delete_file}, view -> {
            switch (view) {
                case R.string.tv_ui1_delete_file:
                    // Passing true asks the engine to remove the task's downloaded data as well.
                    // The call is queued on the database thread, so it does not run inside the
                    // dialog callback.
                    BTAppExecutors.runDatabaseThread(() -> MagnetDownload.delete(bean.getUrl(), true));
                    viewModel.deleteDownloadSuccessToDB(bean);
                    break;
                case R.string.tv_ui1_delete_task: //只删除任务
                    viewModel.deleteDownloadSuccessToDB(bean);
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
    }


}
