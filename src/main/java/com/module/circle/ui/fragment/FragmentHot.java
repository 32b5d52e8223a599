/*
 * Shows one page type of a theme's discussion feed in a pull-to-refresh list, with paging, inline
 * video cleanup, and comment, reply and delete actions. One PagingBean, BEAN, is shared by every
 * request. Refresh paths reset it to the first page in refresh mode and load-more moves it
 * forward, and getTopicCircleList reads its mode to decide whether a response replaces or extends
 * the adapter rows. Adapter callbacks go through optionCommentDeal either to the delete popup or
 * to createComment, whose send listener picks the post endpoint, and every successful write
 * reloads the list from page one. Video players are released on pause, when the view is destroyed,
 * and when a row holding the playing video is detached outside fullscreen.
 */
package com.module.circle.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseFragment;
import com.module.circle.R;
import com.module.circle.databinding.FragmentTopicCircleBinding;
import com.module.circle.entity.newbeans.InformalCommentsDetailsData;
import com.module.circle.popup.CustomCommentsBottomPopup;
import com.module.circle.popup.CustomDeleteBottomPopup;
import com.module.circle.popup.MoreCommentPopupWindow;
import com.module.circle.ui.adapter.EssaysCommentsAdapter;
import com.module.circle.ui.adapter.HotAdapter;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.type.PagingBean;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.ui.player.GoodsDetailBannerPlayer;
import com.module.ui.recycler.decoration.RVItemDecoration;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.eventbus.EventBusKey;
import module.mivatra.common.eventbus.PublishSuccessEvent;

public class FragmentHot extends BaseFragment<FragmentTopicCircleBinding> {

    /**
     * Packs position and themeId into the arguments bundle that onBindView reads back; position is
     * later sent to the server as pageType.
     */
    public static FragmentHot newInstance(int position, String themeId) {
        FragmentHot fragmentHot = new FragmentHot();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("themeId", themeId);
        fragmentHot.setArguments(args);
        return fragmentHot;
    }

    private CustomCommentsBottomPopup mCommentPopup = null;                         //评论弹窗
    private CustomDeleteBottomPopup mDeletePopup = null;
    private HotAdapter mCommentAdapter = null;                                     //轻随笔
    /**
     * Paging state shared by every list request; its refresh flag tells onSuccess and onError
     * whether the response replaces the list or is appended to it.
     */
    private PagingBean BEAN = null;                                                     //分页
    private String themeId;
    /**
     * Sent as pageType in the list request; it defaults to 1 when the bundle has no position.
     */
    private int fragmentPosition;
    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_topic_circle;
    }
    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        // A saved state bundle takes priority, and the creation arguments are used only when there
        // is none, so both are read with the same keys.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        if (savedInstanceState != null) {
            themeId = savedInstanceState.getString("themeId");
            fragmentPosition = savedInstanceState.getInt("position",1);
        }
        // Created here, before the refresh listener is attached, so refresh and load-more
        // callbacks always find a paging object.
        BEAN = new PagingBean();
        mBinding.mRefreshView.setOnRefreshLoadMoreListener(REFRESH_LISTENER);           //刷新
        mCommentPopup = new CustomCommentsBottomPopup (mContext);
        mDeletePopup = new CustomDeleteBottomPopup(mContext);
        // The builder results are not kept; asCustom sets up the two stored popup instances so
        // that later show() calls on them work, and the comment popup opens the soft keyboard on
        // its own.
        new XPopup.Builder(getContext()).autoOpenSoftInput(true).asCustom(mCommentPopup);
        new XPopup.Builder(getContext()).asCustom(mDeletePopup);
        initRecyclerView();                                                             //初始化评论列表
        // getStatusView is used later to switch between the loading, success and empty layouts
        // bound here.
        bindStatusView(mBinding.mRefreshView);                                  //底部状态
    }

    private void initRecyclerView() {

        // Vertical row divider in light grey, half a dip thick after conversion to pixels.
        RVItemDecoration decoration = new RVItemDecoration(LinearLayoutManager.VERTICAL, 0, Color.parseColor("#E5E5E5"), DensityUtils.dip2px(mContext, 0.5f));
        mBinding.mWaterRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mWaterRecyclerView.addItemDecoration(decoration);
        // The adapter starts empty; rows arrive only through getTopicCircleList.
        mCommentAdapter = HotAdapter.create(mContext, new ArrayList<>());
        mBinding.mWaterRecyclerView.setAdapter(mCommentAdapter);
        //子条目监听
        mBinding.mWaterRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //释放资源
                GoodsDetailBannerPlayer player = view.findViewById(R.id.mVideoPlayer);
                // Rows whose player view is hidden are skipped.
                if (player != null&&player.getVisibility()==View.GONE) {
                    return;
                }

                // Playback is released only when the detached row's data source contains the URL
                // the current global player is playing, so detaching other rows leaves playback
                // alone; a player in fullscreen is left running.
                if (player!=null&&Jzvd.CURRENT_JZVD != null &&
                        player.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    //全屏播放时不释放
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });

        // optionCommentDeal runs only when checkLogin returns true; otherwise the item action does
        // nothing more here.
        mCommentAdapter.initCommentListener((bean, position, childBean, childPosition, type) -> {
            if (checkLogin()) {
                optionCommentDeal(bean, position, childBean, childPosition, type);
            }
        });
        // Each callback reloads from the first page in refresh mode.
        mCommentAdapter.initMoreCommentCallback(new EssaysCommentsAdapter.OpenMoreCommentListener() {
            @Override
            public void openMoreComment(int position, InformalCommentsDetailsData.DataBean.ListBean listBean) {
                //更多评论
                MoreCommentPopupWindow.newInstance(mContext, 1,listBean.type, listBean, new MoreCommentPopupWindow.CommentCallback() {
                    @Override
                    public void deleteReply(InformalCommentsDetailsData.DataBean.ListBean bean) {
                        //删除评论回调
                        BEAN.setIsRefresh(true);
                        BEAN.initPageIndex();
                        getTopicCircleList();
                    }

                    @Override
                    public void likeComment(InformalCommentsDetailsData.DataBean.ListBean bean) {
                        //点赞回调
                        BEAN.setIsRefresh(true);
                        BEAN.initPageIndex();
                        getTopicCircleList();
                    }

                    @Override
                    public void commentSuccess(InformalCommentsDetailsData.DataBean.ListBean bean) {
                        //回复成功回调
                        BEAN.setIsRefresh(true);
                        BEAN.initPageIndex();
                        getTopicCircleList();
                    }
                });

            }
        });
    }


    /**
     * Becomes true after the first successful response, so onResume starts the initial load only
     * once; a failed first load leaves it false and the next resume tries again.
     */
    private boolean isLoaded;

    @Override
    public void onResume() {
        super.onResume();
        // Both orientation settings get the same value here and again in onPause.
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
        if (!isLoaded) {
            getStatusView().showLoadingLayout();
            getTopicCircleList();
        }
    }

    /**
     * Left empty; the first load starts from onResume instead.
     */
    @Override
    protected void initNetData(Bundle savedInstanceState) {

    }

    /**
     * 查询随笔评论列表
     */
    private void getTopicCircleList() {

        // Query parameters: the current user, pageType from the fragment position, the theme, and
        // BEAN's current page and page size.
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("userId", AccountManager.getPatientId());                              //用户id
        raw.put("pageType", fragmentPosition);                                                //页面类型
        raw.put("themeId", themeId);                                                    //主题标签id
        raw.put("currPage", BEAN.getPageIndex());                                       //当前页码
        raw.put("pageSize", BEAN.getPageSize());                                        //一页条目

        RxRestClient.builder()
                .url("mivatra-api/api/v2/themeDiscuss/list")
                .params(raw)
                .build()
                .get()
                .subscribeOn(Schedulers.io())                                          //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())                             //请求完成后在主线程更显UI
                .compose(JRxCompose.obj(InformalCommentsDetailsData.class))
                .subscribe(new BaseDisposableResponseObserver<InformalCommentsDetailsData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(InformalCommentsDetailsData bean) {
                        // In refresh mode the success layout is shown first and then replaced by
                        // the empty layout when no rows came back; otherwise the new rows replace
                        // all adapter data.
                        if (BEAN.isHeaderRefresh()) {
                            mBinding.mRefreshView.finishRefresh();
                            getStatusView().showSuccessLayout();

                            if (CheckUtil.isEmpty(bean.data.list)) {
                                getStatusView().showEmptyLayout();
                            } else {
                                mCommentAdapter.setNewInstance(bean.data.list);
                            }
                        } else {
                            getStatusView().showSuccessLayout();
                            // An empty page ends paging: the footer shows no more data and the
                            // page index stays advanced, so only a refresh or resetNoMoreData
                            // opens load-more again.
                            if (CheckUtil.isEmpty(bean.data.list)) {
                                mBinding.mRefreshView.finishLoadMoreWithNoMoreData();
                                return;
                            } else {
                                mCommentAdapter.addData(bean.data.list);
                                mBinding.mRefreshView.finishLoadMore();
                            }
                        }
                        isLoaded = true;
                    }
                    @Override
                    public void onError(int code, String msg) {
                        // A failed load-more steps the page index back, so the next load-more
                        // asks for the failed page again.
                        if (BEAN.isHeaderRefresh()) {
                            mBinding.mRefreshView.finishRefresh();
                            // The empty layout shows only when a refresh fails.
                            getStatusView().showEmptyLayout();
                        } else {
                            mBinding.mRefreshView.finishLoadMore();
                            BEAN.setPageIndex(BEAN.getPageIndex() - 1);
                        }
                    }
                });
    }

    /**
     * 下拉刷新接口
     */
    private final OnRefreshLoadMoreListener REFRESH_LISTENER = new OnRefreshLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Switches to append mode and moves to the next page; if that request fails, onError
            // subtracts one, so an index of 3 goes back to 2.
            BEAN.setIsRefresh(false);
            BEAN.addIndex();
            getTopicCircleList();
        }
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Back to the first page in refresh mode, so the response replaces every row.
            BEAN.setIsRefresh(true);
            BEAN.initPageIndex();
            getTopicCircleList();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.FULLSCREEN_ORIENTATION = 1;
        Jzvd.NORMAL_ORIENTATION = 1;
        // Any playback stops whenever the fragment leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        // Players are released before the base class destroys the view.
        Jzvd.releaseAllVideos();
        super.onDestroyView();
    }
    /**
     * 评论相关操作
     */
    private void optionCommentDeal(InformalCommentsDetailsData.DataBean.ListBean bean, int position,
                                   InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild childBean,
                                   int childPosition, int type) {
        // Both branches decide the same way: with no child it is a new top-level comment ("1"), a
        // child written by the current user opens the delete popup, and any other child gets a
        // reply ("2"); they differ only in which delete call runs.
        if (type == 1) {
            if (childBean == null) {
                createComment(bean, position, childBean, childPosition, "1", type);
            } else {
                //子评论
                if (childBean.replierId.equals(AccountManager.getPatientId())) {
                    //删除评论
                    mDeletePopup.show();
                    // Set after each show(), replacing the previous listener so the popup deletes
                    // only this child; under type 1 every deletion goes to the reply endpoint.
                    mDeletePopup.setOnClickListener((CustomDeleteBottomPopup.OnClickListener) popup -> {
                        deleteCommentReply(childBean.id);
                        popup.dismiss();
                    });
                } else {
                    //回复评论
                    createComment(bean, position, childBean, childPosition, "2", type);
                }
            }
        } else {
            if (childBean == null) {
                createComment(bean, position, childBean, childPosition, "1", type);
            } else {
                //子评论
                if (childBean.replierId.equals(AccountManager.getPatientId())) {
                    //删除评论
                    mDeletePopup.show();
                    mDeletePopup.setOnClickListener((CustomDeleteBottomPopup.OnClickListener) popup -> {
                        // replyType 0 marks a main comment, which has its own delete endpoint; any
                        // other value is deleted as a reply.
                        if (childBean.replyType == 0) {
                            deleteComment(childBean.id);
                        } else {
                            deleteCommentReply(childBean.id);
                        }
                        popup.dismiss();
                    });
                } else {
                    //回复评论
                    createComment(bean, position, childBean, childPosition, "2", type);
                }
            }
        }
    }
    /**
     * 创建评论弹窗
     */
    private void createComment(InformalCommentsDetailsData.DataBean.ListBean bean, int position,
                               InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild childBean,
                               int childPosition, String commentType, int type) {
        // Dismissing an open popup first, then showing it again, gives each action a freshly
        // opened popup.
        if (mCommentPopup.isShow()) mCommentPopup.dismiss();                            //如果已经弹出,则先取消
        mCommentPopup.show();
        // The hint and the send listener are applied 120 ms after show(); the listener is replaced
        // each time so it captures this call's item, child and types.
        mCommentPopup.postDelayed(() -> {

            if (commentType.equals("1")) {
                mCommentPopup.setHint(MessageFormat.format("评论 {0}", bean.nickName));
            } else {
                // A reply names the child's author and falls back to the item's nickname when
                // there is no child.
                mCommentPopup.setHint(MessageFormat.format("回复:{0}", childBean == null ? bean.nickName : childBean.replierName));
            }

            mCommentPopup.setOnClickListener((CustomCommentsBottomPopup.OnClickListener) content -> {
                // Routing: a comment on type 2 posts a new discussion through postComment; a
                // comment on type 1 sends discussType 1 and replyType 1; a reply on type 2 sends 2
                // and 1; a reply on type 1 sends 1 and 2. Any other type sends nothing, but the
                // text is still cleared.
                if (commentType.equals("1")) {
                    //评论
                    if (type == 2) {
                        postComment(bean.id, content);
                    } else if (type == 1) {
                        loadEssayCommentReply(1, 1, content, bean, childBean);
                    }
                } else {
                    //回复
                    if (type == 2) {
                        loadEssayCommentReply(2, 1, content, bean, childBean);
                    } else if (type == 1) {
                        loadEssayCommentReply(1, 2, content, bean, childBean);
                    }
                }
                // The input is cleared right after a send starts, before its request has finished.
                mCommentPopup.resetEditText();
            });
        }, 120);
    }

    /**
     * 评论回复接口
     *
     * @param content 回复内容
     */
    public void loadEssayCommentReply(int discussType, int replyType, String content, InformalCommentsDetailsData.DataBean.ListBean listBean,
                                      InformalCommentsDetailsData.DataBean.ListBean.ReplayPageBean.ListBeanChild childBean) {
        // replyType 1 targets a first-level entry at tier 1, and replyType 2 answers an existing
        // reply one tier deeper. Callers pass a non-null childBean whenever discussType or
        // replyType is 2, because those calls come only from replies to a child.
        popLoading(null);
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("discussType", discussType);                                                    //回复讨论类型
        raw.put("replyType", replyType);                                                        //回复类型
        if (replyType == 1) {
            // discussType 2 answers the child comment itself and addresses its author; otherwise
            // the item is the target and its author is the one replied to.
            if (discussType == 2) {
                //回复讨论id 当前是评论id
                raw.put("discussId", childBean.id);
                //被回复人id
                raw.put("byReplierId", childBean.replierId);
                //被回复人名称
                raw.put("byReplierName", childBean.replierName);
            } else {
                //回复讨论id 当前是随笔id
                raw.put("discussId", listBean.id);
                //被回复人id
                raw.put("byReplierId", listBean.userId);
                //被回复人名称
                raw.put("byReplierName", listBean.nickName);
            }
            //锁定楼层
            raw.put("tier", 1);
        } else {
            //回复评论id
            raw.put("discussId", childBean.discussId);
            //被回复人id
            raw.put("byReplierId", childBean.replierId);
            //被回复人名称
            raw.put("byReplierName", childBean.replierName);
            //被回复评论id
            raw.put("byReplyId", childBean.id);
            // Depth grows by one per reply, so answering a reply at tier 2 sends tier 3.
            raw.put("tier", childBean.tier + 1);
        }
        raw.put("content", content);                                                            //回复内容
        raw.put("replierHeadImg", AccountManager.getUserAvatar());                     //回复人头像
        raw.put("replierId", AccountManager.getPatientId());                           //回复人id
        raw.put("replierName", AccountManager.getUserNickName());                      //回复人名称
        // The body goes through raw(), while the other requests in this fragment use params().
        RxRestClient.builder()
                .url("mivatra-api/api/v2/reply/addReply")
                .raw(raw)
                .build()
                .post()
                .subscribeOn(Schedulers.io())                                          //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())                             //请求完成后在主线程更显UI
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        AlertUtil.showShort("评论成功");
                        // Reloads from page one in refresh mode and clears any earlier
                        // no-more-data footer, so load-more works again on the new list.
                        BEAN.initPageIndex();                                                   //初始化
                        BEAN.setIsRefresh(true);                                                //刷新
                        getTopicCircleList();                                           //随笔 列表
                        mBinding.mRefreshView.resetNoMoreData();                        //重置没有更多数据状态
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server message is shown as is, and the list is not reloaded.
                        AlertUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * 发表评论接口
     *
     * @param essayId 随笔id
     * @param content 内容
     */
    public void postComment(String essayId, String content) {
        // Adds a new top-level discussion to the item with id essayId for the current user;
        // success reloads the list the same way a reply does.
        popLoading(null);
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("content", content);                                               //内容
        raw.put("userId", AccountManager.getPatientId());                         //用户id
        raw.put("essayId", essayId);                                               //随笔id
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essayDiscuss/insert")
                .params(raw)
                .build()
                .post()
                .subscribeOn(Schedulers.io())                                          //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())                             //请求完成后在主线程更显UI
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        hideLoading();
                        AlertUtil.showShort("评论成功");
                        BEAN.initPageIndex();                                                   //初始化
                        BEAN.setIsRefresh(true);                                                //刷新
                        getTopicCircleList();                                           //随笔 列表
                        mBinding.mRefreshView.resetNoMoreData();                        //重置没有更多数据状态
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * 删除主评论
     *
     * @param id 评论id
     */
    public void deleteComment(String id) {
        // Deletes a main comment by its id for the current user; on success the list reloads from
        // page one in refresh mode.
        popLoading("删除中...");
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("userId", AccountManager.getPatientId());                         //用户id
        raw.put("id", id);                                                         //讨论id
        RxRestClient.builder()
                .url("mivatra-api/api/v2/essayDiscuss/delete")
                .params(raw)
                .build()
                .post()
                .subscribeOn(Schedulers.io())                                          //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())                             //请求完成后在主线程更显UI
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        hideLoading();
                        AlertUtil.showShort("删除成功");
                        BEAN.setIsRefresh(true);                                                //刷新
                        BEAN.initPageIndex();                                                   //初始化
                        getTopicCircleList();                                           //随笔 列表
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }

    /**
     * 删除评论回复
     *
     * @param replyId 回复id
     */
    private void deleteCommentReply(String replyId) {
        // Same flow as deleteComment, but sent to the reply endpoint with replyId.
        popLoading("删除中...");
        WeakHashMap<String, Object> raw = new WeakHashMap<>();
        raw.put("userId", AccountManager.getPatientId());                         //用户id
        raw.put("replyId", replyId);
        RxRestClient.builder()
                .url("mivatra-api/api/v2/reply/deleteReply")
                .params(raw)
                .build()
                .post()
                .subscribeOn(Schedulers.io())                                          //请求在新的线程
                .observeOn(AndroidSchedulers.mainThread())                             //请求完成后在主线程更显UI
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse bean) {
                        hideLoading();
                        AlertUtil.showShort("删除成功");
                        BEAN.setIsRefresh(true);                                                //刷新
                        BEAN.initPageIndex();                                                   //初始化
                        getTopicCircleList();                                           //随笔 列表
                    }

                    @Override
                    public void onError(int code, String msg) {
                        AlertUtil.showShort(msg);
                        hideLoading();
                    }
                });
    }

    @Override
    protected void bindEventBus() {
        // The observer is tied to this fragment's lifecycle. A topic publish event scrolls the
        // list to the top, and autoRefresh triggers the refresh listener, which reloads page one;
        // other event keys are ignored.
        LiveEventBus.get(PublishSuccessEvent.class).observe(this, publishSuccessEvent -> {
            if (publishSuccessEvent.eventKey== EventBusKey.PUBLISH_TOPIC_SUCCESS){
                mBinding.mWaterRecyclerView.scrollToPosition(0);
                mBinding.mRefreshView.autoRefresh();
            }
        });
    }

}
