/*
 * Collects a complaint about an institution and submits it through the presenter. initView
 * requests the institution's content. serviceContent then builds three pickers from the reply: a
 * single-select person grid, a multi-select service grid and a flow layout of treatment items.
 * Selections are kept in id-to-boolean maps, joined as comma-separated id strings when committing
 * or saving state, and reapplied from saved strings when content arrives. complaintResult shows a
 * dialog after a successful submission.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.ui.main.widget.ComplaintDialog;
import com.bratatro.wukong.ui.main.widget.FlowLayout;
import com.bratatro.wukong.ui.main.widget.RecyclerItemDecoration;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.ComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.ComplaintContentBean;
import com.bratatro.wukong.ui.usercenter.model.ComplaintModel;
import com.bratatro.wukong.ui.usercenter.model.DataBean;
import com.bratatro.wukong.ui.usercenter.presenter.ComplaintPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplaintActivity extends CoreBaseActivity<ComplaintPresenter, ComplaintModel> implements UserCenter.ComplaintView {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    @BindView(R.id.rv_personItem)
    CoreRecyclerView rv_personItem;
    @BindView(R.id.rv_serviceItem)
    CoreRecyclerView rv_serviceItem;
    @BindView(R.id.iv_arrow)
    ImageView iv_arrow;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_confidence)
    TextView tv_confidence;
    @BindView(R.id.tv_no_confidence)
    TextView tv_no_confidence;
    @BindView(R.id.et_recommend)
    EditText et_recommend;
    /**
     * true while the person grid is collapsed; each tap on ll_status flips it after running open
     * or close.
     */
    private boolean close = true;
    /**
     * confidence and noConfidence are mutually exclusive but may both be false, which commit
     * rejects.
     */
    private boolean confidence;
    private boolean noConfidence;
    int patientId;
    int institutionId;
    /**
     * Person items in display order; resetMap uses it to walk the ids of personItemSelected.
     */
    List<DataBean> nameList;
    Map<String, Boolean> personItemSelected;
    Map<String, Boolean> serviceItemSelected;
    boolean reComplaint;
    private String treat;
    private String service;
    private String person;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        // Missing extras default to 0 for the ids and false for reComplaint.
        patientId = getIntent().getIntExtra("patientId", 0);
        institutionId = getIntent().getIntExtra("institutionId", 0);
        reComplaint = getIntent().getBooleanExtra("reComplaint", false);
        // The saved selection strings are only held here until serviceContent builds the maps and
        // applies them, because the maps do not exist yet.
        if (savedInstanceState != null) {
            treat = savedInstanceState.getString("treat");
            service = savedInstanceState.getString("service");
            person = savedInstanceState.getString("person");
        }
        // The progress dialog stays up until serviceContent or showError dismisses it.
        showDialog();
        mPresenter.getServiceContent(institutionId + "");
    }

    @OnClick({R.id.ll_status, R.id.tv_confidence, R.id.tv_no_confidence, R.id.btn_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ll_status:
                if (close) {
                    open();
                } else {
                    close();
                }
                close = !close;
                break;
            case R.id.tv_confidence:
                // Turning one status on turns the other off, and tapping an active status clears
                // it, leaving neither selected.
                confidence = !confidence;
                if (confidence) noConfidence = false;
                setStatus();
                break;
            case R.id.tv_no_confidence:
                noConfidence = !noConfidence;
                if (noConfidence) confidence = false;
                setStatus();
                break;
            case R.id.btn_commit:
                String selectedView = flowLayout.getSelectedView();
                String serviceSelectedView = getSelectedView(serviceItemSelected);
                String personSelectedView = getSelectedView(personItemSelected);
                // Checks run in a fixed order (service, then treatment item, then status), so only
                // the first missing choice is reported; the person choice is optional.
                if (TextUtils.isEmpty(serviceSelectedView)) {
                    showToast("请选择服务项目");
                    return;
                }
                if (TextUtils.isEmpty(selectedView)) {
                    showToast("请选择祛痘项目");
                    return;
                }
                if (confidence == false && noConfidence == false) {
                    showToast("请选择状态");
                    return;
                }
                String remark = et_recommend.getText().toString().trim();
                // The status is sent as 0 when confidence is chosen and 1 otherwise, which after
                // the check above means noConfidence.
                ComplaintBean bean = new ComplaintBean(patientId + "", institutionId + "", serviceSelectedView
                        , selectedView, personSelectedView, confidence ? 0 : 1, remark);
                showDialog();
                mPresenter.complaint(bean);
                break;
        }
    }

    private void close() {
        // Rotating from 180 to 360 returns the arrow to its original orientation; setFillAfter
        // keeps the final angle after the 200 ms animation ends.
        RotateAnimation animation = new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(200);
        iv_arrow.startAnimation(animation);
        tv_status.setText("展开");
        rv_personItem.setVisibility(View.GONE);
    }

    private void open() {
        // Rotates the arrow half a turn around its own centre to mark the expanded state.
        RotateAnimation animation = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(200);
        iv_arrow.startAnimation(animation);
        tv_status.setText("收起");
        rv_personItem.setVisibility(View.VISIBLE);
    }

    private void setStatus() {
        tv_confidence.setBackgroundResource(confidence ? R.drawable.complaint_shape : R.drawable.f8f8f8_shape);
        tv_confidence.setTextColor(confidence ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_3c));
        tv_no_confidence.setBackgroundResource(noConfidence ? R.drawable.complaint_shape : R.drawable.f8f8f8_shape);
        tv_no_confidence.setTextColor(noConfidence ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_3c));
    }

    /**
     * The person grid is single-select. A click reads the old state, clears every entry with
     * resetMap and then stores the inverse. Tapping the selected item therefore deselects it, and
     * tapping another item moves the selection. The whole list is redrawn because any item may
     * have changed.
     */
    private void setPersonRVAdapter(CoreRecyclerView recyclerView, Map<String, Boolean> map) {
        recyclerView.init(new GridLayoutManager(this, 4),
                new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.complaint_item_layout) {
                    @Override
                    protected void convert(final BaseViewHolder helper, final DataBean data) {
                        helper.setText(R.id.textView, data.getName());
                        helper.getView(R.id.textView).setOnClickListener(v -> {
                            // Reading before resetMap matters: after the reset every value is
                            // false, so the toggle would always select.
                            final boolean selected = map.get(data.getId());
                            resetMap();
                            map.put(data.getId(), !selected);
                            notifyDataSetChanged();
                        });
                        final TextView textView = helper.getView(R.id.textView);
                        final boolean selected = map.get(data.getId());
                        textView.setBackgroundResource(selected ? R.drawable.complaint_shape : R.drawable.f8f8f8_shape);
                        textView.setTextColor(selected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_3c));
                    }
                });
        // Spacing is 6 dp, and the span count passed here matches the 4-column grid.
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerItemDecoration(DisplayUtils.dp2px(mContext, 6), 4));
    }

    /**
     * Assumes personItemSelected and nameList have the same size, so index i of nameList gives a
     * key in the map.
     */
    void resetMap() {
        final int size = personItemSelected.size();
        for (int i = 0; i < size; i++) {
            personItemSelected.put(nameList.get(i).getId(), false);
        }
    }

    @NonNull
    private List<DataBean> generateData(List<ComplaintContentBean.CategoryDataBean.DetailArrBean> arrBeans) {
        int arrSize = arrBeans.size();
        serviceItemSelected = new HashMap<>(arrSize);
        List<DataBean> list = new ArrayList<>(arrSize);
        for (int i = 0; i < arrSize; i++) {
            serviceItemSelected.put(arrBeans.get(i).getDetail_id(), false);
            list.add(new DataBean(arrBeans.get(i).getDetail_id(), arrBeans.get(i).getDetail_name()));
        }
        if (!TextUtils.isEmpty(service)) {
            for (String s : service.split(",")) {
                serviceItemSelected.put(s, true);
            }
        }
        return list;
    }

    @NonNull
    private List<DataBean> generatePersonData(List<ComplaintContentBean.EArrBean> arrBeans) {
        int arrSize = arrBeans.size();
        personItemSelected = new HashMap<>(arrSize);
        List<DataBean> list = new ArrayList<>(arrSize);
        for (int i = 0; i < arrSize; i++) {
            personItemSelected.put(arrBeans.get(i).getE_id(), false);
            list.add(new DataBean(arrBeans.get(i).getE_id(), arrBeans.get(i).getName()));
        }
        if (!TextUtils.isEmpty(person)) {
            personItemSelected.put(person, true);
        }
        return list;
    }

    /**
     * The service grid is multi-select. Each click toggles only its own id and redraws only that
     * item.
     */
    private void setServiceRVAdapter(CoreRecyclerView recyclerView, Map<String, Boolean> map) {
        recyclerView.init(new GridLayoutManager(this, 4),
                new BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.complaint_item_layout) {
                    @Override
                    protected void convert(final BaseViewHolder helper, final DataBean data) {
                        helper.setText(R.id.textView, data.getName());
                        helper.getView(R.id.textView).setOnClickListener(v -> {
                            final boolean selected = map.get(data.getId());
                            map.put(data.getId(), !selected);
                            notifyItemChanged(helper.getAdapterPosition());
                        });
                        final TextView textView = helper.getView(R.id.textView);
                        final boolean selected = map.get(data.getId());
                        textView.setBackgroundResource(selected ? R.drawable.complaint_shape : R.drawable.f8f8f8_shape);
                        textView.setTextColor(selected ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_3c));
                    }
                });
        recyclerView.getRecyclerView().addItemDecoration(new RecyclerItemDecoration(DisplayUtils.dp2px(mContext, 6), 4));
    }

    /**
     * Sizes the grid to show every row at 41 dp each without scrolling. For 6 items, 6 % 4 is 2,
     * so the height is 41 dp × (6/4 + 1) = 2 rows. For 8 items it is 41 dp × 8 / 4, also 2 rows.
     * For 0 items the height is 0.
     */
    private void setRVHeight(CoreRecyclerView recyclerView, List<DataBean> list) {
        final int size = list.size();
        if (size % 4 == 0) {
            recyclerView.getLayoutParams().height = (DisplayUtils.dp2px(this, 41)) * size / 4;
        } else {
            recyclerView.getLayoutParams().height = DisplayUtils.dp2px(this, 41) * (size / 4 + 1);
        }
        recyclerView.getAdapter().setNewData(list);
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void serviceContent(ComplaintContentBean bean) {
        dialogDismiss();
        // nameList must be set before any person click, since resetMap reads it.
        nameList = generatePersonData(bean.getE_arr());
        setPersonRVAdapter(rv_personItem, personItemSelected);
        setRVHeight(rv_personItem, nameList);
        for (ComplaintContentBean.CategoryDataBean categoryDataBean : bean.getCategory_data()) {
            if (categoryDataBean.getLabel_id().equals("1")) {
                List<DataBean> listData = generateData(categoryDataBean.getDetail_arr());
                setServiceRVAdapter(rv_serviceItem, serviceItemSelected);
                setRVHeight(rv_serviceItem, listData);
            } else if (categoryDataBean.getLabel_id().equals("2")) {
                treatItem(categoryDataBean.getDetail_arr());
            }
        }
    }

    @Override
    public void complaintResult(Boolean flag) {
        dialogDismiss();
        if (flag) {
            final ComplaintDialog dialog = new ComplaintDialog(this);
            dialog.show();
            dialog.setTel("400-000-0000");
            dialog.setOnclikListener(new ComplaintDialog.OnclikListener() {
                @Override
                public void look() {
                    startActivity(new Intent(mContext, MyComplaintActivity.class));
                    finish();
                }

                @Override
                public void confirm() {
                    // When this form was opened to complain again, confirm reopens the complaint
                    // list with no transition animation; in every case the form closes.
                    if (reComplaint) {
                        startActivity(new Intent(mContext, MyComplaintActivity.class));
                        ComplaintActivity.this.overridePendingTransition(0, 0);
                    }
                    finish();
                }
            });
        }
    }

    private void treatItem(List<ComplaintContentBean.CategoryDataBean.DetailArrBean> detail_arr) {
        List<DataBean> list = new ArrayList<>();
        for (ComplaintContentBean.CategoryDataBean.DetailArrBean detailArrBean : detail_arr) {
            list.add(new DataBean(detailArrBean.getDetail_id(), detailArrBean.getDetail_name()));
        }
        flowLayout.setChildViews(list);
        // The saved treatment string is reapplied only after the child views exist, since
        // selection works by their ids.
        if (!TextUtils.isEmpty(treat)) flowLayout.setSelectViewByIds(treat);
    }

    /**
     * Joins the ids whose value is true with commas and drops the trailing comma. For example,
     * {a=true, b=false, c=true} gives "a,c", though HashMap order may put c first. No selection
     * returns "".
     */
    public String getSelectedView(Map<String, Boolean> map) {
        // The selection maps only exist once the server content has been loaded
        if (map == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String string : map.keySet()) {
            if (map.get(string)) {
                builder.append(string).append(",");
            }
        }
        String selectedView = builder.toString();
        if (selectedView.length() > 0) {
            return selectedView.substring(0, selectedView.length() - 1);
        } else {
            return selectedView;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Selections are saved as id strings, and initView reads them back on recreation. Status
        // flags go through onRestoreInstanceState instead.
        outState.putString("treat", flowLayout.getSelectedView());
        outState.putString("service", getSelectedView(serviceItemSelected));
        outState.putString("person", getSelectedView(personItemSelected));
        outState.putBoolean("confidence", confidence);
        outState.putBoolean("noConfidence", noConfidence);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after initView, so the status buttons are redrawn from the restored flags
        // here.
        confidence = savedInstanceState.getBoolean("confidence");
        noConfidence = savedInstanceState.getBoolean("noConfidence");
        setStatus();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_complaint_layout;
    }
}
