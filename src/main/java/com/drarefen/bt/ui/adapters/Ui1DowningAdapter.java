/*
 * Binds active download tasks to list rows, choosing the state label and the speed line from the
 * task's type code. A task whose downloaded size is still empty gets only those two texts and
 * returns early, so its image, size and progress keep whatever the recycled row last showed. A
 * task with a size also gets its image, a downloaded-of-total size text and a progress bar value
 * derived from its percentage. The state and delete buttons are registered for child-click
 * callbacks.
 */
package com.drarefen.bt.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarefen.bt.R;
import com.drarefen.bt.ui1database.entity.BTDownloadInfo;
import com.drarefen.bt.ui1utils.BTFileUtils;

import java.util.List;

public class Ui1DowningAdapter extends BaseQuickAdapter<BTDownloadInfo, BaseViewHolder> {
    private String[] types = {"已暂停", "正在校验文件...",
            "正在下载...", "下载完成", "正在暂停...",
            "正在解析..."};
    private Context context;

    public Ui1DowningAdapter(@Nullable List<BTDownloadInfo> data, Context context) {
        super(R.layout.item_ui1_downloading, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BTDownloadInfo item) {
        Log.d("lhp", "item type: " + item.getType());
        float percentage = item.getPercentage();
        // Both buttons are registered before any early return, so state and delete taps work even
        // for tasks that have no progress yet.
        helper.addOnClickListener(R.id.tv_download_state).addOnClickListener(R.id.iv_dele_task); // 定义点击事件

        String name = item.getName();    // 名称
        helper.setText(R.id.tv_name, name);    // 设置名称

        int type = item.getType();    // 设置状态，下载状态
        // TextUtils.isEmpty treats null and a zero-length string alike, so either takes this
        // branch; a type outside the listed ones sets no text here.
        if (TextUtils.isEmpty(item.getDownloadSize())) { // 如果已下载大小为空，
            if (type == 2) { // 如果任务正在加载而且还没进度
                // For a running task the speed must be a byte count that parses after trimming; a
                // non-numeric value throws NumberFormatException. Speed is formatted with the true
                // flag, while the size texts below pass false.
                String d = String.format(context.getResources().getString(R.string
                        .tv_ui1_down_speed), BTFileUtils.formatFileSize(Long.parseLong(item.getSpeed
                        ().trim()), true));    // 文本中的占位符%s补全
                helper.setText(R.id.tv_download_state, "0%");
                helper.setText(R.id.tv_down_speed, d);    // 设置下载速度文本
            } else if (type == -1) { // 如果失败
                helper.setText(R.id.tv_download_state, "重试");
                helper.setText(R.id.tv_down_speed, "解析资源失败");
            } else if (type == 0) { // 如果正在解析
                helper.setText(R.id.tv_download_state, "解析中");
                helper.setText(R.id.tv_down_speed, "正在解析");
            } else if (type == 1) { // 正在校验
                helper.setText(R.id.tv_download_state, item.getCheckPercentage() + "%");
                helper.setText(R.id.tv_down_speed, "正在校验文件完整性");
            } else if (type == 4) { // 暂停
                helper.setText(R.id.tv_download_state, "继续");
                helper.setText(R.id.tv_down_speed, "暂停中");
            } else if (type == 5) { // 等待
                helper.setText(R.id.tv_download_state, "等待中");
                helper.setText(R.id.tv_down_speed, "正在链接资源");
            }
            return;
        }
        // From here on, the downloaded size must parse as a long.
        long downloadSize = Long.parseLong(item.getDownloadSize().trim());    // 已下载
        // The total is estimated from bytes done against percent done, in float arithmetic: 500
        // bytes at 25.0 percent gives 500 / 25 = 20, and 20 × 100 = 2000 bytes.
        long totalSize = (long) ((downloadSize / percentage) * 100);    // 下载总大小
        String tv_ui1_down_count = context.getResources().getString(R.string.tv_ui1_down_count);    // 获取文本

        String tv_download_count = String.format(tv_ui1_down_count, BTFileUtils
                        .formatFileSize(Long.parseLong(item.getDownloadSize().trim()), false),
                BTFileUtils.formatFileSize(totalSize, false));

        String speed = String.format(context.getResources().getString(R.string
                .tv_ui1_down_speed), BTFileUtils.formatFileSize(Long.parseLong(item.getSpeed()
                .trim()), true));
        // %.0f rounds the percentage to a whole number, so 37.6 becomes 38, and a percent sign is
        // appended for the state button.
        String percentage1 = String.format(context.getResources().getString(R.string
                        .tv_ui1_down_percentage),
                String.format("%.0f", percentage).trim()) + "%";    // 进度，不显示小数点

        // The same rounded text, without the sign, is parsed into an int for the progress bar, so
        // the percentage resource must format to digits only.
        String percentage2 = String.format(context.getResources().getString(R.string
                        .tv_ui1_down_percentage),
                String.format("%.0f", percentage).trim())
                ;
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.ic_ui1_load_failed).into((ImageView) helper.getView(R.id.iv_movie_icon));
        helper.setText(R.id.tv_name, name).setText(R.id.tv_down_size, tv_download_count);
        helper.setProgress(R.id.progress, Integer.parseInt(percentage2));
        // Each state the app uses sets the state and speed texts, so a recycled row keeps none of
        // another task's.
        if (type == 2) { // 正在下载
            helper.setText(R.id.tv_download_state, percentage1);
            helper.setText(R.id.tv_down_speed, speed);
        } else if (type == 1) { // 正在校验
            int checkPercentage = item.getCheckPercentage();
            helper.setText(R.id.tv_download_state, checkPercentage + "%");
            helper.setText(R.id.tv_down_speed, "正在校验文件完整性");
        } else if (type == 4) { // 暂停
            helper.setText(R.id.tv_download_state, "继续");
            helper.setText(R.id.tv_down_speed, "暂停中");
        } else if (type == 5) { // 等待
            helper.setText(R.id.tv_download_state, "等待中");
            helper.setText(R.id.tv_down_speed, "正在链接资源");
        } else if (type == -1) { // 失败
            helper.setText(R.id.tv_download_state, "重试");
            helper.setText(R.id.tv_down_speed, "解析资源失败");
        } else if (type == 0) { // 正在解析
            helper.setText(R.id.tv_download_state, "解析中");
            helper.setText(R.id.tv_down_speed, "正在解析");
        }
    }
}
