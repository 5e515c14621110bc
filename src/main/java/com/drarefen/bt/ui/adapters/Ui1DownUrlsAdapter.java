/*
 * Binds each download link entry of a movie detail to a row of the download-url layout, showing
 * only the entry's name.
 */
package com.drarefen.bt.ui.adapters;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.haobo.btmovieiter.MovieDetail;
import com.drarefen.bt.R;

import java.util.List;

public class Ui1DownUrlsAdapter extends BaseQuickAdapter<MovieDetail.MoviceDownload,
        BaseViewHolder> {
    private Context context;


    public Ui1DownUrlsAdapter(@Nullable List<MovieDetail.MoviceDownload> data,
                              Context context) {

        // The row layout is fixed here; a null list is accepted, since the base adapter then
        // starts from an empty list.
        super(R.layout.item_ui1_download_url, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieDetail.MoviceDownload item) {
        helper.setText(R.id.tv_name, item.getName());

    }
}
