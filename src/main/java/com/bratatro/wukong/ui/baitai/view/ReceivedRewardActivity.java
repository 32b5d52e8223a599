/*
 * Lists note rewards that can be exchanged and sends the chosen one to the server. initView shows
 * a dialog and asks the presenter for the list. getNoteReward stores the data, builds the adapter
 * and hooks item clicks to it. click reads the selected position and asks the presenter to receive
 * that reward. receiveResult opens ReceivedSuccessActivity with the result and closes this screen,
 * while showError hides the dialog after a failed call.
 */
package com.bratatro.wukong.ui.baitai.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.baitai.adapter.ReceivedRewardAdapter;
import com.bratatro.wukong.ui.baitai.contract.BaiTaiContract;
import com.bratatro.wukong.ui.baitai.model.NoteRewardBean;
import com.bratatro.wukong.ui.baitai.model.NoteRewardModel;
import com.bratatro.wukong.ui.baitai.model.RewardResultBean;
import com.bratatro.wukong.ui.baitai.presenter.NoteRewardPresenter;
import com.bratatro.wukong.ui.usercenter.widget.MyListView;

import java.util.List;

public class ReceivedRewardActivity extends CoreBaseActivity<NoteRewardPresenter, NoteRewardModel> implements BaiTaiContract.NoteRewardView {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.myListView)
    MyListView myListView;

    /**
     * The same list the adapter shows, so a position from the adapter indexes into it directly.
     */
    private List<NoteRewardBean.DataBean> datas;
    private ReceivedRewardAdapter<NoteRewardBean.DataBean> adapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());

        showDialog();
        mPresenter.getNoteReward();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_received_reward_layout;
    }

    @OnClick({R.id.btn_received})
    public void click(View view) {
        if (view.getId() == R.id.btn_received) {
           // There is no adapter until the list has loaded, so earlier clicks are ignored.
           if (adapter == null) {
               return;
           }
           int posion= adapter.getSelectedPositon();
           // The adapter returns -1 when no item is selected, so a toast is shown and no request
           // is sent.
           if(posion==-1){
               showToast("请选择兑换商品");
               return;
           }
           // The id is passed as a String together with the goods name. The dialog stays up until
           // receiveResult or showError dismisses it.
           mPresenter.receiveNoteReward(""+datas.get(posion).getId(),datas.get(posion).getGoodsName());
           showDialog();
        }
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
        dialogDismiss();
    }

    @Override
    public void getNoteReward(NoteRewardBean noteRewardBean) {
        datas=noteRewardBean.getData();
        dialogDismiss();
        // The adapter is created only after data arrives, and the null check in click relies on
        // that.
        adapter = new ReceivedRewardAdapter<NoteRewardBean.DataBean>(mContext, noteRewardBean.getData());
        myListView.setAdapter(adapter);
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An item click only marks the selection in the adapter. Nothing is sent until
                // btn_received is pressed.
                adapter.setItemClick(position);
            }
        });
    }

    @Override
    public void receiveResult(RewardResultBean resultBean) {
        dialogDismiss();
        Intent intent=new Intent(mContext,ReceivedSuccessActivity.class);
        // The result goes in the "data" extra, which ReceivedSuccessActivity reads back with
        // getSerializableExtra.
        intent.putExtra("data",resultBean.getData());
        startActivity(intent);
        finish();
    }

    @Override
    public Context getContext() {
        return null;
    }
}
