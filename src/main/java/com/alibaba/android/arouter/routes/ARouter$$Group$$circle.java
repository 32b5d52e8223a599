/*
 * Registers the "circle" group: ten paths, one fragment and nine activities, each mapped to a
 * RouteMeta with its class, path and group and no declared extras. Some paths have deeper segments
 * such as /circle/topic/. Their group is still "circle", the first segment, which is also the key
 * this table has in the root table.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.circle.ui.activity.AllReleaseActivity;
import com.module.circle.ui.activity.AllTopicActivity;
import com.module.circle.ui.activity.CaseDetailsActivity;
import com.module.circle.ui.activity.EncyclopediasDetailsActivity;
import com.module.circle.ui.activity.InformalEssayDetailsActivity;
import com.module.circle.ui.activity.LetMeAnswerActivity;
import com.module.circle.ui.activity.QuestionsAnswersDetailsActivity;
import com.module.circle.ui.activity.SearchActivity;
import com.module.circle.ui.activity.TopicDetailsActivity;
import com.module.circle.ui.fragment.CircleTabFragment;
import java.util.Map;

/** Same shape as arouter-compiler output: the routes of group "circle". */
public class ARouter$$Group$$circle implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Path and class name differ: "/circle/CircleFragment" resolves to CircleTabFragment.
    atlas.put("/circle/CircleFragment", RouteMeta.build(RouteType.FRAGMENT, CircleTabFragment.class, "/circle/CircleFragment", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/AllReleaseActivity", RouteMeta.build(RouteType.ACTIVITY, AllReleaseActivity.class, "/circle/AllReleaseActivity", "circle", null, -1, Integer.MIN_VALUE));
    // Middle segments only make paths distinct; the group argument stays "circle".
    atlas.put("/circle/cases/CaseDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, CaseDetailsActivity.class, "/circle/cases/CaseDetailsActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/encyclopedias/EncyclopediasDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, EncyclopediasDetailsActivity.class, "/circle/encyclopedias/EncyclopediasDetailsActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/informalessay/InformalEssayDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, InformalEssayDetailsActivity.class, "/circle/informalessay/InformalEssayDetailsActivity", "circle", null, -1, Integer.MIN_VALUE));
    // Both question-and-answer routes share a middle segment. Keys must match exactly, case
    // included.
    atlas.put("/circle/questionsanswers/LetMeAnswerActivity", RouteMeta.build(RouteType.ACTIVITY, LetMeAnswerActivity.class, "/circle/questionsanswers/LetMeAnswerActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/questionsanswers/QuestionsAnswersDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionsAnswersDetailsActivity.class, "/circle/questionsanswers/QuestionsAnswersDetailsActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/search/SearchActivity", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/circle/search/SearchActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/topic/AllTopicActivity", RouteMeta.build(RouteType.ACTIVITY, AllTopicActivity.class, "/circle/topic/AllTopicActivity", "circle", null, -1, Integer.MIN_VALUE));
    atlas.put("/circle/topic/TopicDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailsActivity.class, "/circle/topic/TopicDetailsActivity", "circle", null, -1, Integer.MIN_VALUE));
  }
}
