/*
 * Shows the results of a keyword search as a list of movies. activityLoadView reads the keyword,
 * sets up the list and its adapter, and asks Ui1MainViewModel to search. activityLoadObser reacts
 * to the view model's LiveData: it switches between the list and the empty message, and it shows
 * or hides a loading dialog. The result observer uses the list and adapter made in
 * activityLoadView, so both must exist before the first result arrives.
 */
package com.drarefen.bt.ui.activitys.search;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bt.xbqcore.btbase.BTBaseActivity;
import com.haobo.btmovieiter.Movie;
import com.drarefen.bt.R;
import com.drarefen.bt.databinding.ActivityUi1SearchResultBinding;
import com.drarefen.bt.ui.adapters.Ui1SearchResultAdapter;
import com.drarefen.bt.ui.viewmodel.Ui1MainViewModel;
import com.drarefen.bt.ui1utils.BtNavigations;

import java.util.ArrayList;
import java.util.List;

// 搜索结果
@Route(path = "/bt/act/bt_result")
public class Ui1SearchJieguoActivity extends BTBaseActivity<ActivityUi1SearchResultBinding, Ui1MainViewModel> {

    private Ui1SearchResultAdapter adapter;
    private List<Movie> list;

    @Override
    protected void activityLoadView() {
        // The keyword comes from BtNavigations.goBtActSearchResult as the extra "key".
        String key = getIntent().getStringExtra("key");
        // The keyword also becomes the screen title; if the extra is missing, getStringExtra
        // returns null.
        setTitle(key);
        list = new ArrayList<>();
        adapter = new Ui1SearchResultAdapter(list, this);
        viewBinding.recyclerview.setAdapter(adapter);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // position indexes list directly, and list holds exactly what the adapter shows, so a
        // click opens the details for that row's Movie.
        adapter.setOnItemClickListener((adapter1, view, position) -> BtNavigations.goBtActMovieDetails(list.get(position)));
        // Results arrive later through searchBTlistLiveData, which activityLoadObser observes.
        viewModel.searchBTForWeb(key, 1, true);
    }

    @Override
    protected int activityLoadXml() {
        return R.layout.activity_ui1_search_result;
    }

    @Override
    protected void activityLoadObser() {
        viewModel.searchBTlistLiveData.observe(this, data -> {
            // Nothing found: the message replaces the list.
            if (data == null || data.size() == 0) {
                viewBinding.tvNoData.setVisibility(View.VISIBLE);
                viewBinding.recyclerview.setVisibility(View.GONE);
                return;
            }
            viewBinding.tvNoData.setVisibility(View.GONE);
            viewBinding.recyclerview.setVisibility(View.VISIBLE);
            // The adapter was built on this same list, so it is cleared and refilled in place.
            list.clear();
            list.addAll(data);
            adapter.setNewData(list);
        });
        viewModel.progressDialogLiveData.observe(this, data -> {
            if (data) {
                displayLoadDialogPrompt();
            } else {
                hiddenLoadDialogPrompt();
            }
        });
    }
}
