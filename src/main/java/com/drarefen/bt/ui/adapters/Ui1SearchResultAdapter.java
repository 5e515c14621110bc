/*
 * Binds each Movie to a row of R.layout.item_ui1_search_result. BaseQuickAdapter calls convert
 * once per row, and convert starts an asynchronous Glide load of the poster into iv_movie_icon and
 * sets tv_movie_name.
 */
package com.drarefen.bt.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haobo.btmovieiter.Movie;
import com.drarefen.bt.R;

import java.util.List;

/**
 * Search result rows: a poster loaded with Glide and the movie name.
 */
public class Ui1SearchResultAdapter extends BaseQuickAdapter<Movie,
        BaseViewHolder> {
    /**
     * Glide.with ties each poster request to this context; when the context is an activity, the
     * requests stop once it is destroyed.
     */
    private Context context;

    public Ui1SearchResultAdapter(@Nullable List<Movie> data, Context context) {
        super(R.layout.item_ui1_search_result, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie item) {
        // If the poster fails to load, ic_ui1_load_failed is shown.
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.ic_ui1_load_failed).into((ImageView) helper.getView(R.id.iv_movie_icon));
        helper.setText(R.id.tv_movie_name, item.getName());
    }
}
