/*
 * Binds finished downloads to list rows. Each row loads the item's image with Glide, falling back
 * to a failure icon, and shows the name and a fixed download path that does not come from the
 * item. It also registers the delete button, so taps on it reach the adapter's child-click
 * listener rather than the row click.
 */
package com.drarefen.bt.ui.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarefen.bt.R;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;

import java.util.List;

public class Ui1DownHistoryAdapter extends BaseQuickAdapter<BTDownloadInfo,
        BaseViewHolder> {
    private Context context;

    public Ui1DownHistoryAdapter(@Nullable List<BTDownloadInfo> data, Context context) {
        super(R.layout.item_ui1_downloaded, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BTDownloadInfo item) {
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.ic_ui1_load_failed).into((ImageView) helper.getView(R.id.iv_movie_icon));
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_path, "下载路径："+
                        "/sdcard/btdownload")
                .addOnClickListener(R.id.dele_task);
    }
}
