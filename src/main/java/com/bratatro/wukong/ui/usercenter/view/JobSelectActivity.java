/*
 * Shows a fixed list of occupations, marks the one passed in the job extra, and returns the tapped
 * entry to the caller. The constructor builds one JobSelectBean per jobs entry, so list positions
 * match array indexes. initView relies on that match to flag the current job. It then fills a
 * vertical list whose rows show the check image only for selected beans. Tapping a row puts that
 * bean under result and finishes with RESULT_OK.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.usercenter.model.JobSelectBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 职业选择
 */
public class JobSelectActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;

    /**
     * This order sets both the order shown on screen and the index used to set the selected flag.
     */
    String[] jobs = {"公务员","白领","学生","职员","私营","金融","户外","工厂","家居","IT","互联网","销售","教师","服务员","会计","工程师","美容美发","其他"};
    private List<JobSelectBean> jobSelectBeans = new ArrayList<>();
    public JobSelectActivity() {
        for (int i = 0; i < jobs.length; i++) {
            JobSelectBean bean = new JobSelectBean();
            bean.setJobName(jobs[i]);
            jobSelectBeans.add(bean);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        String job = getIntent().getStringExtra("job");
        for (int i = 0; i < jobs.length; i++) {
            // The match is exact and case-sensitive; a job not in the array leaves every row
            // unselected.
            if( job.equals(jobs[i])){
                jobSelectBeans.get(i).setSelected(true);
            }
        }

        headBar.setLeftImageClickListener(view -> finish());

        recyclerView.init(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false),
                new BaseQuickAdapter<JobSelectBean, BaseViewHolder>(R.layout.job_select_item_layout) {

                    @Override
                    protected void convert(BaseViewHolder helper, JobSelectBean item) {
                        helper.setVisible(R.id.image,item.isSelected());
                        helper.setText(R.id.tv_jobName,item.getJobName());
                    }
                }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                // The cast lets the bean travel in the intent as a Serializable extra, which the
                // caller reads back under result.
                intent.putExtra("result",(Serializable) jobSelectBeans.get(position));
                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });
        // Passes the same list the click handler indexes, so a row position maps straight to
        // jobSelectBeans.
        recyclerView.getAdapter().setNewData(jobSelectBeans);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_select_layout;
    }
}
