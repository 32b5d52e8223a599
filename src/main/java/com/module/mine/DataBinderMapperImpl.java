/*
 * Maps this package's layouts to their data binding classes and back, for the androidx data
 * binding library. getDataBinder turns an R.layout id into a private code through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the string expected for that
 * layout, and builds the matching BindingImpl; ids it does not know give null. getLayoutId goes
 * the other way, from tag string to R.layout id, through a HashMap that is built on first use, and
 * convertBrIdToString reads a one-entry Br table. collectDependencies hands back six more mappers
 * for layouts outside this set. The constants, the two lookup tables and the switch all list the
 * same 51 layouts and must be changed together.
 */
package com.module.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.module.mine.databinding.ActivityAboutUsBindingImpl;
import com.module.mine.databinding.ActivityAcneIntroduceBindingImpl;
import com.module.mine.databinding.ActivityAllorderDetailBindingImpl;
import com.module.mine.databinding.ActivityBindMobileBindingImpl;
import com.module.mine.databinding.ActivityChangeMobileBindingImpl;
import com.module.mine.databinding.ActivityCollectTabBindingImpl;
import com.module.mine.databinding.ActivityComplaintsBindingImpl;
import com.module.mine.databinding.ActivityComplaintsDetailBindingImpl;
import com.module.mine.databinding.ActivityConsumeRefundDetailBindingImpl;
import com.module.mine.databinding.ActivityCreateAddressBindingImpl;
import com.module.mine.databinding.ActivityCurrencydetailsBindingImpl;
import com.module.mine.databinding.ActivityDestroyUserAccountBindingImpl;
import com.module.mine.databinding.ActivityEssaysTabBindingImpl;
import com.module.mine.databinding.ActivityExchangecompleteBindingImpl;
import com.module.mine.databinding.ActivityExchangedetailsBindingImpl;
import com.module.mine.databinding.ActivityExchangeonlineBindingImpl;
import com.module.mine.databinding.ActivityExchangerecordsBindingImpl;
import com.module.mine.databinding.ActivityExchangestoreBindingImpl;
import com.module.mine.databinding.ActivityExecutedConsumeListBindingImpl;
import com.module.mine.databinding.ActivityFeedbackBindingImpl;
import com.module.mine.databinding.ActivityInputBindingImpl;
import com.module.mine.databinding.ActivityInviteBindingImpl;
import com.module.mine.databinding.ActivityMineTopicBindingImpl;
import com.module.mine.databinding.ActivityPayBindingImpl;
import com.module.mine.databinding.ActivityPraiseTabBindingImpl;
import com.module.mine.databinding.ActivityProfileBindingImpl;
import com.module.mine.databinding.ActivityProfileSettingsBindingImpl;
import com.module.mine.databinding.ActivityQuestionAnswerTabBindingImpl;
import com.module.mine.databinding.ActivityRefundApplyBindingImpl;
import com.module.mine.databinding.ActivityRuleBindingImpl;
import com.module.mine.databinding.ActivityServiceAgreementBindingImpl;
import com.module.mine.databinding.ActivityServiceAgreementConfirmBindingImpl;
import com.module.mine.databinding.ActivitySignBindingImpl;
import com.module.mine.databinding.ActivitySigninBindingImpl;
import com.module.mine.databinding.ActivityStoresConsumeBindingImpl;
import com.module.mine.databinding.ActivityStoresConsumeNewBindingImpl;
import com.module.mine.databinding.ActivityUserAddressBindingImpl;
import com.module.mine.databinding.FragmentAgreementPreviewBindingImpl;
import com.module.mine.databinding.FragmentCollectionCommonBindingImpl;
import com.module.mine.databinding.FragmentMineBindingImpl;
import com.module.mine.databinding.FragmentMyAnswerBindingImpl;
import com.module.mine.databinding.FragmentMyCommentBindingImpl;
import com.module.mine.databinding.FragmentMyDaiFuKuanBindingImpl;
import com.module.mine.databinding.FragmentMyInvitationBindingImpl;
import com.module.mine.databinding.FragmentMyLikeBindingImpl;
import com.module.mine.databinding.FragmentMyPublishAnswerBindingImpl;
import com.module.mine.databinding.FragmentMyPublishBindingImpl;
import com.module.mine.databinding.FragmentMyYiShengXiaoBindingImpl;
import com.module.mine.databinding.FragmentPraiseCaseBindingImpl;
import com.module.mine.databinding.FragmentPraiseCommentBindingImpl;
import com.module.mine.databinding.ItemKaifangDaiFuKuanBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields: every table is static, so all instances share the same lookups, and
 * the static initializer fills INTERNAL_LAYOUT_ID_LOOKUP once, when the class is initialized. Each
 * method reads only its arguments and those tables, so repeated calls with the same input give the
 * same result.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes run from 1 to 51, one per layout, in alphabetical order of layout name. They start at 1
   * because SparseIntArray.get returns 0 for a key it does not hold, and both getDataBinder
   * overloads read 0 as "not one of ours" through their "> 0" test; a code of 0 would make that
   * layout unreachable. The codes only have to be distinct and positive; they need not match any
   * R.layout value.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACNEINTRODUCE = 2;

  private static final int LAYOUT_ACTIVITYALLORDERDETAIL = 3;

  private static final int LAYOUT_ACTIVITYBINDMOBILE = 4;

  private static final int LAYOUT_ACTIVITYCHANGEMOBILE = 5;

  private static final int LAYOUT_ACTIVITYCOLLECTTAB = 6;

  private static final int LAYOUT_ACTIVITYCOMPLAINTS = 7;

  private static final int LAYOUT_ACTIVITYCOMPLAINTSDETAIL = 8;

  private static final int LAYOUT_ACTIVITYCONSUMEREFUNDDETAIL = 9;

  private static final int LAYOUT_ACTIVITYCREATEADDRESS = 10;

  private static final int LAYOUT_ACTIVITYCURRENCYDETAILS = 11;

  private static final int LAYOUT_ACTIVITYDESTROYUSERACCOUNT = 12;

  private static final int LAYOUT_ACTIVITYESSAYSTAB = 13;

  private static final int LAYOUT_ACTIVITYEXCHANGECOMPLETE = 14;

  private static final int LAYOUT_ACTIVITYEXCHANGEDETAILS = 15;

  private static final int LAYOUT_ACTIVITYEXCHANGEONLINE = 16;

  private static final int LAYOUT_ACTIVITYEXCHANGERECORDS = 17;

  private static final int LAYOUT_ACTIVITYEXCHANGESTORE = 18;

  private static final int LAYOUT_ACTIVITYEXECUTEDCONSUMELIST = 19;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 20;

  private static final int LAYOUT_ACTIVITYINPUT = 21;

  private static final int LAYOUT_ACTIVITYINVITE = 22;

  private static final int LAYOUT_ACTIVITYMINETOPIC = 23;

  private static final int LAYOUT_ACTIVITYPAY = 24;

  private static final int LAYOUT_ACTIVITYPRAISETAB = 25;

  private static final int LAYOUT_ACTIVITYPROFILE = 26;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 27;

  private static final int LAYOUT_ACTIVITYQUESTIONANSWERTAB = 28;

  private static final int LAYOUT_ACTIVITYREFUNDAPPLY = 29;

  private static final int LAYOUT_ACTIVITYRULE = 30;

  private static final int LAYOUT_ACTIVITYSERVICEAGREEMENT = 31;

  private static final int LAYOUT_ACTIVITYSERVICEAGREEMENTCONFIRM = 32;

  private static final int LAYOUT_ACTIVITYSIGN = 33;

  private static final int LAYOUT_ACTIVITYSIGNIN = 34;

  private static final int LAYOUT_ACTIVITYSTORESCONSUME = 35;

  private static final int LAYOUT_ACTIVITYSTORESCONSUMENEW = 36;

  private static final int LAYOUT_ACTIVITYUSERADDRESS = 37;

  /**
   * The fragment and item codes continue the same sequence without a gap. The switch names these
   * constants rather than their numbers, so renumbering them keeps the cases in step by itself. A
   * duplicated value would be rejected at compile time as a duplicate case label. A new layout can
   * simply take 52.
   */
  private static final int LAYOUT_FRAGMENTAGREEMENTPREVIEW = 38;

  private static final int LAYOUT_FRAGMENTCOLLECTIONCOMMON = 39;

  private static final int LAYOUT_FRAGMENTMINE = 40;

  private static final int LAYOUT_FRAGMENTMYANSWER = 41;

  private static final int LAYOUT_FRAGMENTMYCOMMENT = 42;

  private static final int LAYOUT_FRAGMENTMYDAIFUKUAN = 43;

  private static final int LAYOUT_FRAGMENTMYINVITATION = 44;

  private static final int LAYOUT_FRAGMENTMYLIKE = 45;

  private static final int LAYOUT_FRAGMENTMYPUBLISH = 46;

  private static final int LAYOUT_FRAGMENTMYPUBLISHANSWER = 47;

  private static final int LAYOUT_FRAGMENTMYYISHENGXIAO = 48;

  private static final int LAYOUT_FRAGMENTPRAISECASE = 49;

  private static final int LAYOUT_FRAGMENTPRAISECOMMENT = 50;

  /**
   * 51 is both the highest code and the number of layouts, which is why both tables are created
   * with a size of 51.
   */
  private static final int LAYOUT_ITEMKAIFANGDAIFUKUAN = 51;

  /**
   * Keys are R.layout ids and values are the codes above. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so each lookup costs about six comparisons for 51 entries. Its
   * initial size of 51 matches the 51 puts below, so filling it needs no growth.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(51);

  static {
    // A static initializer runs before any instance is created and before any static member is
    // read, so the table is full before getDataBinder can be called. Each put pairs a layout id
    // with the code that its switch case uses.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_acne_introduce, LAYOUT_ACTIVITYACNEINTRODUCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_allorder_detail, LAYOUT_ACTIVITYALLORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_mobile, LAYOUT_ACTIVITYCHANGEMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collect_tab, LAYOUT_ACTIVITYCOLLECTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints, LAYOUT_ACTIVITYCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complaints_detail, LAYOUT_ACTIVITYCOMPLAINTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_consume_refund_detail, LAYOUT_ACTIVITYCONSUMEREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_address, LAYOUT_ACTIVITYCREATEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_currencydetails, LAYOUT_ACTIVITYCURRENCYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_destroy_user_account, LAYOUT_ACTIVITYDESTROYUSERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_essays_tab, LAYOUT_ACTIVITYESSAYSTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchangecomplete, LAYOUT_ACTIVITYEXCHANGECOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchangedetails, LAYOUT_ACTIVITYEXCHANGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchangeonline, LAYOUT_ACTIVITYEXCHANGEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchangerecords, LAYOUT_ACTIVITYEXCHANGERECORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exchangestore, LAYOUT_ACTIVITYEXCHANGESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_executed_consume_list, LAYOUT_ACTIVITYEXECUTEDCONSUMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input, LAYOUT_ACTIVITYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mine_topic, LAYOUT_ACTIVITYMINETOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay, LAYOUT_ACTIVITYPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_praise_tab, LAYOUT_ACTIVITYPRAISETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_answer_tab, LAYOUT_ACTIVITYQUESTIONANSWERTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_refund_apply, LAYOUT_ACTIVITYREFUNDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rule, LAYOUT_ACTIVITYRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_agreement, LAYOUT_ACTIVITYSERVICEAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service_agreement_confirm, LAYOUT_ACTIVITYSERVICEAGREEMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_consume, LAYOUT_ACTIVITYSTORESCONSUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stores_consume_new, LAYOUT_ACTIVITYSTORESCONSUMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_address, LAYOUT_ACTIVITYUSERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_agreement_preview, LAYOUT_FRAGMENTAGREEMENTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collection_common, LAYOUT_FRAGMENTCOLLECTIONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_answer, LAYOUT_FRAGMENTMYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_comment, LAYOUT_FRAGMENTMYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_dai_fu_kuan, LAYOUT_FRAGMENTMYDAIFUKUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_invitation, LAYOUT_FRAGMENTMYINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_like, LAYOUT_FRAGMENTMYLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_publish, LAYOUT_FRAGMENTMYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_publish_answer, LAYOUT_FRAGMENTMYPUBLISHANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_yi_sheng_xiao, LAYOUT_FRAGMENTMYYISHENGXIAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_praise_case, LAYOUT_FRAGMENTPRAISECASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_praise_comment, LAYOUT_FRAGMENTPRAISECOMMENT);
    // Last of the 51 entries. A layout added here also needs an import, a code constant, a switch
    // case that uses the same tag string, and an entry in InnerLayoutIdLookup. Without the case,
    // getDataBinder would fall out of the switch and return null for that layout; without the
    // InnerLayoutIdLookup entry, getLayoutId would return 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_kaifang_dai_fu_kuan, LAYOUT_ITEMKAIFANGDAIFUKUAN);
  }

  /**
   * Builds the binding for one inflated root view. It takes the layout id to a code, requires a
   * tag on the view, and then requires that tag to equal the string for that code. Example: for
   * R.layout.fragment_mine the lookup gives 40, and a view tagged "layout/fragment_mine_0" yields
   * a new FragmentMineBindingImpl. The same view with an id from another module gets code 0 and
   * the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids from outside this package are not keys in the table, so they come back as 0 rather than
    // throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is only read once the id is known to be one of the 51, so untagged views of other
      // layouts still pass through to the null return. For a known layout, a missing tag throws
      // RuntimeException here, before the switch runs. A tag that is present but wrong throws
      // IllegalArgumentException inside the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code the lookup can produce has its own case, and each case either returns or
      // throws. So for a known layout, control never leaves the switch normally, and the final
      // return is reached only for unknown ids.
      switch(localizedLayoutId) {
        // Every case has the same form. It compares the tag with that layout's "layout/<name>_0"
        // string, builds the binding on a match, and throws otherwise. The component and the view
        // are passed to the constructor unchanged.
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal sits on the left because tag is an Object. String.equals returns false for
          // a tag of another type, for example an Integer, so such a view falls through to the
          // throw rather than failing a cast. The same literal is a key in InnerLayoutIdLookup,
          // which keeps both lookup directions in step.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs. For example, a view tagged
          // "layout/activity_about_us_1" that arrives with the activity_about_us id ends here. The
          // message names the expected layout and appends the received tag through string
          // concatenation, so a non-String tag appears as its toString.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACNEINTRODUCE: {
          if ("layout/activity_acne_introduce_0".equals(tag)) {
            return new ActivityAcneIntroduceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_acne_introduce is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLORDERDETAIL: {
          if ("layout/activity_allorder_detail_0".equals(tag)) {
            return new ActivityAllorderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_allorder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new ActivityBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEMOBILE: {
          if ("layout/activity_change_mobile_0".equals(tag)) {
            return new ActivityChangeMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTTAB: {
          if ("layout/activity_collect_tab_0".equals(tag)) {
            return new ActivityCollectTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collect_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTS: {
          if ("layout/activity_complaints_0".equals(tag)) {
            return new ActivityComplaintsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMPLAINTSDETAIL: {
          if ("layout/activity_complaints_detail_0".equals(tag)) {
            return new ActivityComplaintsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complaints_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONSUMEREFUNDDETAIL: {
          if ("layout/activity_consume_refund_detail_0".equals(tag)) {
            return new ActivityConsumeRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_consume_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEADDRESS: {
          if ("layout/activity_create_address_0".equals(tag)) {
            return new ActivityCreateAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCURRENCYDETAILS: {
          if ("layout/activity_currencydetails_0".equals(tag)) {
            return new ActivityCurrencydetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_currencydetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDESTROYUSERACCOUNT: {
          if ("layout/activity_destroy_user_account_0".equals(tag)) {
            return new ActivityDestroyUserAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_destroy_user_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYESSAYSTAB: {
          if ("layout/activity_essays_tab_0".equals(tag)) {
            return new ActivityEssaysTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_essays_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGECOMPLETE: {
          if ("layout/activity_exchangecomplete_0".equals(tag)) {
            return new ActivityExchangecompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchangecomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEDETAILS: {
          if ("layout/activity_exchangedetails_0".equals(tag)) {
            return new ActivityExchangedetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchangedetails is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGEONLINE: {
          if ("layout/activity_exchangeonline_0".equals(tag)) {
            return new ActivityExchangeonlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchangeonline is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGERECORDS: {
          if ("layout/activity_exchangerecords_0".equals(tag)) {
            return new ActivityExchangerecordsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchangerecords is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXCHANGESTORE: {
          if ("layout/activity_exchangestore_0".equals(tag)) {
            return new ActivityExchangestoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exchangestore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXECUTEDCONSUMELIST: {
          if ("layout/activity_executed_consume_list_0".equals(tag)) {
            return new ActivityExecutedConsumeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_executed_consume_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUT: {
          if ("layout/activity_input_0".equals(tag)) {
            return new ActivityInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMINETOPIC: {
          if ("layout/activity_mine_topic_0".equals(tag)) {
            return new ActivityMineTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mine_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAY: {
          if ("layout/activity_pay_0".equals(tag)) {
            return new ActivityPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRAISETAB: {
          if ("layout/activity_praise_tab_0".equals(tag)) {
            return new ActivityPraiseTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_praise_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTINGS: {
          if ("layout/activity_profile_settings_0".equals(tag)) {
            return new ActivityProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONANSWERTAB: {
          if ("layout/activity_question_answer_tab_0".equals(tag)) {
            return new ActivityQuestionAnswerTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_answer_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREFUNDAPPLY: {
          if ("layout/activity_refund_apply_0".equals(tag)) {
            return new ActivityRefundApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refund_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRULE: {
          if ("layout/activity_rule_0".equals(tag)) {
            return new ActivityRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEAGREEMENT: {
          if ("layout/activity_service_agreement_0".equals(tag)) {
            return new ActivityServiceAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEAGREEMENTCONFIRM: {
          if ("layout/activity_service_agreement_confirm_0".equals(tag)) {
            return new ActivityServiceAgreementConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_agreement_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNIN: {
          if ("layout/activity_signin_0".equals(tag)) {
            return new ActivitySigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESCONSUME: {
          if ("layout/activity_stores_consume_0".equals(tag)) {
            return new ActivityStoresConsumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores_consume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTORESCONSUMENEW: {
          if ("layout/activity_stores_consume_new_0".equals(tag)) {
            return new ActivityStoresConsumeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stores_consume_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERADDRESS: {
          if ("layout/activity_user_address_0".equals(tag)) {
            return new ActivityUserAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_address is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAGREEMENTPREVIEW: {
          if ("layout/fragment_agreement_preview_0".equals(tag)) {
            return new FragmentAgreementPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_agreement_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOLLECTIONCOMMON: {
          if ("layout/fragment_collection_common_0".equals(tag)) {
            return new FragmentCollectionCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_collection_common is invalid. Received: " + tag);
        }
        // Worked case: R.layout.fragment_mine maps to code 40 and lands here. A tag of
        // "layout/fragment_mine_0" constructs FragmentMineBindingImpl; any other non-null tag
        // throws, naming fragment_mine.
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYANSWER: {
          if ("layout/fragment_my_answer_0".equals(tag)) {
            return new FragmentMyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMENT: {
          if ("layout/fragment_my_comment_0".equals(tag)) {
            return new FragmentMyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYDAIFUKUAN: {
          if ("layout/fragment_my_dai_fu_kuan_0".equals(tag)) {
            return new FragmentMyDaiFuKuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_dai_fu_kuan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYINVITATION: {
          if ("layout/fragment_my_invitation_0".equals(tag)) {
            return new FragmentMyInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYLIKE: {
          if ("layout/fragment_my_like_0".equals(tag)) {
            return new FragmentMyLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_like is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPUBLISH: {
          if ("layout/fragment_my_publish_0".equals(tag)) {
            return new FragmentMyPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPUBLISHANSWER: {
          if ("layout/fragment_my_publish_answer_0".equals(tag)) {
            return new FragmentMyPublishAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_publish_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYYISHENGXIAO: {
          if ("layout/fragment_my_yi_sheng_xiao_0".equals(tag)) {
            return new FragmentMyYiShengXiaoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_yi_sheng_xiao is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAISECASE: {
          if ("layout/fragment_praise_case_0".equals(tag)) {
            return new FragmentPraiseCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_praise_case is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRAISECOMMENT: {
          if ("layout/fragment_praise_comment_0".equals(tag)) {
            return new FragmentPraiseCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_praise_comment is invalid. Received: " + tag);
        }
        // Code 51, the last case. Its tag string and the matching key in InnerLayoutIdLookup must
        // stay identical for both lookup directions to agree.
        case  LAYOUT_ITEMKAIFANGDAIFUKUAN: {
          if ("layout/item_kaifang_dai_fu_kuan_0".equals(tag)) {
            return new ItemKaifangDaiFuKuanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_kaifang_dai_fu_kuan is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the id. Only ids missing from
    // INTERNAL_LAYOUT_ID_LOOKUP reach this point.
    return null;
  }

  /**
   * The multi-view overload. A null or empty array returns null before any lookup. For one of the
   * 51 layouts it reads only the first view's tag and throws if that tag is missing. In every case
   * that does not throw, it returns null, because none of the layouts in this set is handled here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for ids outside this package, so those ids skip
    // the tag read entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is inspected. Because the empty check above has already run, views[0]
      // exists, but a null first element would fail when its tag is read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse lookup, from tag string to R.layout id. Example: "layout/activity_pay_0" gives
   * R.layout.activity_pay. A null tag, or one not in the table such as "layout/activity_pay_1",
   * gives 0, the same "unknown" value the SparseIntArray returns in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys initializes that nested class, so its 51-entry
    // map is built only when a tag lookup is first needed, not when getDataBinder runs.
    // HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Returning tmpVal directly would throw
    // NullPointerException for any unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Br ids become names through a one-entry SparseArray. convertBrIdToString(0) gives "_all"; any
   * other id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding six new mapper instances in a fixed order, so callers
   * can change the list without touching this class. The capacity of 6 matches the six adds. These
   * mappers cover layouts outside this package's 51, whose ids this class answers with null.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // The first mapper, from the androidx data binding base adapters. The remaining five follow in
    // the order listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mivatra.pay.DataBinderMapperImpl());
    result.add(new com.module.base.DataBinderMapperImpl());
    result.add(new com.module.online.DataBinderMapperImpl());
    result.add(new module.mivatra.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class so the Br table is created on first use of convertBrIdToString rather
   * than when the outer class loads. Its table has a size of 1 and receives a single put.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only Br id that resolves. Any other id returns null from convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * A holder class that delays building the tag map until getLayoutId first reads it, following
   * the JVM rule that a nested class is initialized on first access. HashMap rounds the requested
   * 51 up to a 64-slot table, which the default 0.75 load factor lets hold 48 entries before it
   * grows, so the 51 puts below grow it once.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(51);

    static {
      // Each key is the exact tag string that the matching switch case accepts, and each value is
      // the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case. So getLayoutId(tag)
      // followed by getDataBinder with that id and a view carrying the same tag reaches the
      // constructor rather than a throw. A repeated key would silently replace the earlier value.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_acne_introduce_0", R.layout.activity_acne_introduce);
      sKeys.put("layout/activity_allorder_detail_0", R.layout.activity_allorder_detail);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_change_mobile_0", R.layout.activity_change_mobile);
      sKeys.put("layout/activity_collect_tab_0", R.layout.activity_collect_tab);
      sKeys.put("layout/activity_complaints_0", R.layout.activity_complaints);
      sKeys.put("layout/activity_complaints_detail_0", R.layout.activity_complaints_detail);
      sKeys.put("layout/activity_consume_refund_detail_0", R.layout.activity_consume_refund_detail);
      sKeys.put("layout/activity_create_address_0", R.layout.activity_create_address);
      sKeys.put("layout/activity_currencydetails_0", R.layout.activity_currencydetails);
      sKeys.put("layout/activity_destroy_user_account_0", R.layout.activity_destroy_user_account);
      sKeys.put("layout/activity_essays_tab_0", R.layout.activity_essays_tab);
      sKeys.put("layout/activity_exchangecomplete_0", R.layout.activity_exchangecomplete);
      sKeys.put("layout/activity_exchangedetails_0", R.layout.activity_exchangedetails);
      sKeys.put("layout/activity_exchangeonline_0", R.layout.activity_exchangeonline);
      sKeys.put("layout/activity_exchangerecords_0", R.layout.activity_exchangerecords);
      sKeys.put("layout/activity_exchangestore_0", R.layout.activity_exchangestore);
      sKeys.put("layout/activity_executed_consume_list_0", R.layout.activity_executed_consume_list);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_input_0", R.layout.activity_input);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_mine_topic_0", R.layout.activity_mine_topic);
      sKeys.put("layout/activity_pay_0", R.layout.activity_pay);
      sKeys.put("layout/activity_praise_tab_0", R.layout.activity_praise_tab);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_profile_settings_0", R.layout.activity_profile_settings);
      sKeys.put("layout/activity_question_answer_tab_0", R.layout.activity_question_answer_tab);
      sKeys.put("layout/activity_refund_apply_0", R.layout.activity_refund_apply);
      sKeys.put("layout/activity_rule_0", R.layout.activity_rule);
      sKeys.put("layout/activity_service_agreement_0", R.layout.activity_service_agreement);
      sKeys.put("layout/activity_service_agreement_confirm_0", R.layout.activity_service_agreement_confirm);
      sKeys.put("layout/activity_sign_0", R.layout.activity_sign);
      sKeys.put("layout/activity_signin_0", R.layout.activity_signin);
      sKeys.put("layout/activity_stores_consume_0", R.layout.activity_stores_consume);
      sKeys.put("layout/activity_stores_consume_new_0", R.layout.activity_stores_consume_new);
      sKeys.put("layout/activity_user_address_0", R.layout.activity_user_address);
      sKeys.put("layout/fragment_agreement_preview_0", R.layout.fragment_agreement_preview);
      sKeys.put("layout/fragment_collection_common_0", R.layout.fragment_collection_common);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_my_answer_0", R.layout.fragment_my_answer);
      sKeys.put("layout/fragment_my_comment_0", R.layout.fragment_my_comment);
      sKeys.put("layout/fragment_my_dai_fu_kuan_0", R.layout.fragment_my_dai_fu_kuan);
      sKeys.put("layout/fragment_my_invitation_0", R.layout.fragment_my_invitation);
      sKeys.put("layout/fragment_my_like_0", R.layout.fragment_my_like);
      sKeys.put("layout/fragment_my_publish_0", R.layout.fragment_my_publish);
      sKeys.put("layout/fragment_my_publish_answer_0", R.layout.fragment_my_publish_answer);
      sKeys.put("layout/fragment_my_yi_sheng_xiao_0", R.layout.fragment_my_yi_sheng_xiao);
      sKeys.put("layout/fragment_praise_case_0", R.layout.fragment_praise_case);
      sKeys.put("layout/fragment_praise_comment_0", R.layout.fragment_praise_comment);
      // Last of the 51 keys, matching code 51 and its switch case. With these entries, this map
      // and INTERNAL_LAYOUT_ID_LOOKUP cover the same set of layouts.
      sKeys.put("layout/item_kaifang_dai_fu_kuan_0", R.layout.item_kaifang_dai_fu_kuan);
    }
  }
}
