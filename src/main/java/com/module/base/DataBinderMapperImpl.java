/*
 * Maps the base module's layout resource ids to their generated binding classes, and maps layout
 * tags back to those ids. getDataBinder first turns the resource id into a small internal number
 * through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag before constructing the
 * matching binding, and an unknown id gives null. getLayoutId and convertBrIdToString answer
 * reverse lookups from the nested lookup classes, and collectDependencies adds the base-adapters
 * mapper.
 */
package com.module.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 1;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 2;
  private static final int LAYOUT_ACTIVITYWEBVIEWHTML = 3;
  private static final int LAYOUT_FRAGMENTIMAGEPREVIEW = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.base.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.base.R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.base.R.layout.activity_webview_html, LAYOUT_ACTIVITYWEBVIEWHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.base.R.layout.fragment_image_preview, LAYOUT_FRAGMENTIMAGEPREVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout id from another module yields 0, so the if is skipped and null is
    // returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A tag is required because the expected value, such as layout/activity_webview_0, is what
        // identifies the view as that layout's root.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new com.module.base.databinding.ActivityImagePreviewBindingImpl(component, view);
          }
          // The id matched but the tag did not; the message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new com.module.base.databinding.ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEWHTML: {
          if ("layout/activity_webview_html_0".equals(tag)) {
            return new com.module.base.databinding.ActivityWebviewHtmlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview_html is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEPREVIEW: {
          if ("layout/fragment_image_preview_0".equals(tag)) {
            return new com.module.base.databinding.FragmentImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_preview is invalid. Received: " + tag);
        }
      }
    }
    // Null for any layout that is not in the lookup.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout is handled for an array of root views; this overload returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is known; any other id gives null from the SparseArray.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets lookups fall through to the base-adapters mapper for bindings and BR ids outside this
    // module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are the same layout/…_0 tags that getDataBinder compares against.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_image_preview_0", com.module.base.R.layout.activity_image_preview);
      sKeys.put("layout/activity_webview_0", com.module.base.R.layout.activity_webview);
      sKeys.put("layout/activity_webview_html_0", com.module.base.R.layout.activity_webview_html);
      sKeys.put("layout/fragment_image_preview_0", com.module.base.R.layout.fragment_image_preview);
    }
  }
}
