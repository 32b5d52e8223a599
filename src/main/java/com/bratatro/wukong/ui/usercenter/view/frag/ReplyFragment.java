/*
 * Lists the user's replies of one kind, chosen by the int type passed through generateFragment,
 * with paging and pull-to-refresh. The first request waits until the view exists and the pager
 * reports the fragment visible, so tabs that are never shown don't load. Results arrive in
 * getData, where isRefresh, set from the requested page number, chooses between replacing and
 * appending.
 */
package com.bratatro.wukong.ui.usercenter.view.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseFragment;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.main.model.MyReplyBean;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.NoteReplyModel;
import com.bratatro.wukong.ui.usercenter.presenter.NoteReplyPresenter;

public class ReplyFragment extends CoreBaseFragment<NoteReplyPresenter, NoteReplyModel> implements UserCenter.NoteReplyView {
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    /**
     * Both this flag and isUIVisible must be true for lazyLoad to fire, and both are reset once it
     * does.
     */
    private boolean isViewCreated;
    private boolean isUIVisible;
    private boolean isRefresh;
    private int type;

    @Override
    protected void initUI(View view, @Nullable Bundle savedInstanceState) {
        isViewCreated = true;
        // Read from the arguments set by generateFragment. initData also uses type to choose the
        // empty view.
        type=getArguments().getInt("type");
        lazyLoad();
    }

    /**
     * Stores type in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static ReplyFragment generateFragment(int type){
        ReplyFragment replyFragment = new ReplyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        replyFragment.setArguments(bundle);
        return replyFragment;
    }
    /**
     * Called by the pager when this page's visibility changes. Becoming visible may trigger the
     * deferred first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            isUIVisible = true;
            lazyLoad();
        }else{
            isUIVisible = false;
        }
    }
    /**
     * Resetting both flags makes the load run only once per created view. Later visibility changes
     * do nothing until initUI runs again.
     */
    private void lazyLoad(){
        if(isViewCreated && isUIVisible){
            showDialog();
            // isRefresh is still false on first use, so this page is appended to the empty list.
            mPresenter.getData(1,type);
            isViewCreated = false;
            isUIVisible = false;
        }
    }

    @Override
    protected void initData() {
        EmptyView emptyView;
        // Type 2 uses the note icon and other types use the topic reply icon; the message is the
        // same for both.
        if(type ==2){
            emptyView = new EmptyView(getActivity(), R.mipmap.icon_note_empty, "走过千山万水，也并未留下只言片语~");
        }else{
            emptyView = new EmptyView(getActivity(), R.mipmap.icon_topic_reply_empty, "走过千山万水，也并未留下只言片语~");
        }
        recyclerView.init(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL,false),new ReplyAdapter(this,R.layout.fragment_note_reply_layout)).setEmptyView(emptyView).openLoadMore(10, new CoreRecyclerView.addDataListener() {
            @Override
            public void addData(int pagerNumber) {
                // Page 1 comes from pull-to-refresh and later pages from scrolling to the end.
                // getData reads the flag when the result arrives.
                if(pagerNumber==1){
                    isRefresh = true;
                }else{
                    isRefresh = false;
                }
                mPresenter.getData(pagerNumber,type);
            }
        }).openRefresh();
    }

    @Override
    public void getData(MyReplyBean entity) {
        if(isRefresh){
            recyclerView.getAdapter().setNewData(entity.getData());
        }else{
            recyclerView.getAdapter().addData(entity.getData());
        }
        dialogDismiss();
    }


    /**
     * Page 1 is reloaded, replacing the list, only when the delete succeeded.
     */
    @Override
    public void deleteResult(boolean b) {
        dialogDismiss();
        if(b){
            isRefresh = true;
            mPresenter.getData(1,type);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }

    /**
     * Only shows the message; the loading dialog is left as it is.
     */
    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }
}
