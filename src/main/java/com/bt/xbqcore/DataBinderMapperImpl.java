/*
 * Lets the data binding runtime turn an inflated view into the generated binding class for five
 * layouts of this module. getDataBinder first maps the Android layout resource id to a local
 * number from 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against
 * the expected layout/..._0 string before building the matching BindingImpl. getLayoutId does the
 * reverse lookup from tag to resource id, and convertBrIdToString names binding variable ids.
 * collectDependencies adds the base adapters mapper, so layouts outside this module are handled as
 * well.
 */
package com.bt.xbqcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bt.xbqcore.databinding.ActivityBuyProductBindingImpl;
import com.bt.xbqcore.databinding.ActivityUi1AboutUsBindingImpl;
import com.bt.xbqcore.databinding.ActivityUi1PayBindingImpl;
import com.bt.xbqcore.databinding.ActivityUi1WebBindingImpl;
import com.bt.xbqcore.databinding.RvCommonProductBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYBUYPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYUI1ABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYUI1PAY = 3;

  private static final int LAYOUT_ACTIVITYUI1WEB = 4;

  private static final int LAYOUT_RVCOMMONPRODUCT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_product, LAYOUT_ACTIVITYBUYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_about_us, LAYOUT_ACTIVITYUI1ABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_pay, LAYOUT_ACTIVITYUI1PAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_web, LAYOUT_ACTIVITYUI1WEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_common_product, LAYOUT_RVCOMMONPRODUCT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a resource id that is not among the five gives 0, the block is skipped, and
    // null is returned, meaning this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant, so this case throws
      // an error instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBUYPRODUCT: {
          // Only the _0 tag is accepted, so each layout has a single configuration; any other tag
          // value throws IllegalArgumentException naming the layout.
          if("layout/activity_buy_product_0".equals(tag)) {
            return new ActivityBuyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1ABOUTUS: {
          if("layout/activity_ui1_about_us_0".equals(tag)) {
            return new ActivityUi1AboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1PAY: {
          if("layout/activity_ui1_pay_0".equals(tag)) {
            return new ActivityUi1PayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1WEB: {
          if("layout/activity_ui1_web_0".equals(tag)) {
            return new ActivityUi1WebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_web is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOMMONPRODUCT: {
          if("layout/rv_common_product_0".equals(tag)) {
            return new RvCommonProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_common_product is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout this only checks that the first view has a
      // tag and then returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null tags and tags missing from the table both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new mapper object is created on each call.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each table sits in a nested class, so it is built only when first used, through normal class
   * initialization.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // These keys must match the tags checked in getDataBinder, and each one maps back to a
      // resource id used in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_buy_product_0", R.layout.activity_buy_product);
      sKeys.put("layout/activity_ui1_about_us_0", R.layout.activity_ui1_about_us);
      sKeys.put("layout/activity_ui1_pay_0", R.layout.activity_ui1_pay);
      sKeys.put("layout/activity_ui1_web_0", R.layout.activity_ui1_web);
      sKeys.put("layout/rv_common_product_0", R.layout.rv_common_product);
    }
  }
}
