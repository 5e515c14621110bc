/*
 * Binds movies to rows of the popular-movie layout, showing only each movie's name; clicks are
 * handled by listeners that the adapter's user sets.
 */
package com.drarefen.bt.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haobo.btmovieiter.Movie;
import com.drarefen.bt.R;

import java.util.List;

public class Ui1PopularAdapter extends BaseQuickAdapter<Movie,
        BaseViewHolder> {
    private Context context;

    public Ui1PopularAdapter(@Nullable List<Movie> data, Context context) {
        super(R.layout.item_ui1_popular_movie, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Movie item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
