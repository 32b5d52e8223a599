/*
 * Shows a list of system messages passed in through the launching intent and can reload that list
 * from the local message store. initView resets the unread count, wires the back icon and the
 * adapter, takes the serialized list from the "data" extra and scrolls to its last item.
 * notifyDataSetChanged() starts a background query. Its result is copied into the list kept in
 * systemMessageBeans, and then the adapter is told to redraw.
 */
package com.bratatro.wukong.ui.main.view;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.main.model.SystemDBHelp;
import com.bratatro.wukong.ui.main.model.SystemMessageBean;
import com.bratatro.wukong.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SystemMessageDetailActivity extends BaseActivity {
    @BindView(R.id.head_bar)
    HeadBar headBar;
    @BindView(R.id.system_message)
    CoreRecyclerView system_message;
    private ArrayList<SystemMessageBean> systemMessageBeans;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Opening this screen sets the stored unread count to zero before any message is shown.
        Utils.putUnReadMsgCount(0);
        headBar.setLeftImageClickListener(v -> finish());
        system_message.init(new LinearLayoutManager(mContext), new BaseQuickAdapter<SystemMessageBean, BaseViewHolder>(R.layout.system_message_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, SystemMessageBean item) {
                Glide.with(mContext).load(R.mipmap.icon_sys_msg).into((ImageView) helper.getView(R.id.iv_icon));
                helper.setText(R.id.tv_time, item.getTime());
                helper.setText(R.id.tv_content, item.getContent());
            }
        });
        // The extras must carry an ArrayList under "data". This field keeps it so that a later
        // refresh can clear and refill it before notifying the adapter.
        systemMessageBeans = (ArrayList<SystemMessageBean>) getIntent().getExtras().getSerializable("data");
        system_message.getAdapter().setNewData(systemMessageBeans);
        // Scrolls to the newest entry at the end of the list, for example position 4 when five
        // messages arrived.
        system_message.getRecyclerView().scrollToPosition(systemMessageBeans.size() - 1);
    }

    public void notifyDataSetChanged() {
        new MyAsyncTask(this).execute();
    }

    static class MyAsyncTask extends AsyncTask<Void, Void, List<SystemMessageBean>> {
        /**
         * A weak reference lets the activity be collected while the query runs. Both callbacks
         * check it and drop the work once the activity is gone.
         */
        private WeakReference<SystemMessageDetailActivity> reference;

        public MyAsyncTask(SystemMessageDetailActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        protected List<SystemMessageBean> doInBackground(Void... voids) {
            if (reference.get() == null) return null;
            return SystemDBHelp.queryAll(reference.get());
        }

        @Override
        protected void onPostExecute(List<SystemMessageBean> systemMessageBeans) {
            super.onPostExecute(systemMessageBeans);
            if (reference.get() == null) return;
            SystemMessageDetailActivity activity = reference.get();
            // Clears and refills the existing list instead of replacing it, then notifies the
            // adapter and scrolls to the last row of the new result.
            activity.systemMessageBeans.clear();
            activity.systemMessageBeans.addAll(systemMessageBeans);
            activity.system_message.getAdapter().notifyDataSetChanged();
            activity.system_message.getRecyclerView().scrollToPosition(systemMessageBeans.size() - 1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message_layout;
    }
}
