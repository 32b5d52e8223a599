/*
 * Shows one note in full: the top image, an image pager, the text, the praise and read counts, a
 * short comment preview, and an endless two-column grid of recommended notes beneath them. The
 * start helpers pass the note id, and optionally the image used for a shared-element transition.
 * initView builds the header and grid and then fires three presenter requests. Their callbacks
 * (getNoteDetail, commentList, recommendData) fill the screen. Praise toggles on the note and on
 * grid items all return through praiseResult and disPraiseResult, which update the local counts
 * and record each change in recommendMap. onDestroy broadcasts that map so other screens can sync
 * their praise state.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import com.umeng.socialize.UMShareAPI;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.baitai.adapter.NoteDetailsAdapter;
import com.bratatro.wukong.ui.baitai.comment.CommentReplyPresenter;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.CommentBean;
import com.bratatro.wukong.ui.baitai.model.NoteDetailBean;
import com.bratatro.wukong.ui.baitai.model.NoteDetailModel;
import com.bratatro.wukong.ui.baitai.model.RecommendNoteBean;
import com.bratatro.wukong.ui.baitai.presenter.NoteDetailPresenter;
import com.bratatro.wukong.ui.baitai.widget.DeleteDialog;
import com.bratatro.wukong.ui.baitai.widget.ReplyView;
import com.bratatro.wukong.ui.usercenter.widget.MyListView;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives detail, comment and recommend callbacks from NoteDetailPresenter, and praise callbacks
 * from a separate PraisePresenter. It watches list layout changes to detect the soft keyboard, and
 * handles taps on the comment input and the comment-total label.
 */
public class NoteDetailActivity extends CoreBaseActivity<NoteDetailPresenter, NoteDetailModel> implements BaiTaiContract.NoteDetailView, PraiseView, View.OnLayoutChangeListener, View.OnClickListener {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.iv_top)
    ImageView iv_top;
    @BindView(R.id.ll_input)
    ReplyView replyView;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    private ViewPager viewPager;
    private TextView tv_count;
    private TextView tv_title;
    private TextView tv_author;
    private TextView tv_content;
    private TextView tv_publishDate;
    private TextView tv_detail_watchNum;
    private TextView tv_detail_praiseNum;
    private LinearLayout ll_detail_praise;
    private ImageView iv_detail_praise;
    private TextView tv_total_comment;
    private MyListView lv_comment;
    /**
     * Praise state of the shown note: -1 until the detail arrives, then 1 if praised and 0 if not.
     * The header praise button does nothing while it is -1.
     */
    private int praise = -1;
    private String id;
    private CommentReplyPresenter commentReplyPresenter;
    private DeleteDialog deleteDialog;
    /**
     * Set by the load-more callback: true for page 1, so recommendData replaces the grid; false
     * for later pages, so it appends. It starts true so the first page-1 request in getData
     * replaces the list.
     */
    private boolean isRefresh = true;
    PraisePresenter praisePresenter;
    /**
     * Praise changes made here, keyed by note id, with the new praise state and count. It is
     * posted to other screens from onDestroy.
     */
    private Map<Integer, PraiseAndCollectEntry> recommendMap = new HashMap<>();
    private boolean once;
    private TextView tv_input;
    private ImageView icon;
    /**
     * True while the top-level comment input opened from tv_input is showing. It is cleared when
     * the keyboard hides.
     */
    private boolean show;
    private int totalComment;
    private NoteDetailBean noteDetailBeans;
    /**
     * Display height of each pager page at screen width. An entry stays 0 until that page is
     * instantiated; onPageScrolled then uses defaultHeight instead.
     */
    private int[] imgHeights;
    /**
     * Pager height computed from the first image's aspect ratio. It is used as the initial height
     * and as the fallback for pages whose height is not yet known.
     */
    private int defaultHeight;
    private NoteDetailBean.DataBean data;
    /**
     * Local copy of the note's praise count. The praise callbacks add or subtract one without
     * reloading the detail.
     */
    private int praiseNum;

    /**
     * On Lollipop and later, when an image view is given, the view gets the transition name and
     * the activity starts with a shared-element animation. In that path the context must be an
     * Activity because of the cast. initView gives iv_top the same name, so the image appears to
     * fly into place.
     */
    public static void startThisActivity(Context context, String id, ImageView imageView, String path, int imgWidth, int imgHeight, String sharedElementName) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("path", path);
        intent.putExtra("imgWidth", imgWidth);
        intent.putExtra("imgHeight", imgHeight);
        intent.putExtra("sharedElementName", sharedElementName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && imageView != null) {
            imageView.setTransitionName(sharedElementName);
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context, imageView, sharedElementName).toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts without an image, so no transition name is passed and initView hides iv_top.
     */
    public static void startThisActivity(Context context, String id) {
        Intent intent = new Intent(context, NoteDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The note id drives every request on this screen: detail, comments, recommendations and
        // praise.
        id = getIntent().getStringExtra("id");
        String sharedElementName = null;
        try {
            sharedElementName = getIntent().getStringExtra("sharedElementName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        float w_h_rate = 0;
        if (sharedElementName == null) {
            iv_top.setVisibility(View.GONE);
        } else {
            String path = getIntent().getStringExtra("path");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iv_top.setTransitionName(sharedElementName);
            }
            int imgWidth = getIntent().getIntExtra("imgWidth", 0);
            int imgHeight = getIntent().getIntExtra("imgHeight", 0);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iv_top.getLayoutParams();
            layoutParams.width = screenWidth;
            // Float division never throws here. With imgHeight 0 the ratio becomes Infinity and
            // the height rounds to 0, which triggers the 4:3 fallback below. For example, 1080 /
            // (4/3f) = 810.
            w_h_rate = imgWidth * 1.0f / imgHeight;
            try {
                layoutParams.height = (int) (1.0f * screenWidth / w_h_rate);
                if (layoutParams.height == 0 || w_h_rate == 0) {
                    layoutParams.height = (int) (screenWidth / (4 / 3f));
                }
                iv_top.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Glide.with(mContext).load(path).error(R.drawable.icon_lb_default).placeholder(R.drawable.icon_lb_default).into(iv_top);
        }

        setHeadBarClick();
        View header = View.inflate(mContext, R.layout.note_detail_header_layout, null);
        viewPager = header.findViewById(R.id.viewPager);
        // Gives the pager the same height as iv_top, so the layout does not jump when the real
        // images replace the transition image.
        if (w_h_rate != 0) {
            viewPager.getLayoutParams().height = (int) (1.0f * screenWidth / w_h_rate);
        }
        tv_count = header.findViewById(R.id.tv_count);
        // Header views must be looked up before the grid is set up and getData runs, because the
        // callbacks write into them.
        showLoadingLayout();
        findView(header);

        replyView.observeSoftKeyboard(this);
        // Each column is half the screen minus 12dp. For example, on a 1080px screen at density 3
        // this is 540 - 36 = 504px.
        int itemWidth = (screenWidth / 2 - DisplayUtils.dp2px(mContext, 12));
        // Each grid cell sizes its image to the column width at the item's aspect ratio. For
        // example, a 600x800 image gives a ratio of 0.75 and a height of 504 / 0.75 = 672. Zero
        // sizes fall back to 4:3.
        recyclerView.init(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), new BaseQuickAdapter<RecommendNoteBean.DataBean, BaseViewHolder>(R.layout.dq_notes_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendNoteBean.DataBean item) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_img).getLayoutParams();
                layoutParams.width = itemWidth;
                try {
                    float w_h_rate = item.getImgWidth() * 1.0f / item.getImgHeight();
                    layoutParams.height = (int) (1.0f * itemWidth / w_h_rate);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so the fallback height and the layout params are applied
                    // even if the ratio computation failed.
                    if (layoutParams.height == 0 || item.getImgWidth() == 0) {
                        layoutParams.height = (int) (itemWidth / (4 / 3f));
                    }
                    helper.getView(R.id.iv_img).setLayoutParams(layoutParams);
                }
                Glide.with(mContext).load(item.getImageUrl1())
                        .error(R.drawable.icon_lb_default).placeholder(R.drawable.icon_lb_default).into((ImageView) helper.getView(R.id.iv_img));
                Glide.with(mContext).load(item.getUImageUrl()).transform(new GlideCircleTransform(mContext))
                        .placeholder(R.mipmap.icon_default2).error(R.mipmap.icon_default2).into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_author_name, item.getUserName());
                helper.setText(R.id.tv_topic, item.getTitle());
                helper.setText(R.id.tv_collectionCount, item.getPraiseNumDisplay());
                helper.setText(R.id.tv_create_time, item.getCreateTime());
                helper.setImageResource(R.id.iv_collection, item.getPraise() == 1 ? R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal);
                // The header view occupies adapter position 0, so subtracting 1 turns the adapter
                // position into an index into the adapter's data list. Passing a non-null TextView
                // tells the praise callbacks that this is a grid item, not the note itself.
                helper.getView(R.id.ll_praise).setOnClickListener(v -> {
                    if (item.getPraise() == 1) {
                        praisePresenter.disPraise(3, "" + item.getId(), ((ImageView) helper.getView(R.id.iv_collection)), ((TextView) helper.getView(R.id.tv_collectionCount)), helper.getAdapterPosition() - 1);
                    } else {
                        praisePresenter.praise(3, "" + item.getId(), ((ImageView) helper.getView(R.id.iv_collection)), ((TextView) helper.getView(R.id.tv_collectionCount)), helper.getAdapterPosition() - 1);
                    }
                });
                // Closes this screen before opening the tapped note, so recommended notes replace
                // one another instead of stacking. The image view is still passed along for the
                // transition.
                helper.getView(R.id.ll_item).setOnClickListener(v -> {
                    finish();
                    NoteDetailActivity.startThisActivity(mContext, "" + item.getId(), ((ImageView) helper.getView(R.id.iv_img)), item.getImageUrl1(), item.getImgWidth(), item.getImgHeight(), "dqRecommend");
                });
            }

        })
                .addHeaderView(header)
                .openLoadMore(10, new CoreRecyclerView.addDataListener() {
                    @Override
                    public void addData(int page) {
                        if (page == 1) {
                            isRefresh = true;
                        } else {
                            isRefresh = false;
                        }
                        mPresenter.getRecommendNotes(id, page);
                    }
                });
        ((StaggeredGridLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        praisePresenter = new PraisePresenter(NoteDetailActivity.this);
        // Another screen signals a successful comment on the bus with a boolean, and the comment
        // preview is reloaded when it is true.
        mPresenter.mRxManager.on("note_comment_success", (object) -> {
            boolean aBoolean = (boolean) object;
            if (aBoolean) {
                getCommentListData();
            }
        });
        recyclerView.getRecyclerView().addOnScrollListener(new RVScorllListener());
        recyclerView.addOnLayoutChangeListener(this);
        getData();
        commentReplyPresenter = new CommentReplyPresenter(NoteDetailActivity.this);
        deleteDialog = new DeleteDialog(this);
        // After deleting a comment or a reply, the preview is reloaded whatever the result, so the
        // list always reflects the server.
        deleteDialog.setOnDialogItemClickListener((id1, type, headerFlag, parentPosition) -> {
            if (type == DeleteDialog.COMMENT) {
                commentReplyPresenter.deleteComment(id1, CommentReplyPresenter.NOTE, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentResult(boolean success) {
                        super.deleteCommentResult(success);
                        getCommentListData();
                    }
                });
            } else if (type == DeleteDialog.COMMENT_REPLY) {
                commentReplyPresenter.deleteCommentReply(id1, new CommentReplyPresenter.CommentReplyResultImpl() {
                    @Override
                    public void deleteCommentReplyResult(boolean success) {
                        super.deleteCommentReplyResult(success);
                        getCommentListData();
                    }
                });
            }
        });
    }

    private void setHeadBarClick() {
        headBar.setLeftImageClickListener(v -> onBackPressed());
        headBar.setRightImageClickListener(v -> {
            // Sharing is possible only after the detail has loaded. The link is built from the
            // note id and the current user id, with the first image, title and content as the
            // share card.
            if (noteDetailBeans != null) {
                String imgUrl = noteDetailBeans.getData().getImageUrl1();
                String content = noteDetailBeans.getData().getContent();
                String title = noteDetailBeans.getData().getTitle();
                String type = "diaryShare";
                String link = "https://api.example/share/" + type + ".html?id=" + noteDetailBeans.getData().getId() + "&userId=" + Utils.getUserId();
                Log.i("TAG", "url==" + imgUrl);
                Log.i("TAG", "url==" + content);
                Log.i("TAG", "title==" + title);
                ShareUtils.getInstance().shareLink(this, title, content, link, imgUrl);
            }
        });
    }

    /**
     * Opens the loading dialog; getNoteDetail or showError closes it. It also asks for the first
     * three comments and page 1 of the recommendations.
     */
    private void getData() {
        showDialog();
        mPresenter.getData(id);
        mPresenter.getNoteCommentList(id, 1, 3);
        mPresenter.getRecommendNotes(id, 1);
    }

    private void findView(View header) {
        tv_title = header.findViewById(R.id.tv_title);
        tv_author = header.findViewById(R.id.tv_author);
        tv_content = header.findViewById(R.id.tv_content);
        tv_publishDate = header.findViewById(R.id.tv_publishDate);
        tv_detail_watchNum = header.findViewById(R.id.tv_detail_watchNum);
        tv_detail_praiseNum = header.findViewById(R.id.tv_detail_praiseNum);
        ll_detail_praise = header.findViewById(R.id.ll_detail_praise);
        iv_detail_praise = header.findViewById(R.id.iv_detail_praise);
        tv_total_comment = header.findViewById(R.id.tv_total_comment);
        lv_comment = header.findViewById(R.id.lv_comment);
        lv_comment.setFocusable(false);
        // Which method is called follows the current praise state. A null TextView marks the note
        // itself in the result callbacks, and position 0 is not used on that path.
        ll_detail_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (praise == 1) {
                    praisePresenter.disPraise(3, id, null, null, 0);
                } else if (praise == 0) {
                    praisePresenter.praise(3, id, iv_detail_praise, null, 0);
                }
            }
        });
        tv_input = header.findViewById(R.id.tv_input);
        icon = header.findViewById(R.id.icon);
        tv_input.setOnClickListener(this);
        // screenHeight is used as the scale for keyboard detection in onLayoutChange and as the
        // visible-range bound in the scroll listener.
        screenHeight = DisplayUtils.getScreenHeightPixels(this);
        Glide.with(this).load(Utils.getImageUrl())
                .placeholder(R.mipmap.icon_default2)
                .error(R.mipmap.icon_default2)
                .transform(new GlideCircleTransform(mContext))
                .into(icon);
        tv_total_comment.setOnClickListener(this);
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
        // Only replaces the screen with the no-network layout if the note itself never loaded.
        // Later failures, such as a failed praise, just show a toast.
        if (noteDetailBeans == null) {
            showNotNetLayout();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish its callback after a share screen
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        ShareUtils.getInstance().destroy();
        // "douQuanNote" gets the praise map only when something changed, while "dq_search_note"
        // always receives it, even when empty.
        if (recommendMap.size() > 0) {
            mPresenter.mRxManager.post("douQuanNote", recommendMap);
        }
        mPresenter.mRxManager.post("dq_search_note", recommendMap);
        super.onDestroy();
    }

    @Override
    public void getNoteDetail(NoteDetailBean noteDetailBeans) {
        dialogDismiss();
        this.noteDetailBeans = noteDetailBeans;
        dismissLayout();
        // Collects up to three images, skipping each slot whose URL is empty. The pager is only
        // set up when at least one image exists.
        List<ViewPagerBean> viewPagerBeans = new ArrayList<>(3);
        if (!TextUtils.isEmpty(noteDetailBeans.getData().getImageUrl1())) {
            ViewPagerBean bean = new ViewPagerBean();
            bean.path = noteDetailBeans.getData().getImageUrl1();
            bean.width = noteDetailBeans.getData().getImage1().getImgWidth();
            bean.height = noteDetailBeans.getData().getImage1().getImgHeight();
            viewPagerBeans.add(bean);
        }
        if (!TextUtils.isEmpty(noteDetailBeans.getData().getImageUrl2())) {
            ViewPagerBean bean = new ViewPagerBean();
            bean.path = noteDetailBeans.getData().getImageUrl2();
            bean.width = noteDetailBeans.getData().getImage2().getImgWidth();
            bean.height = noteDetailBeans.getData().getImage2().getImgHeight();
            viewPagerBeans.add(bean);
        }
        if (!TextUtils.isEmpty(noteDetailBeans.getData().getImageUrl3())) {
            ViewPagerBean bean = new ViewPagerBean();
            bean.path = noteDetailBeans.getData().getImageUrl3();
            bean.width = noteDetailBeans.getData().getImage3().getImgWidth();
            bean.height = noteDetailBeans.getData().getImage3().getImgHeight();
            viewPagerBeans.add(bean);
        }
        if (!viewPagerBeans.isEmpty()) {
            setViewPagerData(viewPagerBeans);
        }
        setHeaderData(noteDetailBeans.getData());
    }

    private void setViewPagerData(List<ViewPagerBean> viewPagerBeans) {
        // A limit of 2 keeps all pages (at most three) alive from any position, so each page's
        // height gets filled in imgHeights soon after setup.
        viewPager.setOffscreenPageLimit(2);
        tv_count.setText("1/" + viewPagerBeans.size());
        List<String> imgs = new ArrayList<>();
        for (ViewPagerBean bean : viewPagerBeans) {
            imgs.add(bean.path);
        }
        imgHeights = new int[viewPagerBeans.size()];
        // Height over width of the first image, times screen width. For example, an 800x600 image
        // gives 0.75 × 1080 = 810px.
        float w_h_rate = viewPagerBeans.get(0).height / (float) viewPagerBeans.get(0).width;
        w_h_rate *= 1.0f;
        defaultHeight = (int) (screenWidth * w_h_rate);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return viewPagerBeans.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                float w_h_rate = viewPagerBeans.get(position).height / (float) viewPagerBeans.get(position).width;
                w_h_rate = w_h_rate * 1.0f;
                // The page height is recorded when the page is created. onPageScrolled reads it to
                // size the pager smoothly between images.
                imgHeights[position] = (int) (w_h_rate * screenWidth);
                Glide.with(mContext).load(viewPagerBeans.get(position).path).error(R.drawable.icon_lb_default_).placeholder(R.drawable.icon_lb_default_).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = defaultHeight;
        viewPager.setLayoutParams(layoutParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // The last page has no neighbour to blend toward, so the height is left unchanged.
                if (i == imgHeights.length - 1) {
                    return;
                }
                // Blends the current and next page heights by the scroll offset. For example,
                // heights 810 and 1440 at offset 0.5 give 0.5 × 1440 + 0.5 × 810 = 1125. A zero
                // entry uses defaultHeight.
                int height = (int) (v * (imgHeights[i + 1] == 0 ? defaultHeight : imgHeights[i + 1]) + (1 - v) * (imgHeights[i] == 0 ? defaultHeight : imgHeights[i]));
                ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
                layoutParams.height = height;
                viewPager.setLayoutParams(layoutParams);
                iv_top.setVisibility(View.GONE);
            }

            @Override
            public void onPageSelected(int i) {
                tv_count.setText(i + 1 + "/" + viewPagerBeans.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private class ViewPagerBean {
        public String path;
        public int width;
        public int height;
    }

    /**
     * Keeps the detail praise state and count in fields, because the praise callbacks adjust them
     * locally after each toggle.
     */
    private void setHeaderData(NoteDetailBean.DataBean data) {
        this.data = data;
        tv_title.setText(data.getTitle());
        tv_author.setText(data.getUserName() + "的发布");
        tv_content.setText(data.getContent());
        tv_publishDate.setText(data.getCreateTime());
        praiseNum = data.getPraiseNum();
        tv_detail_praiseNum.setText(praiseNum + "");
        tv_detail_watchNum.setText("阅读" + data.getBrowseNum());
        praise = data.getPraise();
        iv_detail_praise.setImageResource(praise == 1 ? R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal);
    }

    @Override
    public void commentList(CommentBean commentBean) {
        // The total is kept so the comment label only opens the full comment list when comments
        // exist.
        totalComment = commentBean.getTotal();
        tv_total_comment.setText(String.format("评论%d", commentBean.getTotal()));
        if (commentBean != null && commentBean.getData() != null && commentBean.getData().size() != 0) {
            setCommentLayout(commentBean.getData());
        } else {
            setNotCommentLayout();
        }
    }

    /**
     * Tapping your own comment or reply offers deletion. Tapping someone else's opens the input:
     * type 3 targets the reply's discussion id, and type 2 targets the comment id. The send
     * listener is then installed so those types are handled.
     */
    private void setCommentLayout(List<CommentBean.DataBean> data) {
        lv_comment.setVisibility(View.VISIBLE);
        NoteDetailsAdapter adapter = new NoteDetailsAdapter(mContext, data, 2);
        lv_comment.setAdapter(adapter);
        adapter.setOnItemClickListener(new NoteDetailsAdapter.OnItemClickListener() {
            @Override
            public void onReplyItemClick(CommentBean.DataBean.ReplyListBean replyListBean, View v) {
                if (replyListBean.getReplierId().equals(Utils.getUserId())) {
                    deleteDialog.show(replyListBean.getId(), replyListBean.getContent(), DeleteDialog.COMMENT_REPLY);
                } else {
                    replyView.setEditTextHint(String.format("回复 %s:", replyListBean.getReplierName()), replyListBean.getDiscussId(), 3, replyListBean.getReplierId(), replyListBean.getReplierName());
                    replyView.showSoftInput(v, replyView, recyclerView.getRecyclerView());
                }
            }

            @Override
            public void onCommentItemClick(CommentBean.DataBean dataBean, View v, int position1) {
                if (data.get(position1).getUserId().equals(Utils.getUserId())) {
                    deleteDialog.show(data.get(position1).getId(), data.get(position1).getContent(), DeleteDialog.COMMENT);
                } else {
                    replyView.setEditTextHint(String.format("回复 %s:", data.get(position1).getUNickName()), data.get(position1).getId(), 2, dataBean.getUserId(), dataBean.getUNickName());
                    replyView.showSoftInput(v, replyView, recyclerView.getRecyclerView());
                }
            }
        });
        OnSendClickListener();
    }

    private void OnSendClickListener() {
        // The lambda parameter id shadows the field, so the note id is reached through
        // NoteDetailActivity.this. Type 1 posts a comment on the note and its result comes back in
        // addCommentResult. Types 2 and 3 post a reply through commentReplyPresenter.
        replyView.setOnSendClickListener((content, id, type, replierId, replierName) -> {
            showDialog();
            switch (type) {
                case 1:
                    mPresenter.addNoteComment(NoteDetailActivity.this.id, content);
                    break;
                case 2:
                case 3:
                    commentReplyPresenter.addCommentReply(id, CommentReplyPresenter.NOTE, content, replierId, replierName, new CommentReplyPresenter.CommentReplyResultImpl() {
                        @Override
                        public void addCommentReplyResult(boolean success) {
                            super.addCommentReplyResult(success);
                            if (success) {
                                if (replyView != null) {
                                    replyView.resetEditText();
                                }
                                getCommentListData();
                            }
                        }
                    });
                    break;
                default:

                    break;
            }
        });
    }

    /**
     * Always refetches only page 1 with three items, which is the preview size shown in the
     * header.
     */
    final void getCommentListData() {
        mPresenter.getNoteCommentList(id, 1, 3);
    }

    private void setNotCommentLayout() {
        lv_comment.setVisibility(View.GONE);
    }

    private void dismissLayout() {

    }

    private void showLoadingLayout() {

    }

    private void showNotNetLayout() {

    }

    @Override
    public void deleteCommentResult(boolean success) {

    }

    @Override
    public void addCommentResult(boolean success) {
        dialogDismiss();
        if (success) {
            if (replyView != null) {
                replyView.resetEditText();
            }
            getCommentListData();
            showToast("评论成功");
        }
    }

    /**
     * isRefresh is set by the last load-more page, or left true by the first request.
     */
    @Override
    public void recommendData(RecommendNoteBean recommendNoteBean) {
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(recommendNoteBean.getData());
        } else {
            recyclerView.getAdapter().addData(recommendNoteBean.getData());
        }
    }

    @Override
    public void praiseResult(CoreDataResponse<String> response, ImageView imageView, TextView textView, int position) {
        // A null TextView means the note itself was praised. The header count is bumped, the other
        // note screen is told over the bus, and the change is recorded under the parsed note id.
        // Otherwise the grid item at the given index is updated in place.
        if (textView == null) {
            praise = 1;
            AnimUtils.praiseAnim(imageView, R.mipmap.icon_al_praise_selected);
            praiseNum++;
            tv_detail_praiseNum.setText("" + praiseNum);
            PraiseAndCollectEntry praiseAndCollectEntry = new PraiseAndCollectEntry(1, praiseNum);
            mPresenter.mRxManager.post("noteImage", praiseAndCollectEntry);
            recommendMap.put(Integer.parseInt(id), praiseAndCollectEntry);
        } else {
            List<RecommendNoteBean.DataBean> data = recyclerView.getAdapter().getData();
            data.get(position).setPraise(1);
            int praiseNum = data.get(position).getPraiseNum() + 1;
            data.get(position).setPraiseNum(praiseNum);
            AnimUtils.praiseAnim(imageView, R.mipmap.icon_al_praise_selected);
            // Above 10000 the item's display text is used instead of the raw number.
            if (praiseNum > 10000) {
                textView.setText(data.get(position).getPraiseNumDisplay());
            } else {
                textView.setText(praiseNum + "");
            }
            PraiseAndCollectEntry praiseAndCollectEntry = new PraiseAndCollectEntry(1, praiseNum);
            recommendMap.put(data.get(position).getId(), praiseAndCollectEntry);
        }
    }

    @Override
    public void showPraiseError(String msg) {
        showError(msg);
    }

    @Override
    public void disPraiseResult(CoreDataResponse<String> response, ImageView imageView, TextView textView, int position) {
        // Mirrors praiseResult for removing a praise: state 0 and the count minus one, on either
        // the note or the grid item.
        if (textView == null) {
            praise = 0;
            iv_detail_praise.setImageResource(R.mipmap.icon_al_praise_normal);
            praiseNum--;
            tv_detail_praiseNum.setText("" + praiseNum);
            PraiseAndCollectEntry praiseAndCollectEntry = new PraiseAndCollectEntry(0, praiseNum);
            mPresenter.mRxManager.post("noteImage", praiseAndCollectEntry);
            recommendMap.put(Integer.parseInt(id), praiseAndCollectEntry);
        } else {
            List<RecommendNoteBean.DataBean> data = recyclerView.getAdapter().getData();
            data.get(position).setPraise(0);
            int praiseNum = data.get(position).getPraiseNum() - 1;
            data.get(position).setPraiseNum(praiseNum);
            imageView.setImageResource(R.mipmap.icon_al_praise_normal);
            if (praiseNum > 10000) {
                textView.setText(data.get(position).getPraiseNumDisplay());
            } else {
                textView.setText(praiseNum + "");
            }
            PraiseAndCollectEntry praiseAndCollectEntry = new PraiseAndCollectEntry(0, praiseNum);
            recommendMap.put(data.get(position).getId(), praiseAndCollectEntry);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_input:
                // Id 0 and type 1 make the next send a top-level comment on the note. The send
                // listener is installed here too, because setCommentLayout never runs when the
                // note has no comments.
                replyView.setEditTextHint("浏览千遍不如送上一言", 0, 1, null, null);
                replyView.showSoftInput(tv_input, replyView, recyclerView.getRecyclerView());
                OnSendClickListener();
                show = true;
                break;
            case R.id.tv_total_comment:
                // There is nothing to open before the note id is known or when the count is zero.
                if (TextUtils.isEmpty(id) || totalComment == 0) {
                    return;
                }
                Intent intent = new Intent(mContext, AllNoteCommentActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("id", id);
                intent.putExtra("total", totalComment);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The bottom edge moving up by more than a third of the screen means the keyboard opened.
        // Moving down by that much means it closed, which hides the input. For example, a 1920px
        // screen gives a 640px threshold.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > screenHeight / 3) { //监听底部距离
            // 软键盘弹出时不做处理
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > screenHeight / 3) {
            dismissInputView();
            show = false;
        }
    }

    class RVScorllListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            iv_top.setVisibility(View.GONE);
            int[] viewLocation = new int[2];
            tv_input.getLocationOnScreen(viewLocation);
            int x = viewLocation[0];
            int y = viewLocation[1];
            if (y < 0) {
                once = true;
            }
            if (y > 0 && y <= screenHeight) {
                if (show) {
                }
            }

            // When the first column shows the header again, a full rebind is posted rather than
            // run directly. RecyclerView rejects adapter changes made while it is scrolling or
            // computing layout.
            int[] ints = ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPositions(null);
            if (ints != null && ints[0] == 0 && recyclerView.getAdapter() != null) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (recyclerView != null) {
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    }
                });
            }
        }

    }

    /**
     * The margin is set after a post, so replyView has been measured and its height is real. This
     * keeps the list's end from being covered by the input.
     */
    private void showInputView() {
        replyView.setVisibility(View.VISIBLE);
        replyView.post(() -> {
            if (replyView != null && recyclerView != null) {
                int height = replyView.getHeight();
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.bottomMargin = height;
                recyclerView.setLayoutParams(params);
            }
        });
    }

    /**
     * Undoes showInputView: hides the input and gives the list its full height back.
     */
    private void dismissInputView() {
        replyView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.bottomMargin = 0;
        recyclerView.setLayoutParams(params);
    }

}
