/*
 * Shows one image-text article as a header (title, date, content list, read count and praise
 * button) above a two-column staggered grid of recommended articles, with a loading or no-network
 * overlay on top. initView reads the article id from the intent, builds the header and asks the
 * presenter for the detail and the first page of recommendations. The result and recommendData
 * callbacks then fill the header and the grid. Praise taps on the header or on a grid item go to
 * the praise presenter, whose callbacks update the counts and record each change in recommendMap,
 * which is posted on two event tags when the activity is destroyed.
 */
package com.bratatro.wukong.ui.baike.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.socialize.UMShareAPI;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.baike.constract.BaiKeConstract;
import com.bratatro.wukong.ui.baike.model.BaiKeRecommendBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailBean;
import com.bratatro.wukong.ui.baike.model.ImageTextDetailModel;
import com.bratatro.wukong.ui.baike.presenter.ImageTextDetailPresenter;
import com.bratatro.wukong.ui.baitai.adapter.BaiKeAdapter;
import com.bratatro.wukong.ui.usercenter.widget.MyListView;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageTextDetailActivity extends CoreBaseActivity<ImageTextDetailPresenter, ImageTextDetailModel> implements BaiKeConstract.ImageTextDetailView, PraiseView {
    @BindView(R.id.headBar)
    HeadBar headBar;

    /**
     * Stays null until the first detail result arrives; showError checks it so the no-network
     * overlay only replaces a page that never loaded.
     */
    private ImageTextDetailBean data;
    private MyListView myListView;
    private TextView tv_title, tv_date, tv_readCount, tv_praiseNum;
    private LinearLayout ll_praise;
    private ImageView image;
    int id;
    /**
     * Mirrors the header's praise count and state: set from the server in setData, then stepped by
     * the praise callbacks without reloading.
     */
    int praiseCount;
    boolean praised;

    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;
    /**
     * Chooses between replacing the grid's list (true) and appending to it (false); only the
     * load-more callback changes it, so the first request made in initView replaces the list.
     */
    private boolean isRefresh = true;
    PraisePresenter praisePresenter;
    /**
     * Keyed by article id, each value holds the latest praise flag (1 or 0) and count for the
     * header article or for a recommended one.
     */
    private Map<Integer, PraiseAndCollectEntry> recommendMap = new HashMap<>();
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_text_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Falls back to 0 when the caller passed no "id" extra.
        id = getIntent().getIntExtra("id", 0);
        headBar.setLeftImageClickListener(v -> finish());
        praisePresenter = new PraisePresenter(this);
        View headerView = View.inflate(mContext, R.layout.image_text_detail_header_layout, null);
        tv_title = headerView.findViewById(R.id.tv_title);
        tv_date = headerView.findViewById(R.id.tv_date);
        myListView = headerView.findViewById(R.id.myListView);
        myListView.setFocusable(false);
        tv_readCount = headerView.findViewById(R.id.tv_readCount);
        tv_praiseNum = headerView.findViewById(R.id.tv_praiseNum);
        ll_praise = headerView.findViewById(R.id.ll_praise);
        image = headerView.findViewById(R.id.image);
        showLoadingLayout();
        // Each grid image is half the screen minus 12dp; with a 1080px screen at density 3 that is
        // 540 - 36 = 504px.
        int imgWidth = (screenWidth / 2) - DisplayUtils.dp2px(mContext, 12);
        recyclerView.init(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                new BaseQuickAdapter<BaiKeRecommendBean.DataBean, BaseViewHolder>(R.layout.dq_notes_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, BaiKeRecommendBean.DataBean item) {
                        holder.setImageResource(R.id.iv_type, R.mipmap.icon_baike);
                        holder.setVisible(R.id.ll_author, false);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getView(R.id.iv_img).getLayoutParams();
                        layoutParams.width = imgWidth;
                        try {
                            // Height follows the item's aspect ratio: for 800x600, div = 1.333 and
                            // height = 504 / 1.333 = 378.
                            float mul = 1f * item.getImgWidth();
                            float div = mul / item.getImgHeight();
                            float height = imgWidth * 1f / div;
                            layoutParams.height = (int) height;
                            // Covers bad sizes: height 0 gives div = Infinity and height 0; width
                            // 0 gives div = 0; both 0 give NaN, which casts to 0. Each falls back
                            // to a 4:3 box, 378px for a 504px width.
                            if (layoutParams.height == 0 || div == 0) {
                                layoutParams.height = (int) (imgWidth / 1.33333333f);
                            }
                            holder.getView(R.id.iv_img).setLayoutParams(layoutParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Glide.with(mContext).load(item.getImageUrl()).error(R.drawable.icon_lb_default).placeholder(R.drawable.icon_lb_default)
                                .into((ImageView) holder.getView(R.id.iv_img));
                        // The same image URL is loaded again, cropped to a circle, into the small
                        // icon view.
                        Glide.with(mContext).load(item.getImageUrl()).transform(new GlideCircleTransform(mContext))
                                .placeholder(R.mipmap.icon_default2).error(R.mipmap.icon_default2).into((ImageView) holder.getView(R.id.iv_icon));

                        holder.setText(R.id.tv_topic, item.getBigTitle());
                        holder.setText(R.id.tv_collectionCount, "" + item.getPraiseNum());
                        // A praise value of 1 means the user already praised this item, which also
                        // decides below whether a tap praises or withdraws.
                        holder.setImageResource(R.id.iv_collection, item.getPraise() == 1 ? R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal);
                        // the header view occupies adapter position 0
                        holder.getView(R.id.ll_praise).setOnClickListener(v -> {
                            if (item.getPraise() == 1) {
                                praisePresenter.disPraise(2, "" + item.getId(), (ImageView) holder.getView(R.id.iv_collection),
                                        (TextView) holder.getView(R.id.tv_collectionCount), holder.getAdapterPosition() - 1);
                            } else {
                                praisePresenter.praise(2, "" + item.getId(), (ImageView) holder.getView(R.id.iv_collection),
                                        (TextView) holder.getView(R.id.tv_collectionCount), holder.getAdapterPosition() - 1);
                            }
                        });
                        // Opens the tapped recommendation by finishing this screen and restarting
                        // it from the same intent with the new id, with no transition animation.
                        holder.getView(R.id.ll_item).setOnClickListener(v -> {
                            finish();
                            Intent intent = getIntent();
                            intent.putExtra("id", item.getId());
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                        });
                    }
                }).addHeaderView(headerView).openLoadMore(10, pn -> {
            isRefresh = (pn == 1);
            mPresenter.getRecommendData("" + id, pn);
        });
        // Both requests start together; the dialog is closed by setData on success or by showError
        // on failure.
        mPresenter.getRecommendData("" + id, 1);
        showDialog();
        mPresenter.getData("" + id, 1);
        // Tapping the no-network overlay repeats the same two first-page requests.
        ll_no_network.setOnClickListener(v -> {
            mPresenter.getRecommendData("" + id, 1);
            showDialog();
            mPresenter.getData("" + id, 1);
        });
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
        // An error after the article has loaded only shows the toast and leaves the page as it is.
        if (data == null) {
            showNotNetLayout();
        }
    }

    @Override
    public void result(ImageTextDetailBean bean) {
        dismissLayout();
        setData(bean);
    }

    @Override
    public void recommendData(BaiKeRecommendBean bean) {
        // Refresh replaces the whole list; later pages are appended after the current items.
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(bean.getData());
        } else {
            recyclerView.getAdapter().addData(bean.getData());
        }
    }

    public void setData(ImageTextDetailBean data) {
        shareLink(data);
        this.dialogDismiss();
        this.data = data;
        // The article body is the detail's list of entries shown in the header's list view.
        myListView.setAdapter(new BaiKeAdapter(this, data.getData().getList()));
        tv_title.setText(data.getData().getBigTitle());
        tv_date.setText(data.getData().getCreateTime());

        praiseCount = data.getData().getPraiseNum();
        tv_praiseNum.setText("" + praiseCount);
        tv_readCount.setText("阅读" + data.getData().getBrowseNum() + "人");

        // The server marks a praised article with 1; any other value counts as not praised.
        praised = (data.getData().getPraise() == 1) ? true : false;
        if (!praised) {
            image.setImageResource(R.mipmap.icon_al_praise_normal);
        } else {
            image.setImageResource(R.mipmap.icon_al_praise_selected);
        }
        // For the header the count view is passed as null; the praise callbacks use that null to
        // tell a header praise from a grid item praise, and position 0 is then ignored.
        ll_praise.setOnClickListener(v -> {
            if (praised)
                praisePresenter.disPraise(2, "" + id, null, null, 0);
            else
                praisePresenter.praise(2, "" + id, image, null, 0);
        });
    }

    /**
     * Builds the share page address from the article id and current user id and binds the head
     * bar's right button to share it.
     */
    private void shareLink(ImageTextDetailBean bean) {
        String shareLink = "https://share.example/share/jdText.html?id=" + bean.getData().getId()
                + "&userId=" + Utils.getUserId();
        String imgUrl = "https://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=%E7%97%98%E5%8D%9A%E5%A3%AB&step_word=&hs=0&pn=19&spn=0&di=28550902050&pi=0&rn=1&tn=baiduimagedetail&is=0%2C0&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=3048276603%2C460328007&os=3387074621%2C216393336&simid=4243180964%2C581221547&adpicid=0&lpn=0&ln=1958&fr=&fmq=1529730739328_R&fm=&ic=undefined&s=undefined&se=&sme=&tab=0&width=undefined&height=undefined&face=undefined&ist=&jit=&cg=&bdtype=0&oriquery=&objurl=http%3A%2F%2Fp2.55tuanimg.com%2Fstatic%2Fgoods%2Fgoods%2F2014%2F05%2F07%2F14%2Fdac782d9f00e1178d8b7b1bbe93358b9.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3F3tstg_z%26e3Bccp7wg_z%26e3Bv54AzdH3F2551f-banvmn0lau89nbv9bukvjuub8d9n1dma_z%26e3Bip4s&gsm=0&rpstart=0&rpnum=0&islist=&querylist=";
        // Entries are scanned in order, so the first one with a non-empty image URL becomes the
        // thumbnail.
        List<ImageTextDetailBean.DataBean.ListBean> list = bean.getData().getList();
        // use the first non-empty image of the article as share thumbnail
        if (list != null && list.size() > 0) {
            for (ImageTextDetailBean.DataBean.ListBean listBean : list) {
                // The default image is kept when no entry carries an image.
                String url = listBean.getImageUrl();
                if (!TextUtils.isEmpty(url)) {
                    imgUrl = url;
                    break;
                }
            }
        }
        // Copied into an effectively final local so the click lambda can capture it.
        String finalImgUrl = imgUrl;
        headBar.setRightImageClickListener(v -> ShareUtils.getInstance().shareLink(this, bean.getData().getBigTitle(), "悟空祛痘小课堂内容涵盖十二大面部肌肤问题，帮助您更好的保护脸部肌肤", shareLink, finalImgUrl));
    }

    @Override
    public void praiseResult(CoreDataResponse<String> response, ImageView iv_collection, TextView tv_collectionCount, int position) {
        // Header branch: plays the praise animation on the header image, raises the count by one
        // and records the new state under the article's own id.
        if (tv_collectionCount == null) {
            AnimUtils.praiseAnim(image, R.mipmap.icon_al_praise_selected);
            tv_praiseNum.setText("" + (++praiseCount));
            praised = true;
            recommendMap.put(id, new PraiseAndCollectEntry(1, praiseCount));
        } else {
            // Position was already reduced by one for the header, so it indexes the adapter's data
            // list directly; the item is changed in place so a later rebind shows the new state.
            List<BaiKeRecommendBean.DataBean> data = (List<BaiKeRecommendBean.DataBean>) recyclerView.getAdapter().getData();
            data.get(position).setPraise(1);
            int praiseNum = data.get(position).getPraiseNum() + 1;
            data.get(position).setPraiseNum(praiseNum);
            AnimUtils.praiseAnim(iv_collection, R.mipmap.icon_al_praise_selected);
            tv_collectionCount.setText("" + praiseNum);
            PraiseAndCollectEntry entry = new PraiseAndCollectEntry(1, praiseNum);
            recommendMap.put(data.get(position).getId(), entry);
        }
    }

    @Override
    public void disPraiseResult(CoreDataResponse<String> response, ImageView iv_collection, TextView tv_collectionCount, int position) {
        // Header branch mirrors praiseResult: resets the icon, lowers the count by one and records
        // state 0.
        if (tv_collectionCount == null) {
            image.setImageResource(R.mipmap.icon_al_praise_normal);
            tv_praiseNum.setText("" + (--praiseCount));
            praised = false;
            recommendMap.put(id, new PraiseAndCollectEntry(0, praiseCount));
        } else {
            List<BaiKeRecommendBean.DataBean> data = (List<BaiKeRecommendBean.DataBean>) recyclerView.getAdapter().getData();
            data.get(position).setPraise(0);
            int praiseNum = data.get(position).getPraiseNum() - 1;
            data.get(position).setPraiseNum(praiseNum);
            // Grid items get the plain icon without animation when praise is withdrawn.
            iv_collection.setImageResource(R.mipmap.icon_al_praise_normal);
            tv_collectionCount.setText("" + praiseNum);
            PraiseAndCollectEntry entry = new PraiseAndCollectEntry(0, praiseNum);
            recommendMap.put(data.get(position).getId(), entry);
        }
    }

    @Override
    public void showPraiseError(String msg) {
        // Praise failures go through the same toast path and show the overlay only if no detail
        // was ever loaded.
        showError(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to the share library so its callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ShareUtils.getInstance().destroy();
        // Posts only when at least one praise changed during this screen, so listeners on both
        // tags can update their copies of these articles.
        if (recommendMap.size() > 0) {
            mPresenter.mRxManager.post("douQuanNote", recommendMap);
            mPresenter.mRxManager.post("dq_search_baike", recommendMap);
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Loading state: overlay visible, animated loading GIF shown, retry layout hidden.
     */
    private void showLoadingLayout() {
        fl_empty.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.GONE);
        iv_empty.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load(R.drawable.loading).diskCacheStrategy(DiskCacheStrategy.DATA).into(iv_empty);
    }

    /**
     * Error state: overlay visible with the retry layout and without the loading image.
     */
    private void showNotNetLayout() {
        fl_empty.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.VISIBLE);
        iv_empty.setVisibility(View.GONE);
    }

    /**
     * Hides the whole overlay once the detail has arrived.
     */
    private void dismissLayout() {
        fl_empty.setVisibility(View.GONE);
        ll_no_network.setVisibility(View.GONE);
        iv_empty.setVisibility(View.GONE);
    }
}
