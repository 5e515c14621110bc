/*
 * Builds an in-page menu: a full-size dimmed FrameLayout holding one rounded panel, whose rows are
 * inflated from the layouts given to the Builder. build() creates the whole view tree at once and
 * leaves it hidden. The page must add getRootView() to its own content. open, close and isOpen
 * only set and read the visibility of that root.
 */
package com.drarefen.bt.ui1customize.ofomenuview;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.LayoutRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页菜单：盖住整个页面的半透明层，里面一块背景色面板，按添加顺序放入各菜单项。
 * 点菜单项把它的序号交给监听并关闭菜单；点面板外的暗处只关闭菜单。关闭时整层为 GONE。
 */
public class OfoMenuManager {
    /**
     * Black at half alpha in ARGB, drawn over the page behind the panel.
     */
    private static final int DIM_COLOR = 0x80000000;

    private final FrameLayout rootView;
    private OnItemClickListener onItemClickListener;

    private OfoMenuManager(Builder builder) {
        Activity activity = builder.activity;
        rootView = new FrameLayout(activity);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(DIM_COLOR);
        // Setting a click listener makes the root clickable, so it takes every touch and the page
        // underneath gets none while the menu is open.
        rootView.setOnClickListener(v -> close());
        rootView.setVisibility(View.GONE);

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(builder.backColorRes != 0
                ? ContextCompat.getColor(activity, builder.backColorRes) : Color.WHITE);
        // radian is in dp and is converted to pixels: 8 on a screen of density 3.0 gives a 24 px
        // corner radius, and the default 0 gives square corners.
        background.setCornerRadius(builder.radian * activity.getResources().getDisplayMetrics().density);
        panel.setBackground(background);
        // 面板自己接住点击，点在菜单项之间的空白处不会关闭菜单。
        panel.setClickable(true);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (builder.positionRes != 0) {
            // Without a position resource, the panel sits flush at the top.
            panelParams.topMargin = activity.getResources().getDimensionPixelSize(builder.positionRes);
        }
        rootView.addView(panel, panelParams);

        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < builder.itemLayouts.size(); i++) {
            // Captured for each row, so each listener reports its own index: 0 for the first
            // layout added.
            final int position = i;
            // Inflating against panel with attachToRoot false applies the item's layout_
            // attributes as LinearLayout params before the addView below.
            View item = inflater.inflate(builder.itemLayouts.get(i), panel, false);
            item.setOnClickListener(v -> {
                close();
                // The listener is read at click time, after close(), so a listener set after
                // build() still works; with no listener set, a click only closes the menu.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            panel.addView(item);
        }
    }

    /**
     * 由页面加到自己的内容层上。
     */
    public View getRootView() {
        return rootView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void open() {
        rootView.setVisibility(View.VISIBLE);
    }

    public void close() {
        rootView.setVisibility(View.GONE);
    }

    public boolean isOpen() {
        return rootView.getVisibility() == View.VISIBLE;
    }

    public interface OnItemClickListener {
        /**
         * @param position 被点菜单项的序号，即它在 addItemContentView 调用中的次序（从 0 起）
         */
        void onItemClick(int position);
    }

    public static class Builder {
        private final Activity activity;
        private int radian;
        private int backColorRes;
        private int positionRes;
        /**
         * Duplicate layout ids are allowed, and each one becomes a separate row with its own
         * index.
         */
        private final List<Integer> itemLayouts = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 面板圆角，单位 dp。
         */
        public Builder setRadian(int radian) {
            this.radian = radian;
            return this;
        }

        public Builder setOfoBackColor(@ColorRes int backColorRes) {
            this.backColorRes = backColorRes;
            return this;
        }

        /**
         * 面板距页面顶部的距离。
         */
        public Builder setOfoPosition(@DimenRes int positionRes) {
            this.positionRes = positionRes;
            return this;
        }

        public Builder addItemContentView(@LayoutRes int layoutRes) {
            itemLayouts.add(layoutRes);
            return this;
        }

        public OfoMenuManager build() {
            return new OfoMenuManager(this);
        }
    }
}
