/*
 * Shows a two-column staggered feed of notes under a horizontally scrolling strip of topics,
 * loading both through the presenter and keeping like states in sync with other screens. initView
 * builds the topic header and main list, requests the first notes page, subscribes to like events
 * and sets up the topic strip, which requests its own data. Presenter callbacks fill the adapters
 * and praise callbacks adjust one item. Because headerView sits at adapter position 0, data index
 * i shows at adapter position i + 1, and every lookup below converts between the two.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jakewharton.rxbinding.view.RxView;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.baike.view.ImageTextDetailActivity;
import com.bratatro.wukong.ui.baike.view.VideoPlayActivity;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.BaiTaiBean;
import com.bratatro.wukong.ui.baitai.model.DouQuanModel;
import com.bratatro.wukong.ui.baitai.model.TopicBean;
import com.bratatro.wukong.ui.baitai.presenter.DouQuanMainPresenter;
import com.bratatro.wukong.ui.caseanalysis.view.CaseVideoPlayActivity;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.ChatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 笔记一览Activity
 */
public class DouQuanMainActivity2 extends CoreBaseActivity<DouQuanMainPresenter, DouQuanModel>
        implements BaiTaiContract.DouQuanView, PraiseView {
    /**
     * Inflated with a null parent and added as the main list's header, so it shifts every note
     * item's adapter position by one.
     */
    private View headerView;
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    @BindView(R.id.iv_toOne)
    ImageView iv_toOne;
    @BindView(R.id.ll_no_network)
    LinearLayout ll_no_network;
    @BindView(R.id.iv_empty)
    ImageView iv_empty;
    @BindView(R.id.fl_empty)
    FrameLayout fl_empty;
    /**
     * True means the next notes result replaces the list instead of appending; set by the
     * load-more callback and the retry click, but still false for the first request in initView,
     * so page one is appended to the empty adapter.
     */
    private boolean isRefresh;
    PraisePresenter praisePresenter;
    /**
     * Topics from the latest topicData; the strip's click handler indexes into it, and showError
     * treats null as "topics never loaded".
     */
    private List<TopicBean.DataBean> data;
    private CoreRecyclerView rv_topic;
    /**
     * Maps each loaded note id to its data index (not adapter position); rebuilt after every notes
     * page and read by the "douQuanNote" event and showError.
     */
    private Map<Integer, Integer> positionMap = new HashMap<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setRightImageClickListener((v) -> {
            startActivity(new Intent(DouQuanMainActivity2.this, SearchActivity.class));
        });
        praisePresenter = new PraisePresenter(this);
        headerView = LayoutInflater.from(this).inflate(R.layout.dq_main_header_layout, null);
        //初始化空页面
        showLoadingLayout();
        rv_topic = (CoreRecyclerView) headerView.findViewById(R.id.rv_topic);

        headBar.setLeftImageClickListener((v) ->
                finishActivity()
        );
        // Column width is half the screen minus 18dp; with a 1080px screen where 18dp is 54px this
        // gives 540 - 54 = 486px.
        int imgWidth = screenWidth / 2 - DisplayUtils.dp2px(mContext, 18);
        recyclerView
                .init(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
                        new BaseQuickAdapter<BaiTaiBean.DataBean, BaseViewHolder>(R.layout.dq_notes_item_layout) {
                            @Override
                            protected void convert(BaseViewHolder holder, BaiTaiBean.DataBean bean) {
                                // Runs on every bind, so recycled views animate again, keyed by
                                // adapter position.
                                mPresenter.runEnterAnimation(holder.getConvertView(), holder.getAdapterPosition());
                                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                                        holder.getView(R.id.iv_img).getLayoutParams();
                                lp.width = imgWidth;

                                try {
                                    // Despite its name the ratio is width / height, so the height
                                    // becomes imgWidth * h / w: an 800x600 image gives 486 / 1.333
                                    // = 364px. Float division never throws: a zero height gives an
                                    // infinite ratio and height 0, a zero width gives ratio 0, and
                                    // both zero give NaN, whose int cast is 0.
                                    float hwRatio = bean.getImgWidth() * 1.0f / bean.getImgHeight();
                                    lp.height = (int) (imgWidth * 1.0f / hwRatio);
                                    // Those degenerate sizes fall back to a 4:3 box, 486 / 1.333 =
                                    // 364px for the example width.
                                    if (lp.height == 0 || hwRatio == 0) {
                                        lp.height = (int) (imgWidth / 1.3333334f);
                                    }
                                    holder.getView(R.id.iv_img).setLayoutParams(lp);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The type code picks both the corner icon and, in the click
                                // handler, which screen opens; types other than 1 to 4 get no icon
                                // and open nothing.
                                int type = bean.getType();
                                if (type == 1)
                                    holder.setImageResource(R.id.iv_type, R.mipmap.icon_note);
                                else if (type == 2)
                                    holder.setImageResource(R.id.iv_type, R.mipmap.icon_case);
                                else if (type == 3 || type == 4)
                                    holder.setImageResource(R.id.iv_type, R.mipmap.icon_baike);
                                Glide.with(mContext).load(bean.getImageUrl())
                                        .error(R.drawable.icon_lb_default).placeholder(R.drawable.icon_lb_default)
                                        .into((ImageView) holder.getView(R.id.iv_img));
                                Glide.with(mContext).load(bean.getUserHeadImg())
                                        .transform(new GlideCircleTransform(mContext))
                                        .placeholder(R.mipmap.icon_default2)
                                        .error(R.mipmap.icon_default2)
                                        .into((ImageView) holder.getView(R.id.iv_icon));
                                holder.setText(R.id.tv_author_name, bean.getUserName());
                                holder.setText(R.id.tv_topic, bean.getTitle());
                                holder.setText(R.id.tv_collectionCount, bean.getPraiseNum() + "");
                                holder.setText(R.id.tv_create_time, bean.getCreateTime());
                                holder.setImageResource(R.id.iv_collection, bean.getIspraised() == 1 ?
                                        R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal);
                                // throttleFirst keeps the first tap in each 500 ms window and
                                // drops the rest, so double taps send one request.
                                RxView.clicks(holder.getView(R.id.ll_praise)).throttleFirst(500, TimeUnit.MILLISECONDS)
                                        .subscribe((v) -> {
                                            if (bean.getIspraised() == 1) {
                                                // Type is mapped to the praise kind (1 to 3, 2 to 1,
                                                // anything else to 2), and adapter position minus
                                                // one is passed so the callbacks can index the data
                                                // list directly.
                                                praisePresenter.disPraise(type == 1 ? 3 : type == 2 ? 1 : 2, bean.getId() + "",
                                                        (ImageView) holder.getView(R.id.iv_collection),
                                                        (TextView) holder.getView(R.id.tv_collectionCount),
                                                        holder.getAdapterPosition() - 1);
                                            } else {
                                                praisePresenter.praise(type == 1 ? 3 : type == 2 ? 1 : 2
                                                        , bean.getId() + "",
                                                        (ImageView) holder.getView(R.id.iv_collection),
                                                        (TextView) holder.getView(R.id.tv_collectionCount),
                                                        holder.getAdapterPosition() - 1);
                                            }
                                        });
                                holder.getView(R.id.ll_item).setOnClickListener((v) -> {
                                    // Stored as an adapter position; the "douQuanImage" handler
                                    // subtracts one to reach the data item.
                                    detailPositon = holder.getAdapterPosition();
                                    // Type 1 opens the note detail with the tapped image view and
                                    // size, type 2 goes through ChatUtils to the case video
                                    // screen, 3 opens image-text detail and 4 the video player,
                                    // both with the id extra.
                                    if (type == 1)
                                        NoteDetailActivity.startThisActivity(mContext, bean.getId() + "",
                                                (ImageView) holder.getView(R.id.iv_img), bean.getImageUrl()
                                                , bean.getImgWidth(), bean.getImgHeight(), "dqMainPage");
                                    else if (type == 2) {
                                        int id = bean.getId();
                                        ChatUtils.toChatActivity(DouQuanMainActivity2.this, CaseVideoPlayActivity.class, id);
                                    } else if (type == 3) {
                                        Intent intent = new Intent(mContext, ImageTextDetailActivity.class);
                                        intent.putExtra("id", bean.getId());
                                        startActivity(intent);
                                    } else if (type == 4) {
                                        Intent intent = new Intent(mContext, VideoPlayActivity.class);
                                        intent.putExtra("id", bean.getId());
                                        startActivity(intent);
                                    }
                                });
                            }
                        }).openRefresh().openLoadMore(10, new CoreRecyclerView.addDataListener() {
            @Override
            public void addData(int page) {
                // Page 1 comes from pull-to-refresh, so its result replaces the list; later pages
                // append.
                isRefresh = page == 1 ? true : false;
                mPresenter.getNotesData(page);
            }
        }).addHeaderView(headerView);
        // Order matters: the event subscriptions and the topic strip are set up after the first
        // notes request, and setHorverAndHeaderRecyclerViewData shows the dialog and requests
        // topics again.
        showDialog();
        mPresenter.getNotesData(1);
        refreshEvent();
        setHorverAndHeaderRecyclerViewData(rv_topic);

        //监听滑动 + 回顶部按钮
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Idle shows the back-to-top button once more than six notes are loaded, settling
                // hides it, and dragging leaves it unchanged.
                switch (newState) {
                    //0
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //当前空闲的RecyclerView
                        if (DouQuanMainActivity2.this.recyclerView!=null&&DouQuanMainActivity2.this.recyclerView.getAdapter()!=null
                                && DouQuanMainActivity2.this.recyclerView.getAdapter().getData() != null
                                && DouQuanMainActivity2.this.recyclerView.getAdapter().getData().size() > 6) {
                            iv_toOne.setVisibility(View.VISIBLE);
                        }
                        break;
                    //1
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    //2
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //在快速滑动时recyclerView
                        iv_toOne.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Adapter position (header included) of the last note opened from this list.
     */
    int detailPositon;

    //处理前一个页面点赞状态
    private void refreshEvent() {
        // Sent back from a detail screen: updates the note last opened, using detailPositon - 1 as
        // the data index and detailPositon for the redraw. Counts of 10000 or more are not
        // written, so the stored text (possibly abbreviated with "W") stays as it is.
        mPresenter.mRxManager.on("douQuanImage", (o) -> {
            PraiseAndCollectEntry entry = (PraiseAndCollectEntry) o;
            ((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon - 1))
                    .setIspraised(entry.isPraise());
            if (entry.getPraiseCount() < 10000) {
                ((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon - 1))
                        .setPraiseNum(entry.getPraiseCount() + "");
            }
            recyclerView.getAdapter().notifyItemChanged(detailPositon);
        });
        // Payload maps note id to its new like state; ids absent from positionMap are skipped, and
        // the redraw uses pst + 1 to account for the header.
        mPresenter.mRxManager.on("douQuanNote", (o) -> {
            Map<Integer, PraiseAndCollectEntry> map = (Map<Integer, PraiseAndCollectEntry>) o;
            for (Integer id : map.keySet()) {
                if (positionMap.get(id) != null) {
                    int pst = positionMap.get(id);
                    PraiseAndCollectEntry entry = map.get(id);
                    ((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(pst))
                            .setIspraised(entry.isPraise());
                    if (entry.getPraiseCount() < 10000) {
                        ((BaiTaiBean.DataBean) recyclerView.getAdapter().getData().get(pst))
                                .setPraiseNum(entry.getPraiseCount() + "");
                    }
                    recyclerView.getAdapter().notifyItemChanged(pst + 1);
                }
            }
        });
    }


    //水平滚动RecyclerView
    private void setHorverAndHeaderRecyclerViewData(CoreRecyclerView topicRecyclerView) {
        // Topic strip inside the header; its positions are plain indexes into data because this
        // adapter has no header.
        topicRecyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                , new BaseQuickAdapter<TopicBean.DataBean, BaseViewHolder>(R.layout.dq_topic_item_layout) {
                    @Override
                    protected void convert(BaseViewHolder holder, TopicBean.DataBean bean) {
                        mPresenter.runEnterHorizontalAnimation(holder.getConvertView(), holder.getAdapterPosition());
                        Glide.with(mContext).load(bean.getImageUrl()).into((ImageView) holder.getView(R.id.iv_background));
                        holder.setText(R.id.tv_topic, "#" + bean.getSlogan());
                        holder.setText(R.id.tv_content, bean.getTitle());
                        // Shows the participant count with the "人参与" suffix, e.g. 35 becomes
                        // "35人参与".
                        holder.setText(R.id.tv_count, bean.getDiscussNum() + "人参与");
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicDetailActivity.startThisActivity(DouQuanMainActivity2.this,
                        data.get(position).getId(), (ImageView) view.findViewById(R.id.iv_background),
                        data.get(position).getImageUrl());
            }
        });
        // Topic page 1 is requested here, after the strip's adapter exists, so topicData always
        // has an adapter to fill.
        showDialog();
        mPresenter.getTopicData(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_douquan_main_layout2;
    }


    /**
     * Both targets are bound by the generated binding; the retry sets isRefresh before reloading
     * so the notes page replaces whatever was shown.
     */
    @OnClick({R.id.iv_toOne, R.id.ll_no_network})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.iv_toOne:
                recyclerView.getRecyclerView().scrollToPosition(0);
                break;
            case R.id.ll_no_network:
                showDialog();
                mPresenter.getTopicData(1);
                isRefresh = true;
                mPresenter.getNotesData(1);
        }
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
        // The no-network layout appears only while no notes are indexed or no topics have arrived;
        // once content is on screen an error just shows a toast.
        if (positionMap.size() == 0 || data == null) {
            showNotNetLayout();
        }
    }

    @Override
    public void topicData(TopicBean topicBean) {
        // Hides the loading or no-network overlay shown over the list.
        dismissLayout();
        data = topicBean.getData();
        rv_topic.getAdapter().setNewData(topicBean.getData());
    }

    @Override
    public void getNotesData(BaiTaiBean bean) {
        dialogDismiss();
        dismissLayout();
        // Chooses replace or append from the flag set before the request.
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(bean.getData());
        } else {
            recyclerView.getAdapter().addData(bean.getData());
        }

        List<BaiTaiBean.DataBean> dataBeans = recyclerView.getAdapter().getData();
        // Rebuilt from the whole list rather than the new page, so indexes stay right after a
        // refresh; with duplicate ids the later index wins.
        positionMap.clear();
        for (int i = 0, len = dataBeans.size(); i < len; i++) {
            BaiTaiBean.DataBean dataBean = dataBeans.get(i);
            positionMap.put(dataBean.getId(), i);
        }
    }

    @Override
    public void praiseResult(CoreDataResponse<String> data, ImageView iv_isPraise
            , TextView tv_praiseCount, int position) {

        // position is the data index (adapter position minus one, passed from the click). The item
        // is marked liked; a count containing "W" or "wukong" is abbreviated and left as it is,
        // otherwise it is parsed and incremented, "12" becoming "13". An empty count leaves the
        // text unchanged.
        List<BaiTaiBean.DataBean> listData = recyclerView.getAdapter().getData();
        listData.get(position).setIspraised(1);
        String praiseNum = listData.get(position).getPraiseNum();
        if (!TextUtils.isEmpty(praiseNum)) {
            if (praiseNum.contains("W") || praiseNum.contains("wukong")) {
                tv_praiseCount.setText(praiseNum);
                listData.get(position).setPraiseNum(praiseNum);
            } else {
                int count = Integer.parseInt(listData.get(position).getPraiseNum());
                count = count + 1;
                listData.get(position).setPraiseNum(count + "");
                tv_praiseCount.setText(count + "");
            }
        }
        // Liking plays an animation to the selected icon, while unliking below sets the normal
        // icon directly.
        AnimUtils.praiseAnim(iv_isPraise,R.mipmap.icon_al_praise_selected);
    }

    @Override
    public void disPraiseResult(CoreDataResponse<String> data, ImageView iv_isPraise
            , TextView tv_praiseCount, int position) {
        // Mirror of praiseResult: marks the item unliked and lowers a plain numeric count by one,
        // "13" becoming "12", leaving abbreviated counts unchanged.
        List<BaiTaiBean.DataBean> listData = recyclerView.getAdapter().getData();
        listData.get(position).setIspraised(0);
        String praiseNum = listData.get(position).getPraiseNum();
        if (!TextUtils.isEmpty(praiseNum)) {
            if (praiseNum.contains("W") || praiseNum.contains("wukong")) {
                tv_praiseCount.setText(praiseNum);
                listData.get(position).setPraiseNum(praiseNum);
            } else {
                int count = Integer.parseInt(listData.get(position).getPraiseNum());
                count = count - 1;
                listData.get(position).setPraiseNum(count + "");
                tv_praiseCount.setText(count + "");
            }
        }
        iv_isPraise.setImageResource(R.mipmap.icon_al_praise_normal);
    }

    @Override
    public void showPraiseError(String message) {
        // Goes through showError, so a failed like can also bring up the no-network layout if
        // nothing has loaded.
        showError(message);
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Shared by the back key and the header's left icon: returns result code 17 to the caller and
     * closes without a transition animation.
     */
    private void finishActivity() {
        setResult(17);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Loading state: overlay visible with an animated GIF, whose source data Glide keeps in its
     * disk cache.
     */
    private void showLoadingLayout() {
        fl_empty.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.GONE);
        iv_empty.setVisibility(View.VISIBLE);
        Glide.with(this).asGif().load(R.drawable.loading)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(iv_empty);
    }

    /**
     * No-network state: overlay visible with the tappable retry layout, which calls click.
     */
    private void showNotNetLayout() {
        fl_empty.setVisibility(View.VISIBLE);
        ll_no_network.setVisibility(View.VISIBLE);
        iv_empty.setVisibility(View.GONE);
    }

    /**
     * Hides the whole overlay once any data arrives.
     */
    private void dismissLayout() {
        fl_empty.setVisibility(View.GONE);
        ll_no_network.setVisibility(View.GONE);
        iv_empty.setVisibility(View.GONE);
    }

}
