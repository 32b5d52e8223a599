/*
 * Maps this module's fourteen layout resources to their binding classes and back. getDataBinder
 * turns a layout resource id into a private constant from 1 to 14 through
 * INTERNAL_LAYOUT_ID_LOOKUP, requires the root view's tag to equal that layout's "layout/<name>_0"
 * string, and constructs the matching binding. getLayoutId runs the reverse path, from tag string
 * to resource id, through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. collectDependencies returns the mappers of other modules and libraries,
 * so layouts not listed here can be resolved by them.
 */
package com.module.circle;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.circle.databinding.ActivityAllreleaseBindingImpl;
import com.module.circle.databinding.ActivityAlltopicBindingImpl;
import com.module.circle.databinding.ActivityCasedetailsBindingImpl;
import com.module.circle.databinding.ActivityEncyclopediasdetailsBindingImpl;
import com.module.circle.databinding.ActivityInformalessaydetailsBindingImpl;
import com.module.circle.databinding.ActivityLetmeanswerBindingImpl;
import com.module.circle.databinding.ActivityQuestionsanswersBindingImpl;
import com.module.circle.databinding.ActivitySearchBindingImpl;
import com.module.circle.databinding.ActivityTopicdetailsBindingImpl;
import com.module.circle.databinding.FragmentCircleBindingImpl;
import com.module.circle.databinding.FragmentInformalessayBindingImpl;
import com.module.circle.databinding.FragmentTopicCircleBindingImpl;
import com.module.circle.databinding.HeaderAnswerDetailBindingImpl;
import com.module.circle.databinding.HeaderEssayDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout constants run from 1 to 14 with no gaps; zero is never used because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout this
   * mapper does not own.
   */
  private static final int LAYOUT_ACTIVITYALLRELEASE = 1;

  private static final int LAYOUT_ACTIVITYALLTOPIC = 2;

  private static final int LAYOUT_ACTIVITYCASEDETAILS = 3;

  private static final int LAYOUT_ACTIVITYENCYCLOPEDIASDETAILS = 4;

  private static final int LAYOUT_ACTIVITYINFORMALESSAYDETAILS = 5;

  private static final int LAYOUT_ACTIVITYLETMEANSWER = 6;

  private static final int LAYOUT_ACTIVITYQUESTIONSANSWERS = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYTOPICDETAILS = 9;

  private static final int LAYOUT_FRAGMENTCIRCLE = 10;

  private static final int LAYOUT_FRAGMENTINFORMALESSAY = 11;

  private static final int LAYOUT_FRAGMENTTOPICCIRCLE = 12;

  private static final int LAYOUT_HEADERANSWERDETAIL = 13;

  private static final int LAYOUT_HEADERESSAYDETAIL = 14;

  /**
   * Keyed by R.layout resource id and valued by the private constants above; the capacity of 14
   * matches the fourteen entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Filled once when the class is initialised, so every lookup sees the full table; a new layout
    // needs an entry here, a constant, a switch case and a tag entry in InnerLayoutIdLookup, or
    // getDataBinder returns null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allrelease, LAYOUT_ACTIVITYALLRELEASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alltopic, LAYOUT_ACTIVITYALLTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_casedetails, LAYOUT_ACTIVITYCASEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_encyclopediasdetails, LAYOUT_ACTIVITYENCYCLOPEDIASDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_informalessaydetails, LAYOUT_ACTIVITYINFORMALESSAYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_letmeanswer, LAYOUT_ACTIVITYLETMEANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questionsanswers, LAYOUT_ACTIVITYQUESTIONSANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_topicdetails, LAYOUT_ACTIVITYTOPICDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_circle, LAYOUT_FRAGMENTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_informalessay, LAYOUT_FRAGMENTINFORMALESSAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_topic_circle, LAYOUT_FRAGMENTTOPICCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_answer_detail, LAYOUT_HEADERANSWERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_essay_detail, LAYOUT_HEADERESSAYDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Unknown resource ids come back as 0; for example, a layout owned by com.module.base yields 0
    // here, skips the whole block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding, so this
      // fails fast instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string, calling equals on the literal so a tag
      // of any type can be compared; a layout found in the table but inflated with a different tag
      // throws an IllegalArgumentException that names the layout and shows the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLRELEASE: {
          if ("layout/activity_allrelease_0".equals(tag)) {
            return new ActivityAllreleaseBindingImpl(component, view);
          }
          // Reached when the tag is not the expected string, for example a tag of
          // "layout/activity_search_0" on an activity_allrelease view.
          throw new IllegalArgumentException("The tag for activity_allrelease is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLTOPIC: {
          if ("layout/activity_alltopic_0".equals(tag)) {
            return new ActivityAlltopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alltopic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCASEDETAILS: {
          if ("layout/activity_casedetails_0".equals(tag)) {
            return new ActivityCasedetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_casedetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENCYCLOPEDIASDETAILS: {
          if ("layout/activity_encyclopediasdetails_0".equals(tag)) {
            return new ActivityEncyclopediasdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_encyclopediasdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMALESSAYDETAILS: {
          if ("layout/activity_informalessaydetails_0".equals(tag)) {
            return new ActivityInformalessaydetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_informalessaydetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLETMEANSWER: {
          if ("layout/activity_letmeanswer_0".equals(tag)) {
            return new ActivityLetmeanswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letmeanswer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONSANSWERS: {
          if ("layout/activity_questionsanswers_0".equals(tag)) {
            return new ActivityQuestionsanswersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionsanswers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOPICDETAILS: {
          if ("layout/activity_topicdetails_0".equals(tag)) {
            return new ActivityTopicdetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_topicdetails is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCLE: {
          if ("layout/fragment_circle_0".equals(tag)) {
            return new FragmentCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFORMALESSAY: {
          if ("layout/fragment_informalessay_0".equals(tag)) {
            return new FragmentInformalessayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_informalessay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOPICCIRCLE: {
          if ("layout/fragment_topic_circle_0".equals(tag)) {
            return new FragmentTopicCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_topic_circle is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERANSWERDETAIL: {
          if ("layout/header_answer_detail_0".equals(tag)) {
            return new HeaderAnswerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_answer_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERESSAYDETAIL: {
          if ("layout/header_essay_detail_0".equals(tag)) {
            return new HeaderEssayDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_essay_detail is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when layoutId is not in the table: every constant from 1 to 14 has a case, and
    // each case returns or throws.
    return null;
  }

  /**
   * Array variant: null or empty input gives null. For a layout listed here, only views[0] is
   * checked for a tag, and a missing tag throws. After that check the method returns null for
   * every layout, so none of these layouts gets a binding through this path.
   */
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
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is initialised on this first access, not when DataBinderMapperImpl
    // loads; "layout/fragment_circle_0" maps to R.layout.fragment_circle, while a tag such as
    // "layout/fragment_circle_1" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here rather than unboxed, which would throw
    // a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for absent keys, so only id 0 resolves, to "_all"; any other id
    // returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list of new mapper instances on each call; the capacity of 5 matches the five
    // mappers added, and they are always added in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.online.DataBinderMapperImpl());
    result.add(new module.mivatra.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names, built on first use by convertBrIdToString; its id 0 matches
   * BR._all.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-resource-id table used by getLayoutId; its keys must be the exact strings that
   * getDataBinder compares against, or a tag accepted by one method is unknown to the other.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_allrelease_0", R.layout.activity_allrelease);
      sKeys.put("layout/activity_alltopic_0", R.layout.activity_alltopic);
      sKeys.put("layout/activity_casedetails_0", R.layout.activity_casedetails);
      sKeys.put("layout/activity_encyclopediasdetails_0", R.layout.activity_encyclopediasdetails);
      sKeys.put("layout/activity_informalessaydetails_0", R.layout.activity_informalessaydetails);
      sKeys.put("layout/activity_letmeanswer_0", R.layout.activity_letmeanswer);
      sKeys.put("layout/activity_questionsanswers_0", R.layout.activity_questionsanswers);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_topicdetails_0", R.layout.activity_topicdetails);
      sKeys.put("layout/fragment_circle_0", R.layout.fragment_circle);
      sKeys.put("layout/fragment_informalessay_0", R.layout.fragment_informalessay);
      sKeys.put("layout/fragment_topic_circle_0", R.layout.fragment_topic_circle);
      sKeys.put("layout/header_answer_detail_0", R.layout.header_answer_detail);
      sKeys.put("layout/header_essay_detail_0", R.layout.header_essay_detail);
    }
  }
}
