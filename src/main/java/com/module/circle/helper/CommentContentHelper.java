/*
 * Fills comment and reply views in place. Static methods take an entity and the TextView or
 * RoundedImageView to update, choose a branch from publisherType, replyType and a caller-supplied
 * mode flag, and build colored text with SpannableStringUtils. Entries with publisherType 1 show a
 * fixed official name, the official_head avatar and the #C30F23 color. buildReplyBean is separate:
 * it builds a reply entity from the signed-in account's token, name and avatar plus the given
 * target and content. No state is kept between calls.
 */
package com.module.circle.helper;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.module.base.account.AccountManager;
import com.module.circle.R;
import com.module.circle.entity.CircleplCommentsDetailCommentArrArrBean;
import com.module.circle.entity.CircleplCommentsDetailCommentArrBean;
import com.module.circle.entity.newbeans.CommentListBean;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.library.utils.DateUtil;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.SpannableStringUtils;
import com.module.ui.roundedimage.RoundedImageView;

import java.text.MessageFormat;
import java.util.Date;

import module.mivatra.common.utils.CaptureImageLoader;

public class CommentContentHelper {

    /**
     * 检测评论者是否是官方账号，如果是官方账号，就显示官方账号信息
     */
    public static void checkCommentUser(InformalCommentsDetailsData.DataBean.ListBean dataBean,TextView itemCommentUserName,RoundedImageView itemCommentUserImg,Drawable drawable){

        // publisherType 1 selects the official presentation. Any other value takes the ordinary
        // branch, which sets the name and color but leaves the avatar image as it is.
        if (dataBean.publisherType == 1) {
            //显示官方的评论
            itemCommentUserImg.setImageResource(R.mipmap.official_head);
            itemCommentUserName.setText("示例账号");
            itemCommentUserName.setTextColor(Color.parseColor("#C30F23"));
            // setCompoundDrawables uses the drawable's existing bounds, so the caller must have
            // called setBounds on it first. The else branch clears it so that a reused view drops
            // a badge left by an official entry.
            itemCommentUserName.setCompoundDrawables(null, null, drawable, null);
        } else {
            //显示普通用户
            itemCommentUserName.setText(dataBean.nickName);
            itemCommentUserName.setTextColor(Color.parseColor("#303132"));
            itemCommentUserName.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * The type flag shifts the replyType codes. With type 2, replyType 0 is a direct reply and 1
     * is a reply to someone; with any other type these are 1 and 2. Any other replyType leaves the
     * view's text unchanged.
     */
    public static void checkReplyContent(InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild listBeanChild,TextView itemReplyContent ,int type){
        String ghzhDefaultName = "示例账号";
        if (type==2) {
            // Example: replierName "Tom", content "hi" and publisherType 0 give "Tom: " then "hi".
            // The name is colored #C30F23 when replierId is "0" and #303132 otherwise, while the
            // shown name follows publisherType. replierId must be non-null because equals is
            // called on it.
            if (listBeanChild.replyType == 0) {
                //显示回复者和评论内容
                itemReplyContent.setText(SpannableStringUtils.getBuilder(MessageFormat.format("{0}: ",listBeanChild.publisherType == 1?ghzhDefaultName: listBeanChild.replierName+""))
                        .setForegroundColor(listBeanChild.replierId.equals("0")?Color.parseColor("#C30F23"):Color.parseColor("#303132"))
                        .append(listBeanChild.content + "")
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }else if(listBeanChild.replyType == 1){
                //显示回复者 回复 被回复者：评论内容
                itemReplyContent.setText(SpannableStringUtils.getBuilder(listBeanChild.publisherType==1?ghzhDefaultName:listBeanChild.replierName)
                        .setForegroundColor(listBeanChild.replierId.equals("0")?Color.parseColor("#C30F23"):Color.parseColor("#303132"))
                        .append(" 回复 ")
                        .setForegroundColor(Color.parseColor("#2E7FFF"))
                        .append(MessageFormat.format("{0}: ",listBeanChild.publisherType==1?ghzhDefaultName:listBeanChild.byReplierName))
                        .setForegroundColor(listBeanChild.byReplierId.equals("0")?Color.parseColor("#C30F23"):Color.parseColor("#303132"))
                        .append(listBeanChild.content+"")
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }
        }else{
            // replyType 1 here gives "name: content". replyType 2 gives "replier 回复 byReplier:
            // content", for example "Tom 回复 Ann: hi", and byReplierId must also be non-null.
            if (listBeanChild.replyType == 1) {
                itemReplyContent.setText(SpannableStringUtils.getBuilder(MessageFormat.format("{0}: ",listBeanChild.publisherType==1?ghzhDefaultName:listBeanChild.replierName))
                        .setForegroundColor(listBeanChild.replierId.equals("0")?Color.parseColor("#C30F23"):Color.parseColor("#303132"))
                        .append(listBeanChild.content+"")
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }else if(listBeanChild.replyType == 2){
                // The replier segment has no colon; MessageFormat adds ": " after the replied-to
                // name. When publisherType is 1, both names become the official name.
                itemReplyContent.setText(SpannableStringUtils.getBuilder(listBeanChild.publisherType==1?ghzhDefaultName:listBeanChild.replierName)
                        .setForegroundColor(listBeanChild.replierId.equals("0")?Color.parseColor("#C30F23"):Color.parseColor("#303132"))
                        .append(" 回复 ")
                        .setForegroundColor(Color.parseColor("#2E7FFF"))
                        .append(MessageFormat.format("{0}: ",listBeanChild.publisherType==1?ghzhDefaultName:listBeanChild.byReplierName))
                        .setForegroundColor(listBeanChild.byReplierId.equals("0")?Color.parseColor("#C30F23"):Color.parseColor("#303132"))
                        .append(listBeanChild.content+"")
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }
        }


    }

    /**
     * Same as checkCommentUser, except the ordinary branch also loads replierHeadImg, passed
     * through ImageUtil.getFullHttpUri, into the avatar.
     */
    public static void checkMorePopupReplyUser(CommentListBean.DataBean.ListBean dataBean, RoundedImageView itemReplayHeadImg, TextView itemReplayName,Drawable drawable){
        if(dataBean.publisherType == 1){
            //显示官方账号
            itemReplayHeadImg.setImageResource(R.mipmap.official_head);
            itemReplayName.setText("示例账号");
            itemReplayName.setTextColor(Color.parseColor("#C30F23"));
            itemReplayName.setCompoundDrawables(null,null,drawable,null);
        }else{
            //显示普通用户
            CaptureImageLoader.displayUserCapture(ImageUtil.getFullHttpUri(dataBean.replierHeadImg),itemReplayHeadImg);
            itemReplayName.setText(dataBean.replierName);
            itemReplayName.setTextColor(Color.parseColor("#303132"));
            itemReplayName.setCompoundDrawables(null,null,null,null);
        }
    }


    /**
     * Shows the content without the replier's name. isHuifu 2 maps replyType 0 to plain content
     * and 1 to "回复 name: content"; other isHuifu values do the same with replyType 1 and 2. The
     * replied-to name is #C30F23 only when publisherType is 1; otherwise it shares the #616265
     * content color. Any other replyType leaves the text unchanged.
     */
    public static void checkMorePopupReplyContent(CommentListBean.DataBean.ListBean dataBean, TextView tvContent,int isHuifu){
        String ghzhDefaultName = "示例账号";
        if (isHuifu==2) {
            if(dataBean.replyType == 0){
                //只显示评论内容
                tvContent.setText(SpannableStringUtils.getBuilder(dataBean.content)
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }else if(dataBean.replyType == 1){
                tvContent.setText(SpannableStringUtils.getBuilder("回复 ")
                        .setForegroundColor(Color.parseColor("#616265"))
                        .append(MessageFormat.format("{0}: ",dataBean.publisherType==1?ghzhDefaultName:dataBean.byReplierName))
                        .setForegroundColor(dataBean.publisherType==1?Color.parseColor("#C30F23"):Color.parseColor("#616265"))
                        .append(dataBean.content)
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }
        }else{
            if(dataBean.replyType == 1){
                tvContent.setText(SpannableStringUtils.getBuilder(dataBean.content)
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }else if(dataBean.replyType == 2){
                tvContent.setText(SpannableStringUtils.getBuilder("回复 ")
                        .setForegroundColor(Color.parseColor("#616265"))
                        .append(MessageFormat.format("{0}: ",dataBean.publisherType==1?ghzhDefaultName:dataBean.byReplierName))
                        .setForegroundColor(dataBean.publisherType==1?Color.parseColor("#C30F23"):Color.parseColor("#616265"))
                        .append(dataBean.content)
                        .setForegroundColor(Color.parseColor("#616265"))
                        .create());
            }
        }
    }

    /**
     * Builds a reply entity locally. createrid, name and img come from AccountManager, id is taken
     * from the json argument, and timestamp is the current time formatted to the second.
     */
    public static CircleplCommentsDetailCommentArrArrBean buildReplyBean(CircleplCommentsDetailCommentArrBean ds,CircleplCommentsDetailCommentArrArrBean replyBean,String json,  String cidPath, String content){
        CircleplCommentsDetailCommentArrArrBean bean = new CircleplCommentsDetailCommentArrArrBean();
        String time = DateUtil.DATE_FORMAT_TILL_SECOND.format(new Date());
        bean.createrid =AccountManager.getUserToken();
        bean.id = json;
        bean.name= AccountManager.getUserName();
        bean.img= AccountManager.getUserAvatar();
        // The replied-to user comes from replyBean when one is given, and otherwise from ds, so ds
        // may be null only when replyBean is non-null.
        if(replyBean == null){
            bean.be_createrid = ds.be_createrid;
            bean.bename = ds.bename;
        }else {
            bean.be_createrid = replyBean.createrid;
            bean.bename = replyBean.name;
        }
        bean.timestamp = time;
        // The counters start at zero and the relative time is the fixed "刚刚" label. cidPath is
        // stored as zp_tag.
        bean.to_time_ago = "刚刚";
        bean.content = content;
        bean.like_num = "0";
        bean.praise  = 0;
        bean.zp_tag = cidPath;
        return  bean;
    }
}
