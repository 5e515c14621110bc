/*
 * Creates the movie-details binding for an inflated root. Each of seven ids is looked up under the
 * root with findViewById, and the views go to the ActivityUi1MovieDetailsBinding constructor with
 * 0 observable fields.
 */
package com.drarefen.bt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drarefen.bt.R;

/**
 * Binding of R.layout.activity_ui1_movie_details made by the mapper when a view carries the tag
 * "layout/activity_ui1_movie_details_0". Each view field is the view with that id under the root.
 */
public class ActivityUi1MovieDetailsBindingImpl extends ActivityUi1MovieDetailsBinding {
  public ActivityUi1MovieDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Each findViewById result takes the type of the matching parameter, so adding or moving a
    // view means changing both constructors together.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.container),
        root.findViewById(R.id.iv_movie_icon),
        root.findViewById(R.id.recyclerview),
        root.findViewById(R.id.tv_download_prompt),
        root.findViewById(R.id.tv_info),
        root.findViewById(R.id.tv_introduction),
        root.findViewById(R.id.tv_sheild_prompt));
  }
}
