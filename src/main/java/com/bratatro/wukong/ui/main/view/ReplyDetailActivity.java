/*
 * Shows one comment and the replies under it, with a header row for the post being discussed.
 * startActivity packs the post id, the discussion id and type, the replier id, the comment text,
 * the image and the title into extras, and initView reads them back. queryData then loads the
 * replies and the commenter's details. The adapter's convert adds up the measured row heights in
 * totalHeight, and calculateHeight later applies that total as the list's fixed height, capped
 * near the screen bottom. Tapping the post header opens the topic or note detail screen, depending
 * on discussType.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.HeadBar;
import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.utils.helper.RxUtil;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.PullRefreshLayout;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.MainApi;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.baitai.view.TopicDetailActivity;
import com.bratatro.wukong.ui.main.model.ReplyDialogBean;
import com.bratatro.wukong.utils.Utils;

public class ReplyDetailActivity extends BaseActivity {

    @BindView(R.id.headBar)
    HeadBar headBar;


    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView ;
    @BindView(R.id.iv_dq)
    ImageView iv_dq;
    @BindView(R.id.tv_dq)
    TextView tv_dq;
    @BindView(R.id.iv_replier)
    ImageView iv_replier;
    @BindView(R.id.tv_replier)
    TextView tv_replier;
    @BindView(R.id.tv_reply_content)
    TextView tv_reply_content;
    @BindView(R.id.tv_reply_time)
    TextView tv_reply_time;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;



    /**
     * All of these come from the launch extras. discussId, discussType and replierId go to the
     * reply query, and id goes to the detail screen opened from the header.
     */
    private   String discussId;
    private   int discussType;
    private   String replierId;
    private   String commentContent;
    private   String title;
    private   String img;
    /**
     * The summed height of the bound reply rows, which calculateHeight uses as the list's height.
     */
    private int totalHeight;
    private int id;





    @Override
    public void initView(Bundle savedInstanceState) {


        headBar.setLeftImageClickListener(v->finish());

        // The extra keys must match those written by startActivity below; a missing int extra
        // reads as 0.
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        discussId = intent.getStringExtra("discussId");
        discussType = intent.getIntExtra("discussType", 0);
        replierId = intent.getStringExtra("replierId");
        commentContent = intent.getStringExtra("commentContent");
        img = intent.getStringExtra("img");
        title = intent.getStringExtra("title");


        // Runs before recyclerView.init, so it depends on the inner layout that CoreRecyclerView
        // already has at this point.
        setbgTransparent();
        setText(title, tv_dq);
        Glide.with(this).load(img).placeholder(R.mipmap.icon_list_default).placeholder(R.mipmap.icon_list_default).into(iv_dq);
        // discussType 1 opens the topic screen with the image view for the transition, and 2 opens
        // the note screen with the id as a string; any other value makes the tap do nothing.
        ll_content.setOnClickListener(v->{
            if(discussType==1){
                TopicDetailActivity.startThisActivity(this,id,iv_dq,img);
            }else if(discussType==2){
                NoteDetailActivity.startThisActivity(mContext,id + "");
            }
        });
        // The dialog is dismissed in both onNext and onApiException.
        showDialog();
        queryData();
        recyclerView.init(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false),
                new BaseQuickAdapter<ReplyDialogBean.DataBean.ReplyListBean,BaseViewHolder>(R.layout.comment_reply_item_layout){
                    @Override
                    protected void convert(BaseViewHolder helper, ReplyDialogBean.DataBean.ReplyListBean item) {
                        helper.setText(R.id.tv_authorName,item.getReplierName());
                        helper.setTextColor(R.id.tv_authorName,Color.parseColor("#ffb4b4b4"));
                        helper.setTextColor(R.id.tv_authorName2,Color.parseColor("#ffb4b4b4"));
                        helper.setVisible(R.id.tv_reply,true);
                        helper.setVisible(R.id.tv_authorName2,true);
                        helper.getView(R.id.tv_authorName).setBackground(null);
                        helper.getView(R.id.tv_authorName2).setBackground(null);
                        helper.setText(R.id.tv_authorName,item.getReplierName());
                        helper.setText(R.id.tv_authorName2,item.getByReplierName());

                        helper.setText(R.id.tv_publishDate,item.getCreateTime());
                        helper.setText(R.id.tv_publishContent,item.getContent());
                        Glide.with(mContext).load(item.getReplierHeadImg()).placeholder(R.mipmap.icon_default2).error(R.mipmap.icon_default2).transform(new GlideCircleTransform(mContext)).into((ImageView) helper.getView(R.id.iv_icon));
                        // Measuring with unspecified specs (0, 0) gives the row's natural height
                        // before it is laid out, so heights can be added up during binding.
                        helper.itemView.measure(0,0);
                        // Binding position 0 starts a new pass, so a reload or a rebind from the
                        // top does not keep adding to the old total.
                        if(helper.getAdapterPosition() ==0){
                            totalHeight =0;
                        }
                        totalHeight = totalHeight + helper.itemView.getMeasuredHeight();
                        // The total is capped at the space from the list's top to the screen
                        // bottom, minus 50 dp. For example, with screenHeight 1920, a list top at
                        // 600 and 50 dp equal to 150 px, any total above 1320 becomes 1170.
                        if(totalHeight> screenHeight- getRecyclerTop()){
                            totalHeight = screenHeight- getRecyclerTop()- DisplayUtils.dp2px(mContext,50);
                        }
                    }
                })
        ;

    }
    private void setImg(String url, ImageView iv_replier) {
        Glide.with(mContext).load(url)
                .placeholder(R.mipmap.icon_default2)
                .error(R.mipmap.icon_default2)
                .transform(new GlideCircleTransform(mContext))
                .into(iv_replier);
    }

    private void setText(String discussContent, TextView tv_musician) {
        tv_musician.setText(discussContent);
    }
    /**
     * The single place that writes the extras read in initView; callers should launch this screen
     * through it so the keys stay in sync.
     */
    public static void startActivity(Context context, int id,String discussId, int discussType, String replierId, String commentContent, String img, String title){
        Intent intent = new Intent(context, ReplyDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("discussId",discussId);
        intent.putExtra("discussType",discussType);
        intent.putExtra("replierId",replierId);
        intent.putExtra("commentContent",commentContent);
        intent.putExtra("img",img);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_reply_detail_layout;
    }
    /**
     * Requests the reply thread for this user, replier, discussion and type; the results go
     * through BaseSubscriber and RxUtil.rxSchedulerHelper.
     */
    private void queryData(){
        RxService.createApi(MainApi.class).dialogList(Utils.getUserId(),replierId,discussId,discussType)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<ReplyDialogBean>() {
                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        showToast("数据异常");
                        dialogDismiss();
                    }

                    @Override
                    public void onNext(ReplyDialogBean bean) {
                        super.onNext(bean);
                        dialogDismiss();
                        // Code 0 means success. Any other code only shows the server's message and
                        // leaves the list and the commenter row empty.
                        if(bean.getCode()==0) {
                            recyclerView.getAdapter().setNewData(bean.getData().getReplyList());
                            String discussUserHeadImg = bean.getData().getDiscuss().getDiscussUserHeadImg();
                            String discussUserName = bean.getData().getDiscuss().getDiscussUserName();
                            String discussTime = bean.getData().getDiscuss().getDiscussTime();
                            setImg(discussUserHeadImg,iv_replier);
                            setText(discussUserName,tv_replier);
                            // The comment text comes from the launch extras, while the avatar, the
                            // name and the time come from the response's discuss object.
                            setText(commentContent,tv_reply_content);
                            setText(discussTime,tv_reply_time);
                            // Called after setNewData so the row heights can be gathered while the
                            // new items bind.
                            calculateHeight();
                        }else {
                            showToast(bean.getMsg());
                        }
                    }
                });
    }

    private void setbgTransparent() {
        // Reaches the PullRefreshLayout as the first child of the FrameLayout that is
        // CoreRecyclerView's first child. A change to that inner layout would break the casts.
        PullRefreshLayout mRefreshLayout = (PullRefreshLayout) ((FrameLayout)recyclerView.getChildAt(0)).getChildAt(0);
        mRefreshLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        for(int i=0;i< mRefreshLayout.getChildCount();i++){
            mRefreshLayout.getChildAt(i).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            mRefreshLayout.getChildAt(i).setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }
    private void calculateHeight() {
        // An empty list is made INVISIBLE, not GONE, so it keeps its place in the layout.
        if(recyclerView.getAdapter().getData().size()==0){
            recyclerView.setVisibility(View.INVISIBLE);
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        // The 200 ms delay gives the adapter time to bind rows and fill totalHeight. The data
        // check is repeated because the list may have changed in between. The applied height adds
        // 18 dp, so three rows of 100 px each give 300 px plus 18 dp.
        recyclerView.postDelayed(()->{
            if(recyclerView.getAdapter().getData().size()>0){
                LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) recyclerView.getLayoutParams(); //取控件recyclerView当前的布局参数
                linearParams.height = totalHeight+DisplayUtils.dp2px(mContext,18);// 控件的高强制设成计算出的高度
                recyclerView.setLayoutParams(linearParams); //使设置好的布局参数应用到控件recyclerView
            }
        },200);
    }
    /**
     * The list's top y position on screen, used by the cap in convert.
     */
    private int getRecyclerTop() {
        int[] location = new int[2];
        recyclerView.getLocationOnScreen(location);
        return location[1];
    }



}
