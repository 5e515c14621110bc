/*
 * Binds products wrapped in BTCheckInfo into rv_common_product rows. Each row shows name,
 * description, a struck-through old price, the current price and a feature summary, and draws its
 * radio and background from the wrapper's checked flag. A tap clears every wrapper, checks the
 * tapped one and redraws all rows. Selection therefore lives only in the list data shared with
 * BTBaseBindingAdapter, so a rebind always restores it. Text views whose content is blank are
 * hidden after their text is set.
 */
package com.bt.xbqcore.ui.login;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bt.xbqcore.R;
import com.bt.xbqcore.btbase.BTBaseBindingAdapter;
import com.bt.xbqcore.btbase.BTBindingViewHolder;
import com.bt.xbqcore.btbean.BTCheckInfo;
import com.bt.xbqcore.databinding.RvCommonProductBinding;
import com.bt.xbqcore.net.common.vo.BTProductVO;
import com.bt.xbqcore.utils.BTListUtils;

/**
 * Single-choice product list. Checked state lives in BTCheckInfo, not in the views. After a tap,
 * exactly one item is checked.
 */
public class BTProductAdapter extends BTBaseBindingAdapter<RvCommonProductBinding, BTCheckInfo<BTProductVO>> {
    public BTProductAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BTBindingViewHolder<RvCommonProductBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to parent itself. The holder
        // then wraps this view.
        View itemview = layoutInflater.inflate(R.layout.rv_common_product, parent, false);
        return new BTBindingViewHolder<>(itemview);
    }

    @Override
    public void onBindViewHolder(@NonNull BTBindingViewHolder<RvCommonProductBinding> holder, int position) {
        // list and context come from BTBaseBindingAdapter. Each entry pairs a product with its
        // checked flag, and position indexes that list directly.
        BTCheckInfo<BTProductVO> checkableBean = list.get(position);
        BTProductVO productVO = checkableBean.getData();

        RvCommonProductBinding viewBinding = holder.viewBinding;
        viewBinding.tvProductName.setText(productVO.getName());
        viewBinding.tvProductDesc.setText(productVO.getDescription());
        // getOldPrice() and getPrice() are dereferenced directly, so both must be non-null.
        viewBinding.tvOldPrice.setText(productVO.getOldPrice().toString());
        // OR keeps the existing paint flags while always striking through the old price.
        viewBinding.tvOldPrice.setPaintFlags(viewBinding.tvOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewBinding.tvCurrentPrice.setText(productVO.getPrice().toString());
        viewBinding.tvProductDesc.setText(productVO.getDescription());
        // Must run after setText, because it decides visibility from the current text.
        visibleOrGone(viewBinding.tvProductDesc);
        // A product with a null or empty feature list gets "" from getProductFeatureStr, which the
        // next line then hides.
        viewBinding.tvProductFeatures.setText(getProductFeatureStr(productVO));
        visibleOrGone(viewBinding.tvProductFeatures);

        // Both branches set the radio and background, because recycled holders still show the
        // previous item's state.
        if(checkableBean.isChecked()) {
            viewBinding.rbProductItem.setChecked(true);
            viewBinding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.ui1_bg_common_product_item_checked));
        }else {
            viewBinding.rbProductItem.setChecked(false);
            viewBinding.llProductWrapper.setBackground(ContextCompat.getDrawable(context, R.drawable.ui1_bg_common_product_item));
        }
        // The previously checked row may be anywhere in the list, so the whole list is cleared and
        // redrawn.
        viewBinding.llProductWrapper.setOnClickListener(view -> {
            // clearChecked has to run before setChecked. In the other order the tapped wrapper
            // would be unchecked again and no row would stay selected.
            clearChecked();
            checkableBean.setChecked(true);
            notifyDataSetChanged();
        });
    }
    /**
     * Unchecks every wrapper in the list. The isChecked test only skips writes that would change
     * nothing.
     */
    private void clearChecked() {
        for(int i=0; i<list.size(); i++) {
            BTCheckInfo<BTProductVO> c = list.get(i);
            if(c.isChecked()) {
                c.setChecked(false);
            }
        }
    }
    /**
     * Text that is empty or only whitespace hides the view.
     */
    private void visibleOrGone(TextView textView) {
        if(textView.getText().toString().trim().length() == 0) {
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds one "✔" line per feature, joined by "\n". The amount and expiry parts appear only
     * when that limit flag is set.
     */
    private String getProductFeatureStr(BTProductVO item) {
        // BTListUtils.of turns a null feature list into an empty one, and join on no elements
        // gives "". Example: feature A with amount limit and amountDesc "x", then feature B with
        // no limits, gives "✔ A, x\n✔ B".
        return BTListUtils.of(item.getProductFeatures())
            .map(pf -> {
                StringBuilder sb = new StringBuilder();
                sb.append("✔ "+pf.getFeature().getDesc());
                if(pf.isLimitAmount()) {
                    sb.append(", "+pf.getAmountDesc());
                }
                if(pf.isLimitExpireTime()) {
                    // The expire length and the unit's desc are concatenated with no space between
                    // them.
                    sb.append("，有效期"+pf.getExpireLength()+ pf.getExpireUnit().getDesc());
                }
                return sb.toString();
            })
            .join("\n")
            ;
    }

}
