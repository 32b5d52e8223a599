/*
 * Runs a complaint form made of five fixed rows: whole store, front desk, therapist, director and
 * manager. Each row opens a ComplaintsPopupWindow. The popup's callback writes a text summary into
 * that row and stores the returned ComplaintParamsBean in SUBMIT_PARAMS. The employees the popups
 * list come from a single GET request started in initData, and the screen closes if that request
 * fails or returns no data. Every new value in SUBMIT_PARAMS re-runs enableSubmit to switch the
 * confirm button on or off. Confirm adds user details, free text and per-employee option ids to
 * the same bean, POSTs it as JSON, then opens the detail screen with the result.
 */
package com.module.mine.complaints;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityComplaintsBinding;
import com.module.mine.entity.newbean.ComplaintParamsBean;
import com.module.mine.entity.newbean.TouSuEmployeesResponse;
import com.module.mine.entity.newbean.TouSuResultResponse;
import com.module.mine.popup.ComplaintsPopupWindow;
import com.module.ui.recycler.list.ListAdapter;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.list.ListItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 投诉
 */
public class ComplaintsActivity extends BaseActivity<ActivityComplaintsBinding> {

    /**
     * Intent extra key whose value initView reads into patient_id.
     */
    public static final String EXTRA_PATIENT_ID = "patient_id";
    /**
     * Taken from the launching intent in initView; getStringExtra yields null when the extra was
     * not supplied.
     */
    private String patient_id;

    /**
     * Single complaint state for the whole screen. It starts as an empty bean, is passed to every
     * popup as its starting selection, and is replaced by the bean each popup returns. The row
     * summaries, the button state and the submit body are all derived from it.
     */
    private final MutableLiveData<ComplaintParamsBean> SUBMIT_PARAMS = new MutableLiveData<>(new ComplaintParamsBean());

    /**
     * Holds the five rows built in initRecyclerData. The popup callbacks read and refresh rows by
     * position, so row order here is part of the contract.
     */
    private ListAdapter mDataAdapter = null;
    /**
     * Employees returned by selectStore. The field is null until that request succeeds. Every
     * popup receives it, and the bean's getForegroundList, getThreapstList, getDoctorEmpList and
     * getManageList use it to find the employees in each group.
     */
    private List<TouSuEmployeesResponse.ComplaintsInnerDataBean> mComplaintsPeopleModels = null;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_complaints;
    }

    /**
     * Setup order matters: rows and click handling first, then the observer that keeps the confirm
     * button in step with SUBMIT_PARAMS, then the click handler for submit.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        patient_id = getIntent().getStringExtra(EXTRA_PATIENT_ID);
        initRecyclerData();
        observerData();
        mBinding.mButtonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTouSuData2Server();
            }
        });
        // Sets the button state right away, because LiveData only delivers the current value to
        // the observer once the activity's lifecycle is active.
        mBinding.mButtonConfirm.setEnabled(enableSubmit());
    }

    /**
     * Gives the status bar a white background with dark icons, fits content to system windows and
     * turns on ImmersionBar's keyboard handling.
     */
    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Builds the five category rows with ids 1 to 5, in that order, so each row's position equals
     * its id minus one. The click switch goes by id, but the callbacks write back by position.
     */
    private void initRecyclerData() {

        List<ListBean> listBeans = new ArrayList<>();

        ListBean listBean1 = new ListBean.Builder()
                .setItemType(ListItemType.ITEM_COMPLAINTS_NORMAL)
                .setText("门店整体")
                .setId(1)
                .setArrowRes(R.mipmap.arrow_right_grey)
                .build();

        ListBean listBean2 = new ListBean.Builder()
                .setItemType(ListItemType.ITEM_COMPLAINTS_NORMAL)
                .setText("前台")
                .setArrowRes(R.mipmap.arrow_right_grey)
                .setId(2)
                .build();

        ListBean listBean3 = new ListBean.Builder()
                .setItemType(ListItemType.ITEM_COMPLAINTS_NORMAL)
                .setText("美疗师")
                .setArrowRes(R.mipmap.arrow_right_grey)
                .setId(3)
                .build();

        ListBean listBean4 = new ListBean.Builder()
                .setItemType(ListItemType.ITEM_COMPLAINTS_NORMAL)
                .setText("主任")
                .setArrowRes(R.mipmap.arrow_right_grey)
                .setId(4)
                .build();

        ListBean listBean5 = new ListBean.Builder()
                .setItemType(ListItemType.ITEM_COMPLAINTS_NORMAL)
                .setText("经理")
                .setArrowRes(R.mipmap.arrow_right_grey)
                .setId(5)
                .build();

        listBeans.add(listBean1);
        listBeans.add(listBean2);
        listBeans.add(listBean3);
        listBeans.add(listBean4);
        listBeans.add(listBean5);

        // The adapter wraps the local listBeans list. The manager callback later uses that list's
        // size to find the last row.
        mDataAdapter = new ListAdapter(listBeans);
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(mDataAdapter);

        // Dispatches on the clicked row's id. Any id outside 1 to 5 matches no case and does
        // nothing.
        mDataAdapter.setOnItemClickListener((adapter, view1, position) -> {

            ListBean bean = (ListBean) adapter.getData().get(position);

            switch (bean.getmId()) {

                // 门店整体
                case 1:
                    // Opens the whole-store popup with the current bean, so earlier choices are
                    // shown again; the listener receives the edited bean.
                    ComplaintsPopupWindow.newServiceInstance(
                            mContext,
                            ComplaintsPopupWindow.PopupType.SHOP,
                            "门店整体",
                            mComplaintsPeopleModels,
                            SUBMIT_PARAMS.getValue(),
                            new ComplaintsPopupWindow.ComplaintPopupListener() {

                                @Override
                                public void onServiceCallback(ComplaintParamsBean bean, ComplaintsPopupWindow.PopupType type) {

                                    // Each flag equal to 1 adds its label followed by the
                                    // separator "、". Flags with any other value add nothing, so
                                    // the result lists only the chosen issues.
                                    StringBuffer sb = new StringBuffer();
                                    sb.append(bean.serviceDTO.waitingTime == 1 ? "等待时间长、" : "");
                                    sb.append(bean.serviceDTO.appointHard == 1 ? "预约难、" : "");
                                    sb.append(bean.serviceDTO.replacePersonnel == 1 ? "频繁更换服务人员、" : "");

                                    sb.append(bean.environmentDTO.antechamberhealthIssues == 1 ? "前厅卫生差、" : "");
                                    sb.append(bean.environmentDTO.hallhealthIssues == 1 ? "处置大厅卫生差、" : "");
                                    sb.append(bean.environmentDTO.toilethealthIssues == 1 ? "洗手间卫生差、" : "");

                                    sb.append(bean.techniqueDTO.qualityIssues == 1 ? "产品质量问题、" : "");

                                    // This last label carries no trailing separator, so the trim
                                    // below only fires when some earlier label ends the text.
                                    sb.append(bean.consumeDTO.noofficialpaymentIssues == 1 ? "非官方收款码缴费" : "");

                                    // Removes a dangling separator. For example, waitingTime=1 and
                                    // toilethealthIssues=1 give "等待时间长、洗手间卫生差、", which becomes
                                    // "等待时间长、洗手间卫生差"; if nothing is chosen the text stays empty.
                                    if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith("、")) {
                                        sb.deleteCharAt(sb.length() - 1);
                                    }

                                    // Row 0 is the whole-store row because of the order in which
                                    // the rows were added.
                                    ListBean listBean = mDataAdapter.getData().get(0);
                                    listBean.setmValue(sb.toString());
                                    mDataAdapter.notifyItemChanged(0);

                                    // Replacing the value fires the observer, which re-evaluates
                                    // the confirm button.
                                    SUBMIT_PARAMS.setValue(bean);
                                }
                            });
                    break;

                // 前台
                case 2:
                    ComplaintsPopupWindow.newServiceInstance(
                            mContext,
                            ComplaintsPopupWindow.PopupType.FOREGROUND,
                            "前台",
                            mComplaintsPeopleModels,
                            SUBMIT_PARAMS.getValue(),
                            new ComplaintsPopupWindow.ComplaintPopupListener() {

                                @Override
                                public void onServiceCallback(ComplaintParamsBean bean, ComplaintsPopupWindow.PopupType type) {

                                    // Front-desk employees are taken from the returned bean
                                    // together with the loaded employee list. The loop below skips
                                    // null or empty entries, as ObjectUtils judges them.
                                    List<ComplaintParamsBean.EmployeeDataBean> foregroundList = bean.getForegroundList(mComplaintsPeopleModels);

                                    // One builder is shared by every employee, so the summary gets
                                    // one line per employee who has at least one selected option.
                                    StringBuilder sb = new StringBuilder();

                                    for (int i = 0; i < foregroundList.size(); i++) {

                                        if (ObjectUtils.isNotEmpty(foregroundList.get(i))) {

                                            ComplaintParamsBean.EmployeeDataBean dataBean = foregroundList.get(i);

                                            // 服务问题是否选择
                                            boolean serviceSelect = false;

                                            // 消费问题是否选择
                                            boolean consumeSelect = false;

                                            // Service options are added first and consume options
                                            // after them, each option text followed by a comma.
                                            List<ComplaintsPopupWindow.BottomOptionModel> serviceModels = dataBean.serviceModels;
                                            if (ObjectUtils.isNotEmpty(serviceModels)) {

                                                for (int j = 0; j < serviceModels.size(); j++) {

                                                    if (serviceModels.get(j).isSelect) {

                                                        serviceSelect = true;
                                                        sb.append(serviceModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            List<ComplaintsPopupWindow.BottomOptionModel> consumeModels = dataBean.consumeModels;
                                            if (ObjectUtils.isNotEmpty(consumeModels)) {

                                                for (int j = 0; j < consumeModels.size(); j++) {

                                                    if (consumeModels.get(j).isSelect) {
                                                        consumeSelect = true;
                                                        sb.append(consumeModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            // Because the builder is shared, being non-empty alone
                                            // could come from an earlier employee. The
                                            // per-employee flags make sure a name is only appended
                                            // after this employee's own options. Example: options
                                            // "A" and "B" for employee X give "A,B(X)\n".
                                            if (ObjectUtils.isNotEmpty(sb.toString()) && (serviceSelect || consumeSelect)) {

                                                if (sb.toString().endsWith(",")) {
                                                    sb.deleteCharAt(sb.length() - 1);
                                                }

                                                sb.append("(");
                                                sb.append(dataBean.employeesName);
                                                sb.append(")");

                                                sb.append("\n");
                                            }
                                        }
                                    }

                                    // Drops the newline after the last employee, so two employees
                                    // give "A,B(X)\nC(Y)". An empty builder is left as is.
                                    if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith("\n")) {
                                        sb.deleteCharAt(sb.toString().length() - 1);
                                    }

                                    // Position 1 is the front-desk row.
                                    ListBean listBean = mDataAdapter.getData().get(1);
                                    listBean.setmValue(sb.toString());
                                    mDataAdapter.notifyItemChanged(1);

                                    SUBMIT_PARAMS.setValue(bean);
                                }
                            });
                    break;

                // 美疗师
                case 3:
                    ComplaintsPopupWindow.newServiceInstance(
                            mContext,
                            ComplaintsPopupWindow.PopupType.THERAPIST,
                            "美疗师",
                            mComplaintsPeopleModels,
                            SUBMIT_PARAMS.getValue(),
                            new ComplaintsPopupWindow.ComplaintPopupListener() {

                                @Override
                                public void onServiceCallback(ComplaintParamsBean bean, ComplaintsPopupWindow.PopupType type) {

                                    // Same line-per-employee summary as the front desk, but for
                                    // therapists a third group, result options, is placed between
                                    // service and consume.
                                    List<ComplaintParamsBean.EmployeeDataBean> threapstList = bean.getThreapstList(mComplaintsPeopleModels);

                                    StringBuilder sb = new StringBuilder();

                                    for (int i = 0; i < threapstList.size(); i++) {

                                        if (ObjectUtils.isNotEmpty(threapstList.get(i))) {

                                            ComplaintParamsBean.EmployeeDataBean dataBean = threapstList.get(i);

                                            // 服务问题是否选择
                                            boolean serviceSelect = false;

                                            // 消费问题是否选择
                                            boolean consumeSelect = false;

                                            // 结果问题是否选择
                                            boolean resultSelect = false;

                                            List<ComplaintsPopupWindow.BottomOptionModel> serviceModels = dataBean.serviceModels;
                                            if (ObjectUtils.isNotEmpty(serviceModels)) {

                                                for (int j = 0; j < serviceModels.size(); j++) {

                                                    if (serviceModels.get(j).isSelect) {
                                                        serviceSelect = true;
                                                        sb.append(serviceModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            List<ComplaintsPopupWindow.BottomOptionModel> resultModels = dataBean.resultModels;
                                            if (ObjectUtils.isNotEmpty(resultModels)) {

                                                for (int j = 0; j < resultModels.size(); j++) {

                                                    if (resultModels.get(j).isSelect) {
                                                        resultSelect = true;
                                                        sb.append(resultModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            List<ComplaintsPopupWindow.BottomOptionModel> consumeModels = dataBean.consumeModels;
                                            if (ObjectUtils.isNotEmpty(consumeModels)) {

                                                for (int j = 0; j < consumeModels.size(); j++) {

                                                    if (consumeModels.get(j).isSelect) {
                                                        consumeSelect = true;
                                                        sb.append(consumeModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            // Any of the three groups having a selection is enough
                                            // to close the line with the employee's name.
                                            if (ObjectUtils.isNotEmpty(sb.toString()) && (serviceSelect || consumeSelect || resultSelect)) {

                                                if (sb.toString().endsWith(",")) {
                                                    sb.deleteCharAt(sb.length() - 1);
                                                }

                                                sb.append("(");
                                                sb.append(dataBean.employeesName);
                                                sb.append(")");

                                                sb.append("\n");
                                            }
                                        }
                                    }

                                    if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith("\n")) {
                                        sb.deleteCharAt(sb.toString().length() - 1);
                                    }

                                    // Position 2 is the therapist row.
                                    ListBean listBean = mDataAdapter.getData().get(2);
                                    listBean.setmValue(sb.toString());
                                    mDataAdapter.notifyItemChanged(2);

                                    SUBMIT_PARAMS.setValue(bean);
                                }
                            });
                    break;

                // 主任
                case 4:
                    ComplaintsPopupWindow.newServiceInstance(
                            mContext,
                            ComplaintsPopupWindow.PopupType.DOCTOR,
                            "主任",
                            mComplaintsPeopleModels,
                            SUBMIT_PARAMS.getValue(),
                            new ComplaintsPopupWindow.ComplaintPopupListener() {

                                @Override
                                public void onServiceCallback(ComplaintParamsBean bean, ComplaintsPopupWindow.PopupType type) {

                                    // Directors use the same three groups in the same order as
                                    // therapists: service, result, consume.
                                    List<ComplaintParamsBean.EmployeeDataBean> doctorList = bean.getDoctorEmpList(mComplaintsPeopleModels);

                                    StringBuilder sb = new StringBuilder();

                                    for (int i = 0; i < doctorList.size(); i++) {

                                        if (ObjectUtils.isNotEmpty(doctorList.get(i))) {

                                            ComplaintParamsBean.EmployeeDataBean dataBean = doctorList.get(i);

                                            // 服务问题是否选择
                                            boolean serviceSelect = false;

                                            // 消费问题是否选择
                                            boolean consumeSelect = false;

                                            // 结果问题是否选择
                                            boolean resultSelect = false;

                                            List<ComplaintsPopupWindow.BottomOptionModel> serviceModels = dataBean.serviceModels;
                                            if (ObjectUtils.isNotEmpty(serviceModels)) {

                                                for (int j = 0; j < serviceModels.size(); j++) {

                                                    if (serviceModels.get(j).isSelect) {
                                                        serviceSelect = true;
                                                        sb.append(serviceModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            List<ComplaintsPopupWindow.BottomOptionModel> resultModels = dataBean.resultModels;
                                            if (ObjectUtils.isNotEmpty(resultModels)) {

                                                for (int j = 0; j < resultModels.size(); j++) {

                                                    if (resultModels.get(j).isSelect) {
                                                        resultSelect = true;
                                                        sb.append(resultModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            List<ComplaintsPopupWindow.BottomOptionModel> consumeModels = dataBean.consumeModels;
                                            if (ObjectUtils.isNotEmpty(consumeModels)) {

                                                for (int j = 0; j < consumeModels.size(); j++) {

                                                    if (consumeModels.get(j).isSelect) {
                                                        consumeSelect = true;
                                                        sb.append(consumeModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            // Finishes this director's line only if one of the
                                            // groups had a selection; otherwise nothing is added
                                            // for them.
                                            if (ObjectUtils.isNotEmpty(sb.toString()) && (serviceSelect || consumeSelect || resultSelect)) {

                                                if (sb.toString().endsWith(",")) {
                                                    sb.deleteCharAt(sb.length() - 1);
                                                }

                                                sb.append("(");
                                                sb.append(dataBean.employeesName);
                                                sb.append(")");
                                                sb.append("\n");
                                            }
                                        }
                                    }

                                    if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith("\n")) {
                                        sb.deleteCharAt(sb.toString().length() - 1);
                                    }

                                    // Position 3 is the director row.
                                    ListBean listBean = mDataAdapter.getData().get(3);
                                    listBean.setmValue(sb.toString());
                                    mDataAdapter.notifyItemChanged(3);

                                    SUBMIT_PARAMS.setValue(bean);
                                }
                            });
                    break;

                // 经理
                case 5:
                    ComplaintsPopupWindow.newServiceInstance(
                            mContext,
                            ComplaintsPopupWindow.PopupType.MANAGER,
                            "经理",
                            mComplaintsPeopleModels,
                            SUBMIT_PARAMS.getValue(),
                            new ComplaintsPopupWindow.ComplaintPopupListener() {

                                @Override
                                public void onServiceCallback(ComplaintParamsBean bean, ComplaintsPopupWindow.PopupType type) {

                                    // Managers, like the front desk, have only service and consume
                                    // options.
                                    List<ComplaintParamsBean.EmployeeDataBean> manageList = bean.getManageList(mComplaintsPeopleModels);

                                    StringBuilder sb = new StringBuilder();

                                    for (int i = 0; i < manageList.size(); i++) {

                                        if (ObjectUtils.isNotEmpty(manageList.get(i))) {

                                            ComplaintParamsBean.EmployeeDataBean dataBean = manageList.get(i);

                                            // 服务问题是否选择
                                            boolean serviceSelect = false;

                                            // 消费问题是否选择
                                            boolean consumeSelect = false;

                                            List<ComplaintsPopupWindow.BottomOptionModel> serviceModels = dataBean.serviceModels;
                                            if (ObjectUtils.isNotEmpty(serviceModels)) {

                                                for (int j = 0; j < serviceModels.size(); j++) {

                                                    if (serviceModels.get(j).isSelect) {
                                                        serviceSelect = true;
                                                        sb.append(serviceModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            List<ComplaintsPopupWindow.BottomOptionModel> consumeModels = dataBean.consumeModels;
                                            if (ObjectUtils.isNotEmpty(consumeModels)) {

                                                for (int j = 0; j < consumeModels.size(); j++) {

                                                    if (consumeModels.get(j).isSelect) {
                                                        consumeSelect = true;
                                                        sb.append(consumeModels.get(j).optionText);
                                                        sb.append(",");
                                                    }
                                                }
                                            }

                                            // Trims this manager's trailing comma and adds
                                            // "(name)" plus a newline, only when one of their
                                            // options is selected.
                                            if (ObjectUtils.isNotEmpty(sb.toString()) && (serviceSelect || consumeSelect)) {

                                                if (sb.toString().endsWith(",")) {
                                                    sb.deleteCharAt(sb.length() - 1);
                                                }

                                                sb.append("(");
                                                sb.append(dataBean.employeesName);
                                                sb.append(")");
                                                sb.append("\n");
                                            }
                                        }
                                    }

                                    if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith("\n")) {
                                        sb.deleteCharAt(sb.toString().length() - 1);
                                    }

                                    // The manager row is found as the last row: listBeans.size() -
                                    // 1 = 4 with five rows. Adding rows after it would change
                                    // which row this updates.
                                    ListBean listBean = mDataAdapter.getData().get(listBeans.size() - 1);
                                    listBean.setmValue(sb.toString());
                                    mDataAdapter.notifyItemChanged(listBeans.size() - 1);

                                    SUBMIT_PARAMS.setValue(bean);
                                }
                            });
                    break;
            }


        });
    }

    /**
     * Starts the employee request. The popups and the getXList lookups depend on its result.
     */
    @Override
    protected void initData() {
        loadTouSuPeople();
    }

    /**
     * The observer is tied to this activity's lifecycle, so it stops receiving values once the
     * activity is destroyed.
     */
    private void observerData() {
        SUBMIT_PARAMS.observe(this, new Observer<ComplaintParamsBean>() {
            @Override
            public void onChanged(ComplaintParamsBean complaintParamsBean) {
                mBinding.mButtonConfirm.setEnabled(enableSubmit());
            }
        });
    }

    /**
     * Returns true if the complaint has any content. A whole-store section counts when its DTO
     * object is present; an employee group counts when any of its employees has a selected option.
     */
    private boolean enableSubmit() {

        // The flag starts false and every branch below can only set it to true, so the checks act
        // as one OR and their order does not matter.
        boolean enable = false;

        ComplaintParamsBean value = SUBMIT_PARAMS.getValue();

        // Checks only that the DTO object is present, not whether any of its flags is 1.
        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.serviceDTO)) {
            enable = true;
        }

        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.environmentDTO)) {
            enable = true;
        }

        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.techniqueDTO)) {
            enable = true;
        }

        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.consumeDTO)) {
            enable = true;
        }

        // The front-desk list is rebuilt from mComplaintsPeopleModels for the emptiness check and
        // again for the loop.
        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.getForegroundList(mComplaintsPeopleModels))) {

            for (ComplaintParamsBean.EmployeeDataBean bean : value.getForegroundList(mComplaintsPeopleModels)) {

                // Each break only leaves the inner loop. Later loops still run, but they cannot
                // clear a flag that is already true.
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }
            }
        }

        // Therapists are checked across service, result and consume options.
        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.getThreapstList(mComplaintsPeopleModels))) {

            for (ComplaintParamsBean.EmployeeDataBean bean : value.getThreapstList(mComplaintsPeopleModels)) {

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.resultModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }
            }
        }

        // Directors are checked across the same three groups as therapists.
        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.getDoctorEmpList(mComplaintsPeopleModels))) {

            for (ComplaintParamsBean.EmployeeDataBean bean : value.getDoctorEmpList(mComplaintsPeopleModels)) {

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.resultModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }
            }
        }

        // Managers are checked across service and consume options only.
        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.getManageList(mComplaintsPeopleModels))) {

            for (ComplaintParamsBean.EmployeeDataBean bean : value.getManageList(mComplaintsPeopleModels)) {

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }

                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        enable = true;
                        break;
                    }
                }
            }
        }

        return enable;
    }

    /**
     * Shows a loading state and fetches the employees that fill the popups. Success stores them;
     * failure or empty data closes the screen.
     */
    private void loadTouSuPeople() {
        popLoading();
        RxRestClient.builder()
                .url("mivatra-api/api/usercomplaint/selectStore")
                .build()
                .get()
                .compose(JRxCompose.obj(TouSuEmployeesResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<TouSuEmployeesResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(TouSuEmployeesResponse response) {
                        hideLoading();
                        // An empty data field is treated like a failed request, since the popups
                        // would have no employees to list.
                        if (ObjectUtils.isEmpty(response.data)) {
                            AlertUtil.showShort("获取美疗师等数据出错");
                            // Posts finish() to run 300 ms later on the button's view.
                            mBinding.mButtonConfirm.postDelayed(() -> finish(), 300);
                        } else {
                            // From here on, the popups and the summary builders see real employee
                            // data.
                            mComplaintsPeopleModels = response.data;
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideLoading();
                        AlertUtil.showShort("获取美疗师等数据出错");
                        // Like the empty-data case, the screen closes 300 ms after the message
                        // appears.
                        mBinding.mButtonConfirm.postDelayed(() -> finish(), 300);
                    }
                });
    }

    /**
     * 提交 投诉 数据到 服务器
     */
    private void submitTouSuData2Server() {
        // Builds the request body in the shared bean and posts it. The bean is changed in place
        // without setValue, so the observer and the confirm button are not triggered.
        popLoading("投诉提交中..");

        ComplaintParamsBean value = SUBMIT_PARAMS.getValue();
        // Every complaint sent from this screen uses source 0.
        value.source = 0;

        // The user fields come from AccountManager at submit time, not from the patient_id intent
        // extra.
        value.userId = AccountManager.getPatientId();
        value.userName = AccountManager.getUserNickName();

        // A fresh list each time, so a retry after onError does not send the same employees twice.
        value.complaintEmployeeDTOs = new ArrayList<>();

        // Content is only overwritten when the free-text field is non-empty; otherwise whatever
        // the bean already holds is sent.
        if (ObjectUtils.isNotEmpty(mBinding.mEditOther.getText().toString())) {
            value.content = mBinding.mEditOther.getText().toString();
        }

        // 前台
        for (ComplaintParamsBean.EmployeeDataBean bean : value.getForegroundList(mComplaintsPeopleModels)) {
            // Collects the ids, not the texts, of the selected options as a comma-separated
            // string. For example, ids 12 and 15 become "12,15" after the trailing comma is
            // removed.
            StringBuffer sb = new StringBuffer();

            boolean isSelect = false;

            if (ObjectUtils.isNotEmpty(bean.serviceModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(bean.consumeModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            // Employees with no selected option are left out of complaintEmployeeDTOs.
            if (isSelect) {

                if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                bean.complaintContent = sb.toString();
                // The employee bean itself is added, carrying its new complaintContent.
                value.complaintEmployeeDTOs.add(bean);
            }
        }

        // 美疗师
        for (ComplaintParamsBean.EmployeeDataBean bean : value.getThreapstList(mComplaintsPeopleModels)) {
            // Therapist ids are gathered in the order service, result, consume, matching the order
            // shown in the row summary.
            StringBuffer sb = new StringBuffer();

            boolean isSelect = false;
            // Result selections are tracked in their own flag, but either flag is enough to
            // include the employee.
            boolean isResultSelect = false;

            if (ObjectUtils.isNotEmpty(bean.serviceModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(bean.resultModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.resultModels) {
                    if (model.isSelect) {
                        isResultSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(bean.consumeModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (isSelect || isResultSelect) {

                if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                bean.complaintContent = sb.toString();

                // Looks through the adapter rows for the one with id 6 to fill changeEmployee. The
                // rows built in initRecyclerData have ids 1 to 5, so the field is set only if such
                // a row is in the adapter data.
                for (ListBean listBean : mDataAdapter.getData()) {

                    // 反馈是否希望更换服务人员
                    if (listBean.getmId() == 6) {
                        // A radio value of -1 is sent as 0; any other value is copied as is.
                        if (listBean.isCheckRadio == -1) {
                            bean.changeEmployee = 0;
                        } else {
                            bean.changeEmployee = listBean.isCheckRadio;
                        }
                    }
                }

                value.complaintEmployeeDTOs.add(bean);
            }
        }

        // 主任
        for (ComplaintParamsBean.EmployeeDataBean bean : value.getDoctorEmpList(mComplaintsPeopleModels)) {
            // Directors follow the same steps as therapists, but changeEmployee comes from the row
            // with id 7.
            StringBuffer sb = new StringBuffer();

            boolean isSelect = false;
            boolean isResultSelect = false;

            if (ObjectUtils.isNotEmpty(bean.serviceModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(bean.resultModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.resultModels) {
                    if (model.isSelect) {
                        isResultSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(bean.consumeModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            // Removes the trailing comma and stores the id list before the director is added.
            if (isSelect || isResultSelect) {
                if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                bean.complaintContent = sb.toString();

                for (ListBean listBean : mDataAdapter.getData()) {

                    // 反馈是否希望更换服务人员
                    if (listBean.getmId() == 7) {
                        if (listBean.isCheckRadio == -1) {
                            bean.changeEmployee = 0;
                        } else {
                            bean.changeEmployee = listBean.isCheckRadio;
                        }
                    }
                }

                value.complaintEmployeeDTOs.add(bean);
            }
        }

        // 经理
        for (ComplaintParamsBean.EmployeeDataBean bean : value.getManageList(mComplaintsPeopleModels)) {
            // Managers send service and consume ids only, and have no changeEmployee step.
            StringBuffer sb = new StringBuffer();

            boolean isSelect = false;

            if (ObjectUtils.isNotEmpty(bean.serviceModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.serviceModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (ObjectUtils.isNotEmpty(bean.consumeModels)) {
                for (ComplaintsPopupWindow.BottomOptionModel model : bean.consumeModels) {
                    if (model.isSelect) {
                        isSelect = true;
                        sb.append(model.id);
                        sb.append(",");
                    }
                }
            }

            if (isSelect) {
                if (ObjectUtils.isNotEmpty(sb.toString()) && sb.toString().endsWith(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                bean.complaintContent = sb.toString();
                value.complaintEmployeeDTOs.add(bean);
            }
        }

        // Posts the whole bean serialized as JSON, including the section DTOs, the user fields and
        // the employee list rebuilt above.
        RxRestClient.builder()
                .url("mivatra-api/api/usercomplaint/saveUserComplaint")
                .raw(JsonUtil.toJson(value))
                .build()
                .post()
                .compose(JRxCompose.obj(TouSuResultResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<TouSuResultResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(TouSuResultResponse response) {
                        hideLoading();
                        // Opens the detail screen with the returned data and then closes this
                        // form.
                        ComplaintsDetailActivity.startActivity(mContext, response.data);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        // Only hides the loading state. The form and its selections stay, so the
                        // user can press confirm again.
                        hideLoading();
                    }
                });
    }

}
