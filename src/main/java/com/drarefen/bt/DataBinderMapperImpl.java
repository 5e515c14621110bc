/*
 * Data-binding mapper for this app module. Given a layout id and its inflated root view, it builds
 * the matching generated binding for the nine layouts listed here. For any other layout it returns
 * null, so the framework can try the mappers returned by collectDependencies. Lookup takes two
 * steps: the R.layout id is mapped to a small case number through INTERNAL_LAYOUT_ID_LOOKUP, then
 * a switch checks the root view's tag and constructs the binding. getLayoutId maps a tag string
 * back to a layout id, and convertBrIdToString maps a BR id to its name.
 */
package com.drarefen.bt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarefen.bt.databinding.ActivityLaunchBindingImpl;
import com.drarefen.bt.databinding.ActivityUi1DownHistoryBindingImpl;
import com.drarefen.bt.databinding.ActivityUi1DownloadBindingImpl;
import com.drarefen.bt.databinding.ActivityUi1MainBindingImpl;
import com.drarefen.bt.databinding.ActivityUi1MovieDetailsBindingImpl;
import com.drarefen.bt.databinding.ActivityUi1SearchResultBindingImpl;
import com.drarefen.bt.databinding.ActivityUi1UseProtocolBindingImpl;
import com.drarefen.bt.databinding.FragmentUi1DownloadedBindingImpl;
import com.drarefen.bt.databinding.FragmentUi1DownloadingBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapperImpl
 *
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key. Each constant
   * must stay unique and match one put and one switch case.
   */
  private static final int LAYOUT_ACTIVITYLAUNCH = 1;

  private static final int LAYOUT_ACTIVITYUI1DOWNHISTORY = 2;

  private static final int LAYOUT_ACTIVITYUI1DOWNLOAD = 3;

  private static final int LAYOUT_ACTIVITYUI1MAIN = 4;

  private static final int LAYOUT_ACTIVITYUI1MOVIEDETAILS = 5;

  private static final int LAYOUT_ACTIVITYUI1SEARCHRESULT = 6;

  private static final int LAYOUT_ACTIVITYUI1USEPROTOCOL = 7;

  private static final int LAYOUT_FRAGMENTUI1DOWNLOADED = 8;

  private static final int LAYOUT_FRAGMENTUI1DOWNLOADING = 9;

  /**
   * Maps R.layout ids of the app module to the case numbers 1 to 9 used by the switch below. 0 is
   * never stored as a value, so 0 means the layout belongs to another mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    // Filled once when the class loads. A new layout needs a constant, a put here, a switch case
    // and a tag entry in InnerLayoutIdLookup, all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launch, LAYOUT_ACTIVITYLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_down_history, LAYOUT_ACTIVITYUI1DOWNHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_download, LAYOUT_ACTIVITYUI1DOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_main, LAYOUT_ACTIVITYUI1MAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_movie_details, LAYOUT_ACTIVITYUI1MOVIEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_search_result, LAYOUT_ACTIVITYUI1SEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ui1_use_protocol, LAYOUT_ACTIVITYUI1USEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui1_downloaded, LAYOUT_FRAGMENTUI1DOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ui1_downloading, LAYOUT_FRAGMENTUI1DOWNLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_ui1_main gives 4 and reaches its switch case. A layout id from
    // the core module gives 0 and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view must carry the generated layout tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of its own layout's first configuration, the "_0" suffix. A
      // root with another tag was not inflated from that layout, so it is rejected with an
      // exception rather than bound.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLAUNCH: {
          // Inflating activity_launch with data binding puts "layout/activity_launch_0" on its
          // root, which matches here and builds ActivityLaunchBindingImpl.
          if("layout/activity_launch_0".equals(tag)) {
            return new ActivityLaunchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1DOWNHISTORY: {
          if("layout/activity_ui1_down_history_0".equals(tag)) {
            return new ActivityUi1DownHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_down_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1DOWNLOAD: {
          if("layout/activity_ui1_download_0".equals(tag)) {
            return new ActivityUi1DownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1MAIN: {
          if("layout/activity_ui1_main_0".equals(tag)) {
            return new ActivityUi1MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1MOVIEDETAILS: {
          if("layout/activity_ui1_movie_details_0".equals(tag)) {
            return new ActivityUi1MovieDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_movie_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1SEARCHRESULT: {
          if("layout/activity_ui1_search_result_0".equals(tag)) {
            return new ActivityUi1SearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUI1USEPROTOCOL: {
          if("layout/activity_ui1_use_protocol_0".equals(tag)) {
            return new ActivityUi1UseProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ui1_use_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUI1DOWNLOADED: {
          if("layout/fragment_ui1_downloaded_0".equals(tag)) {
            return new FragmentUi1DownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ui1_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUI1DOWNLOADING: {
          if("layout/fragment_ui1_downloading_0".equals(tag)) {
            return new FragmentUi1DownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ui1_downloading is invalid. Received: " + tag);
        }
      }
    }
    // null means this mapper has no binding for layoutId, including ids it has never heard of. The
    // caller then asks the other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module has several root views (a <merge> root), so none binds from an
    // array of views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag names no layout, so it gets 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The inverse of INTERNAL_LAYOUT_ID_LOOKUP: "layout/activity_ui1_main_0" gives
    // R.layout.activity_ui1_main; an unknown tag gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only BR id 0, "_all", is registered here. Any other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The baseAdapters library and the core module (its pay, about, web and product layouts).
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Layouts of the core module, such as rv_common_product, are resolved by this mapper and never
    // by the switch in this class.
    result.add(new com.bt.xbqcore.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // BR id 0 is the data-binding id that stands for all properties at once.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings checked in getDataBinder exactly. A mismatch would make
     * getLayoutId and getDataBinder disagree about the same layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_launch_0", R.layout.activity_launch);
      sKeys.put("layout/activity_ui1_down_history_0", R.layout.activity_ui1_down_history);
      sKeys.put("layout/activity_ui1_download_0", R.layout.activity_ui1_download);
      sKeys.put("layout/activity_ui1_main_0", R.layout.activity_ui1_main);
      sKeys.put("layout/activity_ui1_movie_details_0", R.layout.activity_ui1_movie_details);
      sKeys.put("layout/activity_ui1_search_result_0", R.layout.activity_ui1_search_result);
      sKeys.put("layout/activity_ui1_use_protocol_0", R.layout.activity_ui1_use_protocol);
      sKeys.put("layout/fragment_ui1_downloaded_0", R.layout.fragment_ui1_downloaded);
      sKeys.put("layout/fragment_ui1_downloading_0", R.layout.fragment_ui1_downloading);
    }
  }
}
