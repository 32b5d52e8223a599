/*
 * Maps layout resource ids and layout tags to data binding classes for this module, which has one
 * bound layout, the chat screen. getDataBinder translates the resource id through a lookup table
 * and checks the root view's tag before it creates the binding. getLayoutId and
 * convertBrIdToString do the reverse lookups. collectDependencies lists the mappers of the
 * libraries this module builds on.
 */
package com.module.online;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.online.databinding.ActivityKefuChatLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and the > 0
   * checks below read 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYKEFUCHATLAYOUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.module.online.R.layout.activity_kefu_chat_layout, LAYOUT_ACTIVITYKEFUCHATLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYKEFUCHATLAYOUT: {
          // The tag holds the layout path and the variant index. Only variant 0 is accepted, and
          // any other tag throws instead of returning null.
          if ("layout/activity_kefu_chat_layout_0".equals(tag)) {
            return new ActivityKefuChatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kefu_chat_layout is invalid. Received: " + tag);
        }
      }
    }
    // Returning null lets data binding try the dependency mappers for layouts that are not in this
    // module.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here binds several root views, so the switch has no cases, and even a known id
      // falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_kefu_chat_layout_0", com.module.online.R.layout.activity_kefu_chat_layout);
    }
  }
}
