/*
 * Loads the current skin-care service record and shows its institution, doctor, therapist and
 * purchased projects. It also draws a three-step progress bar for the record's status and lets the
 * user confirm the service. loadServiceConfirmData keeps the response's data object in the data
 * field, and the confirm button passes that field to updateStatus. Until a response with data
 * arrives, updateStatus returns without sending anything. updateStatus posts the record's
 * identifiers and its project ids, then closes the screen whether the request succeeds or fails.
 */
package module.mivatra.common.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.TimeUtils;
import com.module.library.utils.device.SystemUtil;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.R;
import module.mivatra.common.databinding.ActivityNewSkinServiceConfirmBinding;
import module.mivatra.common.ui.model.NewServiceConfirmResponse;
import module.mivatra.common.ui.model.SkinHuFuProgressBean;
import module.mivatra.common.ui.model.SkinStatusInfoBean;

public class SkinServiceConfirmActivity extends BaseActivity<ActivityNewSkinServiceConfirmBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, SkinServiceConfirmActivity.class);
        context.startActivity(intent);
    }

    private NewServiceConfirmResponse.DataBean mDataModel = null;
    /**
     * Status code and start and end times copied from the latest response and handed to
     * updateProgressView.
     */
    private SkinStatusInfoBean skinStatusInfoBean = null;


    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_new_skin_service_confirm;
    }

    @Override
    protected void initImmersionBarStatue() {
        // Gives the status bar the same grey as the toolbar set in initView, with dark status-bar
        // text; fitsSystemWindows keeps the content below the bar.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_grey_f6f6f6)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setToolbarBackground(R.color.color_grey_f6f6f6);
        updateDataUi();
        mBinding.mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the data field, which stays null until the info request succeeds, so a
                // tap before then sends nothing.
                updateStatus(data);
            }
        });
    }


    @Override
    protected void initData() {
        loadServiceConfirmData();
    }


    /**
     * 护肤进度条
     */
    private static class ProgressAdapter extends BaseQuickAdapter<SkinHuFuProgressBean, BaseViewHolder> {

        /**
         * Each item becomes one cell of the three-column grid that updateProgressView sets up.
         */
        public ProgressAdapter(List<SkinHuFuProgressBean> data) {
            super(R.layout.adapter_skinhufu_progress, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, SkinHuFuProgressBean item) {
            helper.setText(R.id.tv_step, item.title);
            RView line1 = helper.getView(R.id.view_step_line1);
            RView line2 = helper.getView(R.id.view_step_line2);
            RTextView image_step = helper.getView(R.id.image_step);
            TextView tv_date = helper.getView(R.id.tv_date);


            // Each cell has a connector on both sides. Hiding the left one on the first cell and
            // the right one on the last keeps the bar from running past the end steps. With three
            // items, position 0 hides line1, position 2 hides line2, and position 1 shows both.
            if (helper.getLayoutPosition() == 0) {
                line1.setVisibility(View.INVISIBLE);
            } else {
                line1.setVisibility(View.VISIBLE);
            }

            if (helper.getLayoutPosition() == getItemCount() - 1) {
                line2.setVisibility(View.INVISIBLE);
            } else {
                line2.setVisibility(View.VISIBLE);
            }

            // A step is highlighted only when its step value is not -1 and it has a non-empty
            // date. In the finished state, for example, the start and end cells carry dates and
            // are selected, while the middle cell has an empty date and stays unselected.
            if (item.step != -1) {
                if (ObjectUtils.isNotEmpty(item.stepDate)) {
                    image_step.setSelected(true);
                    line1.setSelected(true);
                    line2.setSelected(true);
                } else {
                    image_step.setSelected(false);
                    line1.setSelected(false);
                    line2.setSelected(false);
                }
            } else {
                image_step.setSelected(false);
                line1.setSelected(false);
                line2.setSelected(false);
            }

            // A missing date is shown as empty text.
            tv_date.setText(ObjectUtils.isEmpty(item.stepDate) ? "" : item.stepDate);
        }
    }


    /**
     * Builds the three steps from the status code. Status 0, and status 1 without a start time,
     * give steps with no dates. Status 1 with a start time dates the first step. Status 2 gives
     * steps with no dates and hides the llAgainButton row. Any other value dates the first and
     * last steps and also hides that row. A new grid manager and adapter are set on every call.
     */
    private void updateProgressView(SkinStatusInfoBean statusInfo) {
        List<SkinHuFuProgressBean> itemList = new ArrayList<>();

        if (statusInfo.submitSkinStatus == 0) {
            itemList.add(new SkinHuFuProgressBean("开始护肤", -1, ""));
            itemList.add(new SkinHuFuProgressBean("护肤中", -1, ""));
            itemList.add(new SkinHuFuProgressBean("完成护肤", -1, ""));
        } else if (statusInfo.submitSkinStatus == 1) {
            if (statusInfo.startSkinDate > 0) {
                // 已开始
                itemList.add(new SkinHuFuProgressBean("开始护肤", 1, statusInfo.startSkinDate > 0 ? TimeUtils.millis2String(statusInfo.startSkinDate, TimeUtils.DEFAULT_YMDHm) : ""));
                itemList.add(new SkinHuFuProgressBean("护肤中", 1, ""));
                itemList.add(new SkinHuFuProgressBean("完成护肤", 1, ""));
            } else {
                // 未开始
                itemList.add(new SkinHuFuProgressBean("开始护肤", -1, ""));
                itemList.add(new SkinHuFuProgressBean("护肤中", -1, ""));
                itemList.add(new SkinHuFuProgressBean("完成护肤", -1, ""));
            }
        } else if (statusInfo.submitSkinStatus == 2) {
            itemList.add(new SkinHuFuProgressBean("开始护肤", 2, ""));
            itemList.add(new SkinHuFuProgressBean("护肤中", 2, ""));
            itemList.add(new SkinHuFuProgressBean("完成护肤", 2, ""));
            mBinding.llAgainButton.setVisibility(View.GONE);
        } else {
            // 已完成
            itemList.add(new SkinHuFuProgressBean("开始护肤", 3, statusInfo.startSkinDate > 0 ? TimeUtils.millis2String(statusInfo.startSkinDate, TimeUtils.DEFAULT_YMDHm) : ""));
            itemList.add(new SkinHuFuProgressBean("护肤中", 3, ""));
            itemList.add(new SkinHuFuProgressBean("完成护肤", 3, statusInfo.endSkinDate > 0 ? TimeUtils.millis2String(statusInfo.endSkinDate, TimeUtils.DEFAULT_YMDHm) : ""));
            mBinding.llAgainButton.setVisibility(View.GONE);
        }
        // Three columns place the three steps on a single row.
        mBinding.progressRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBinding.progressRecycler.setAdapter(new ProgressAdapter(itemList));
    }

    /**
     * Set only when the info response has a non-empty data object; the confirm button reads it.
     */
    private NewServiceConfirmResponse.DataBean data;

    /**
     * 加载护肤确认
     */
    private void loadServiceConfirmData() {
        RxRestClient.builder()
                .url("mivatra-api/api/disbunkalloc/getSubmitSkinInfo")
                .build()
                .get()
                .compose(JRxCompose.<NewServiceConfirmResponse>obj(NewServiceConfirmResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<NewServiceConfirmResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NewServiceConfirmResponse response) {
                        // If the data object is empty, every view and the data field are left as
                        // they were, so on the first load confirming does nothing.
                        if (ObjectUtils.isNotEmpty(response.data)) {
                            data = response.data;
                            mBinding.tvLine1.setTextValue("示例机构 (" + response.data.institutionName + ")");
                            mBinding.tvLine2.setTextValue(response.data.doctorName);
                            mBinding.tvLine3.setTextValue(response.data.therapistName);

                            // The progress bar is rebuilt from a fresh status bean on each
                            // successful response.
                            skinStatusInfoBean = new SkinStatusInfoBean();
                            skinStatusInfoBean.submitSkinStatus = response.data.submitSkinStatus;
                            skinStatusInfoBean.startSkinDate = response.data.startSkinDate;
                            skinStatusInfoBean.endSkinDate = response.data.endSkinDate;
                            updateProgressView(skinStatusInfoBean);

                            // One span builder collects every project in red, with a line break
                            // after each one.
                            SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("");
                            if (ObjectUtils.isNotEmpty(response.data.skinProjects)) {
                                for (NewServiceConfirmResponse.DataBean.ProjectNamesBean moBean : response.data.skinProjects) {
                                    // The total is usable plus added. For status 1 the shown
                                    // session number is used plus one; otherwise it is the used
                                    // count. For example, usable 8, added 2 and used 3 with status
                                    // 1 give a total of 10 and session number 4.
                                    String totalNumber = BigDecimalUtils.add(moBean.usableNumber, moBean.addNumber, 0);    // 总次数
                                    String xu = "";
                                    if (response.data.submitSkinStatus == 1) {
                                        xu = BigDecimalUtils.add(moBean.usedNumber, "1", 0);
                                    } else {
                                        xu = moBean.usedNumber;
                                    }
                                    // skinCareLimit 1 shows the name, the session number and the
                                    // remaining count, which is total minus used. With the numbers
                                    // above this reads as (第4次/剩7次).
                                    if (moBean.skinCareLimit == 1) {
                                        // 次卡
                                        builder.append(moBean.projectName).setForegroundColor(Color.parseColor("#E40030"));

                                        int resul = 0;
                                        // A remaining count of 1 or more is printed as it is;
                                        // anything lower, including a failed parse, prints 0.
                                        try {
                                            resul = Integer.valueOf(BigDecimalUtils.del(totalNumber, moBean.usedNumber, 0));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (resul > 1) {
                                            builder.append(" （第" + xu + "次/剩").setForegroundColor(Color.parseColor("#E40030"));
                                            builder.append("" + resul).setForegroundColor(Color.parseColor("#E40030"));
                                        } else if (resul == 1) {
                                            builder.append(" （第" + xu + "次/剩").setForegroundColor(Color.parseColor("#E40030"));
                                            builder.append("" + resul).setForegroundColor(Color.parseColor("#E40030"));
                                        } else {
                                            builder.append(" （第" + xu + "次/剩0").setForegroundColor(Color.parseColor("#E40030"));
                                        }
                                        builder.append("次）").setForegroundColor(Color.parseColor("#E40030"));
                                    } else if (moBean.skinCareLimit == 2) {
                                        // 限时卡
                                        builder.append(moBean.projectName).setForegroundColor(Color.parseColor("#E40030"));
                                        builder.append("（").setForegroundColor(Color.parseColor("#E40030"));
                                        builder.append(moBean.startTime + " - " + moBean.endTime).setForegroundColor(Color.parseColor("#E40030"));
                                        builder.append("）").setForegroundColor(Color.parseColor("#E40030"));
                                    }

                                    builder.append("\n");
                                }

                                // tvLine4 is shown only when there are projects, and its text
                                // keeps a line break after the last one.
                                mBinding.tvLine4.setVisibility(View.VISIBLE);
                                mBinding.tvLine4.setTextValue(builder.create());
                            } else {
                                mBinding.tvLine4.setVisibility(View.GONE);
                            }


                        }
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }


    /**
     * Posts the confirmation as a raw body built from the loaded record, the account's patient id
     * and this device's id. receiptIdList holds each project's id, or is an empty list when there
     * are none.
     */
    private void updateStatus(NewServiceConfirmResponse.DataBean data) {
        // 数据未加载完成时不提交
        if (data == null) {
            return;
        }
        popLoading("确认中...");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("bedNo", data.bedNo);
        params.put("bunkId", data.bunkId);
        params.put("institutionId", data.institutionId);
        params.put("patientId", data.patientId);
        params.put("patientName", data.patientName);

        List<Object> ids = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(data.skinProjects)) {
            for (NewServiceConfirmResponse.DataBean.ProjectNamesBean bean : data.skinProjects) {
                ids.add(bean.id);
            }
        }
        params.put("receiptIdList", ids);
        params.put("deviceToken", SystemUtil.getInstance().getDeviceUUID());
        RxRestClient.builder()
                .url("mivatra-api/api/disbunkalloc/startSubmitSkin")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.<BaseResponse>obj(BaseResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse value) {
                        // The screen closes on both success and failure; only success shows a
                        // toast.
                        hideLoading();
                        AlertUtil.showShort("服务已确认");
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        finish();
                    }
                });


    }

    private void updateDataUi() {



    }
}
