/*
 * Shows the user's published notes in a two-column staggered list with paging, praise toggling and
 * multi-select deletion. Pages from NotePublishPresenter arrive in getData, where page 1 replaces
 * the list and later pages append, and isRefresh carries that choice from the request to the
 * result. Selection lives in map, keyed by adapter position and written by NotePublishAdapter.
 * getSelected turns the selection into ids and sets MyNotesActivity's static currentStatus and its
 * right-hand button, and show() sends those ids for deletion. Praise results from PraisePresenter
 * update the tapped row in place.
 */
package com.bratatro.wukong.ui.usercenter.view.frag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.base.CoreBaseFragment;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.mvp.PraisePresenter;
import com.bratatro.wukong.mvp.PraiseView;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.PraiseAndCollectEntry;
import com.bratatro.wukong.ui.baitai.view.PublishNotesActivity;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.NotePublishBean;
import com.bratatro.wukong.ui.usercenter.model.NotePublishModel;
import com.bratatro.wukong.ui.usercenter.presenter.NotePublishPresenter;
import com.bratatro.wukong.ui.usercenter.view.MyNotesActivity;
import com.bratatro.wukong.utils.AnimUtils;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotePublishFragment extends CoreBaseFragment<NotePublishPresenter, NotePublishModel> implements UserCenter.NotePublishView, PraiseView{
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    /**
     * True when the pending request is for page 1, which tells getData to replace the list rather
     * than append to it.
     */
    private boolean isRefresh;
    PromptDialog dialog ;
    /**
     * Adapter position mapped to a selected flag. Positions go stale when the list changes, so it
     * is cleared on every replacing reload and when selection mode ends.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    /**
     * Position of the item whose detail page was last opened, used by the noteImage event.
     */
    int detailPositon;
    /**
     * Ids of the selected notes as of the last getSelected call; show() deletes these.
     */
    private List<String> ids = new ArrayList<>();
    PraisePresenter praisePresenter;
    /**
     * Closes the loading dialog before showing the message, so a failed request doesn't leave the
     * dialog open.
     */
    @Override
    public void showError(String errorMsg) {
        dialogDismiss();
        showToast(errorMsg);
    }

    @Override
    protected void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Created with this fragment as its view, so outcomes arrive at praiseResult,
        // disPraiseResult and showPraiseError.
        praisePresenter = new PraisePresenter(this);
        EmptyView emptyView ;
        if(Utils.isOldUserType()){
            emptyView = new EmptyView(mContext);
            emptyView.setImageView(R.mipmap.icon_note_empty);
            emptyView.setTextView("您还没随笔,动动小手发布一条吧",10,12);
            emptyView.setTextOnClickListener(() -> startActivity(new Intent(mContext, PublishNotesActivity.class)));
        }else{
            emptyView = new EmptyView(getActivity(), R.mipmap.icon_note_empty, "您还没有发布过随笔");
        }
        // Each of the two columns gets half the screen width minus 16dp. For example, a 1080px
        // screen at density 3 gives 540 - 48 = 492px.
        int imgWidth = ((BaseActivity)getActivity()).screenWidth/2 - DisplayUtils.dp2px(mContext, 16);
        recyclerView.init(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL),new NotePublishAdapter(this,R.layout.fragment_note_publish_layout,imgWidth)).openRefresh().setEmptyView(emptyView).openLoadMore(10, new CoreRecyclerView.addDataListener() {
            @Override
            public void addData(int pagerNumber) {
                // Page 1 comes from pull-to-refresh and later pages from scrolling to the end.
                // getData reads this flag when the result arrives.
                if(pagerNumber==1){
                    isRefresh = true;
                }else{
                    isRefresh = false;
                }
                mPresenter.getData(pagerNumber);
            }
        });
        showDialog();
        // This first load goes straight to the presenter rather than through the listener, so
        // isRefresh keeps its default false. The result is therefore appended to the empty list,
        // and setStatus is not run.
        mPresenter.getData(1);
        // sync praise state changed on the detail page back into the list
        mPresenter.mRxManager.on("noteImage",obj -> {
            // detailPositon was set by the adapter when the detail page opened, so the event
            // updates that item.
            PraiseAndCollectEntry praiseAndCollectEntry = (PraiseAndCollectEntry) obj;
            ((NotePublishBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon)).setPraise(praiseAndCollectEntry.isPraise());
            // Counts of 10000 or more leave the stored number and display text unchanged; only the
            // praise flag is updated for them.
            if(praiseAndCollectEntry.getPraiseCount()<10000){
                ((NotePublishBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon)).setPraiseNum(praiseAndCollectEntry.getPraiseCount());
                ((NotePublishBean.DataBean) recyclerView.getAdapter().getData().get(detailPositon)).setPraiseNumDisplay(""+praiseAndCollectEntry.getPraiseCount());
            }
            recyclerView.getAdapter().notifyItemChanged(detailPositon);

        });
    }

    @Override
    public void getData(NotePublishBean entity) {
        if(isRefresh){
            // A fresh list invalidates stored positions, so setStatus clears the selection and
            // returns to EDIT_STATUS with the 编辑 label.
            recyclerView.getAdapter().setNewData(entity.getData());
            setStatus();
        }else{
            recyclerView.getAdapter().addData(entity.getData());
        }
        dialogDismiss();
    }
    /**
     * The result flag isn't checked. Page 1 is reloaded either way, which also resets the
     * selection through setStatus.
     */
    @Override
    public void deleteResult(boolean b) {
        isRefresh = true;
        mPresenter.getData(1);
    }

    /**
     * Sets every item's shown flag, which controls the selection mark's visibility, then rebinds
     * all rows. Hiding the marks also drops the selection.
     */
    public void notifyData(boolean b){
        for(NotePublishBean.DataBean dataBean : (List<NotePublishBean.DataBean>) recyclerView.getAdapter().getData()){
            dataBean.setShown(b);
        }
        if(!b){
            clearMap();
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }
    private void clearMap(){
        if(map != null){
            map.clear();
        }
    }
    /**
     * Collects the ids of the map's true entries by looking each position up in the adapter's
     * data. Any selection gives a red 删除 button with DELETE_STATUS; none gives a grey 取消 button
     * with CANCEL_STATUS. The host activity must be a MyNotesActivity for the cast.
     */
    final List<String> getSelected(){
        ids.clear();
        for (Map.Entry<Integer, Boolean> entry : map.entrySet()) {
            if(entry.getValue()){
                Integer positon = entry.getKey();
                NotePublishBean.DataBean dataBean = (NotePublishBean.DataBean) recyclerView.getAdapter().getData().get(positon);
                ids.add(dataBean.getId());
            }
        }
        TextView view = ((MyNotesActivity) getActivity()).getRightTextView();
        if(ids.size() > 0){
            view.setText("删除");
            view.setTextColor(Color.RED);
            MyNotesActivity.currentStatus = MyNotesActivity.DELETE_STATUS;
        }else{
            view.setText("取消");
            view.setTextColor(getResources().getColor(R.color.color_8E9091));
            MyNotesActivity.currentStatus = MyNotesActivity.CANCEL_STATUS;
        }
        return ids;
    }

    /**
     * The dialog is created once and reused, and each call installs a new confirm listener.
     */
    public void show(){
        if(dialog == null){
            dialog = new PromptDialog(mContext);
        }
        dialog.show();
        dialog.setTitle("确定删除所选随笔吗？");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
            @Override
            public void onConfirm(View view) {
                // Joins the ids with commas and drops the trailing comma, so ["12","15"] becomes
                // "12,15," and then "12,15".
                StringBuilder sb = new StringBuilder();
                for (String id : ids) {
                    sb.append(id).append(",");
                }
                String s = sb.toString().trim();
                mPresenter.delete(s.substring(0,s.length()-1));
                showDialog();
            }
        });
    }
    private void setStatus(){
        MyNotesActivity.currentStatus = MyNotesActivity.EDIT_STATUS;
        TextView view = ((MyNotesActivity) getActivity()).getRightTextView();
        view.setText("编辑");
        view.setTextColor(getResources().getColor(R.color.color_8E9091));
        map.clear();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // currentStatus is static on MyNotesActivity, so it is reset here to keep a later screen
        // from starting in a selection state.
        MyNotesActivity.currentStatus = MyNotesActivity.EDIT_STATUS;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recyclerview_layout;
    }


    /**
     * Marks the row praised and raises a plain numeric count by one, so "27" becomes "28". Text
     * containing "W" or "wukong" is kept as it is. The views are the ones the adapter captured
     * when the row was tapped.
     */
    @Override
    public void praiseResult(CoreDataResponse<String> coreDataResponse, ImageView iv_praise, TextView tv_praiseNum, int position) {
        List<NotePublishBean.DataBean> data = recyclerView.getAdapter().getData();
        data.get(position).setPraise(1);
        String praiseNumDisplay = data.get(position).getPraiseNumDisplay();
        if(!TextUtils.isEmpty(praiseNumDisplay)){
            if(!praiseNumDisplay.contains("W") && !praiseNumDisplay.contains("wukong")){
                int i = Integer.parseInt(data.get(position).getPraiseNumDisplay()) + 1;
                data.get(position).setPraiseNumDisplay(i+"");
                tv_praiseNum.setText(i+"");
            }else{
                tv_praiseNum.setText(praiseNumDisplay);
                data.get(position).setPraiseNumDisplay(praiseNumDisplay);
            }
        }
        AnimUtils.praiseAnim(iv_praise,R.mipmap.icon_al_praise_selected);
    }

    /**
     * Mirrors praiseResult: it clears the flag, lowers a plain numeric count by one, and sets the
     * normal icon directly without the animation.
     */
    @Override
    public void disPraiseResult(CoreDataResponse<String> coreDataResponse, ImageView iv_praise, TextView tv_praiseNum, int position) {
        List<NotePublishBean.DataBean> data = recyclerView.getAdapter().getData();
        data.get(position).setPraise(0);
        String praiseNumDisplay = data.get(position).getPraiseNumDisplay();
        if(!TextUtils.isEmpty(praiseNumDisplay)){
            if(!praiseNumDisplay.contains("W")&& !praiseNumDisplay.contains("wukong")){
                int i = Integer.parseInt(data.get(position).getPraiseNumDisplay()) - 1;
                data.get(position).setPraiseNumDisplay(i+"");
                tv_praiseNum.setText(i+"");
            }else{
                tv_praiseNum.setText(praiseNumDisplay);
                data.get(position).setPraiseNumDisplay(praiseNumDisplay);
            }
        }
        iv_praise.setImageResource(R.mipmap.icon_al_praise_normal);
    }

    /**
     * Routes praise failures through showError, so the loading dialog is dismissed as well.
     */
    @Override
    public void showPraiseError(String msg) {
        showError(msg);
    }
}
