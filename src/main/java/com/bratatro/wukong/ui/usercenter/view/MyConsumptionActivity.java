/*
 * Shows the user's paged list of consumption orders and lets them pay for, cancel or rate an
 * order, or start a complaint. initView sets up a refreshable list with load-more, binds each row
 * through one of two holder layouts, and asks the presenter for page 1. Each presenter callback
 * closes the loading dialog and then updates the list or moves on to the next screen. Paying runs
 * from the presenter's order request to alipayResult or wxPayResult, then the pay entry's pay(),
 * then onPayResult; that last step relies on payPos, title and time having been stored when the
 * pay option was picked. isRefresh is set before each getData request and decides whether the next
 * data callback replaces the rows or appends to them.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.CommentDialog;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.pay.AliPayEntry;
import com.bratatro.wukong.pay.PayEntry;
import com.bratatro.wukong.pay.WeixinConfig;
import com.bratatro.wukong.pay.WeixinPayEntry;
import com.bratatro.wukong.ui.EmptyView;
import com.bratatro.wukong.ui.ordermanager.widget.PromptDialog;
import com.bratatro.wukong.ui.usercenter.adapter.MyConsumptionAdapter;
import com.bratatro.wukong.ui.usercenter.adapter.MyListViewAdapter2;
import com.bratatro.wukong.ui.usercenter.contract.UserCenter;
import com.bratatro.wukong.ui.usercenter.model.ConsumptionModel;
import com.bratatro.wukong.ui.usercenter.model.MyComplaintBean;
import com.bratatro.wukong.ui.usercenter.model.MyConsumptionBean;
import com.bratatro.wukong.ui.usercenter.model.PatientBean;
import com.bratatro.wukong.ui.usercenter.model.WXPayBean;
import com.bratatro.wukong.ui.usercenter.presenter.ConsumptionPresenter;
import com.bratatro.wukong.ui.usercenter.widget.PayDialog;
import com.bratatro.wukong.utils.Utils;

/**
 * Acts both as the consumption view the presenter calls back and as the listener that both payment
 * entries report their outcome to.
 */
public class MyConsumptionActivity extends CoreBaseActivity<ConsumptionPresenter, ConsumptionModel> implements UserCenter.ConsumptionView, PayEntry.OnPayListener {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.recyclerView)
    CoreRecyclerView recyclerView;
    /**
     * Read by data(): true replaces the adapter's rows and false appends to them. It starts true
     * because the first request, made in initView, is for page 1.
     */
    private boolean isRefresh = true;
    /**
     * Obtained once in initView; the WeChat entry below is only created in wxPayResult, after the
     * app id has been set.
     */
    private AliPayEntry mAliPayEntry;
    private WeixinPayEntry mWeixinPayEntry;
    /**
     * Adapter position of the row being paid, recorded when a pay option is chosen and read by
     * paySuccessDataChange after a successful payment.
     */
    int payPos;
    /**
     * title and time are copied from the row being paid so that onPayResult can pass them to the
     * detail screen.
     */
    String title;
    String time;
    /**
     * The rating dialog opened most recently, kept so the comment success callback can close it.
     */
    CommentDialog dialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> MyConsumptionActivity.this.finish());
        // The right-hand action is shown only when Utils.isOldUserType() is true. Tapping it shows
        // the loading dialog and fetches patient data, which starts the patientData then
        // getMyComplaint chain.
        headBar.setRightTextVisible(Utils.isOldUserType());
        headBar.setRightTextClickListener(view -> {
            MyConsumptionActivity.this.showDialog();
            mPresenter.getPatientData();
        });
        EmptyView emptyView = new EmptyView(this, R.mipmap.icon_consum_empty, "您还没有消费记录哦~");
        // The adapter starts with null data; rows arrive only through data().
        recyclerView.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
                new MyConsumptionAdapter<MyConsumptionBean.DataBean, BaseViewHolder>(null) {
                    @Override
                    protected void convert(BaseViewHolder holder, MyConsumptionBean.DataBean bean) {
                        // Two holder kinds are bound differently. MyViewHolder1 shows an order
                        // with its item list and total, and MyViewHolder2 shows an activity order
                        // with a status label and action buttons.
                        if (holder instanceof MyViewHolder1) {
                            MyViewHolder1 holder1 = (MyViewHolder1) holder;
                            holder1.listView.setAdapter(new MyListViewAdapter2(bean.getOrderItems()));
                            holder1.tv_date.setText(bean.getCreateTime());
                            holder1.tv_totalPrice.setText("￥" + bean.getActualAmount() + "元");
                            //控制进度条
                            if (bean.getOrderStatus() == 1) {
                                holder1.flowView.setProgress(4);
                            } else if (bean.getOrderStatus() == 2) {
                                holder1.flowView.setProgress(5);
                            }
                            //控制显隐
                            if (bean.getOrderStatus() == 4 || bean.getOrderStatus() == 8) {
                                holder1.rl_bottom.setVisibility(View.GONE);
                                holder1.listView.setVisibility(View.GONE);
                                holder1.line.setVisibility(View.GONE);
                                if (bean.getOrderStatus() == 4) {
                                    holder1.tv_consume.setText("还款：");
                                } else if (bean.getOrderStatus() == 8) {
                                    holder1.tv_consume.setText("退费：");
                                }
                            } else {
                                holder1.rl_bottom.setVisibility(View.VISIBLE);
                                holder1.listView.setVisibility(View.VISIBLE);
                                holder1.line.setVisibility(View.VISIBLE);
                                holder1.tv_consume.setText("消费：");
                            }
                            // An isEvaluate of 0 offers the rate button. Otherwise the four stored
                            // scores are shown, and they are skipped if evaluation is null.
                            if (bean.getIsEvaluate() == 0) {
                                holder1.btn_state.setVisibility(View.VISIBLE);
                                holder1.btn_state.setText("评价");
                                holder1.tv_comment.setVisibility(View.VISIBLE);
                                holder1.ll_comment.setVisibility(View.GONE);
                            } else {
                                holder1.btn_state.setVisibility(View.GONE);
                                holder1.tv_comment.setVisibility(View.GONE);
                                holder1.ll_comment.setVisibility(View.VISIBLE);
                                if (bean.getEvaluation() != null) {
                                    holder1.rb1.setNum(bean.getEvaluation().getServiceAttitude());
                                    holder1.rb2.setNum(bean.getEvaluation().getDiagnosisEnvironment());
                                    holder1.rb3.setNum(bean.getEvaluation().getServiceTechnique());
                                    holder1.rb4.setNum(bean.getEvaluation().getTreatmentEffect());
                                }
                            }
                            // The listener is set on every bind so that it captures the bean of
                            // the current row and not one from an earlier bind.
                            holder1.btn_state.setOnClickListener(view -> comment(bean));

                        } else if (holder instanceof MyViewHolder2) {
                            MyViewHolder2 holder1 = (MyViewHolder2) holder;
                            holder1.tv_time.setText(bean.getCreateTime());
                            holder1.tv_title.setText(bean.getActivityTitle());
                            // Every optional view is hidden first, so a recycled holder never
                            // keeps the buttons of another status. Each status branch then shows
                            // only its own views.
                            holder1.btn_pay.setVisibility(View.GONE);
                            holder1.btn_state.setVisibility(View.GONE);
                            holder1.tv_comment0.setVisibility(View.GONE);
                            holder1.tv_comment.setVisibility(View.GONE);
                            holder1.ll_comment.setVisibility(View.GONE);

                            if (bean.getOrderStatus() == 0) {
                                holder1.btn_pay.setVisibility(View.VISIBLE);
                                holder1.btn_state.setVisibility(View.VISIBLE);
                                holder1.btn_pay.setText("立即支付");
                                holder1.btn_state.setText("取消订单");
                                holder1.tv_status.setText("待付款");
                                holder1.btn_pay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        PayDialog dialog = new PayDialog(mContext);
                                        dialog.setOnItemClickListener(new PayDialog.OnItemClickListener() {
                                            @Override
                                            public void pay(int pos) {
                                                // A pos of 0 means no method was chosen, so a toast
                                                // is shown and the dialog stays open.
                                                if (pos == 0) {
                                                    showToast("请选择支付方式!");
                                                } else {
                                                    // Stored before the request starts, because
                                                    // onPayResult reads them only after the payment SDK
                                                    // returns.
                                                    title = bean.getActivityTitle();
                                                    time = bean.getCreateTime();
                                                    if (pos == PayDialog.ALIPAY) {
                                                        MyConsumptionActivity.this.showDialog();
                                                        mPresenter.alipay(bean.getId() + "");
                                                    } else if (pos == PayDialog.WECHAT_PAY) {
                                                        MyConsumptionActivity.this.showDialog();
                                                        mPresenter.wxPay(bean.getId() + "");
                                                    }
                                                    // getAdapterPosition is read at click time, so it
                                                    // still matches the row if rows above it were
                                                    // removed after binding.
                                                    payPos = holder.getAdapterPosition();
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                        dialog.show();
                                        dialog.setTv_goodsName(bean.getActivityTitle());
                                        dialog.setTv_amount("￥" + bean.getActualAmount().toString());
                                    }
                                });
                                holder1.btn_state.setOnClickListener(view -> {
                                    // The position taken at click time travels through the
                                    // presenter to cancelOrder, which removes that row.
                                    int position = holder.getAdapterPosition();
                                    cancelDialog(bean.getId() + "", position);
                                });

                            } else if (bean.getOrderStatus() == 1) {
                                // Statuses 1, -1, 8 and 9 only set the status label. Status 2
                                // offers rating and status 3 shows the saved scores.
                                holder1.tv_status.setText("未到店");
                            } else if (bean.getOrderStatus() == 2) {
                                holder1.tv_status.setText("已到店");
                                holder1.btn_pay.setVisibility(View.VISIBLE);
                                holder1.btn_pay.setText("评价");
                                holder1.tv_comment0.setVisibility(View.VISIBLE);
                                holder1.tv_comment.setVisibility(View.VISIBLE);
                                holder1.btn_pay.setOnClickListener(view -> comment(bean));
                            } else if (bean.getOrderStatus() == 3) {
                                holder1.tv_status.setText("已评价");
                                holder1.tv_comment0.setVisibility(View.VISIBLE);
                                holder1.tv_comment.setVisibility(View.GONE);
                                holder1.ll_comment.setVisibility(View.VISIBLE);
                                if (bean.getEvaluation() != null) {
                                    holder1.rb1.setNum(bean.getEvaluation().getServiceAttitude());
                                    holder1.rb2.setNum(bean.getEvaluation().getDiagnosisEnvironment());
                                    holder1.rb3.setNum(bean.getEvaluation().getServiceTechnique());
                                    holder1.rb4.setNum(bean.getEvaluation().getTreatmentEffect());
                                }
                            } else if (bean.getOrderStatus() == -1) {
                                holder1.tv_status.setText("已过期");
                            } else if (bean.getOrderStatus() == 8) {
                                holder1.tv_status.setText("已退费");
                            } else if (bean.getOrderStatus() == 9) {
                                holder1.tv_status.setText("已取消");
                            }
                            // Price and end time are set for every status, including any that
                            // match no branch above.
                            holder1.tv_price.setText("￥" + bean.getActualAmount());
                            holder1.tv_expiration.setText("活动截止时间：" + bean.getEndTime());
                        }
                    }
                }).openRefresh().openLoadMore(4, new CoreRecyclerView.addDataListener() {
                    @Override
                    public void addData(int page) {
                        // page 1 replaces the list, later pages append
                        if (page == 1) {
                            isRefresh = true;
                        } else {
                            isRefresh = false;
                        }
                        // If the presenter is not attached, no request is made, but isRefresh
                        // still keeps the value set for this page.
                        if (mPresenter != null) {
                            mPresenter.getData(page);
                        }
                    }
                }).setEmptyView(emptyView);
        // First load shows the loading dialog and requests page 1. isRefresh is already true, so
        // the response replaces the empty list.
        showDialog();
        mPresenter.getData(1);
        mAliPayEntry = AliPayEntry.getInstance();
    }

    /**
     * Submitting passes scores[0] to scores[3] to the presenter, so the dialog must supply at
     * least four values. The loading dialog shown here is closed by data() after the reload that
     * follows success.
     */
    private void comment(MyConsumptionBean.DataBean bean) {
        dialog = new CommentDialog(this);
        dialog.show();
        dialog.setOnClickListener(new CommentDialog.OnClickListener() {
            @Override
            public void onClick(int[] scores) {
                showDialog();
                mPresenter.comment(bean.getId() + "", scores[0], scores[1], scores[2], scores[3]);
            }
        });
    }

    @Override
    public void showError(String msg) {
        dialogDismiss();
        showToast(msg);
    }

    @Override
    public void data(MyConsumptionBean responese) {
        dialogDismiss();
        if (isRefresh) {
            recyclerView.getAdapter().setNewData(responese.getData());
        } else {
            recyclerView.getAdapter().addData(responese.getData());
        }
    }

    @Override
    public void alipayResult(CoreDataResponse<String> response) {
        dialogDismiss();
        aliPay(response.getData());
    }

    @Override
    public void wxPayResult(WXPayBean response) {
        dialogDismiss();
        // The app id from the server is written to the static config before getInstance, so the
        // entry is built with that id.
        WeixinConfig.WEIXIN_APP_ID = response.getData().getAppid();
        mWeixinPayEntry = WeixinPayEntry.getInstance();
        wxPay(response.getData());
    }

    @Override
    public void cancelOrder(CoreDataResponse<String> response, int position) {
        dialogDismiss();
        recyclerView.getAdapter().getData().remove(position);
        recyclerView.getAdapter().notifyItemRemoved(position);
    }

    @Override
    public void comment(CoreDataResponse<String> response) {
        showToast("评价成功，感谢参与!");
        isRefresh = true;
        mPresenter.getData(1);
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    @Override
    public void patientData(PatientBean response) {
        if (response.getData() != null && response.getData().getPatientId() != null && response.getData().getInstitutionId() != null)
            mPresenter.myComplaint(response.getData().getPatientId(), response.getData().getInstitutionId());
        else {
            dialogDismiss();
            showToast("数据异常,机构id或顾客id不存在");
        }
    }

    @Override
    public void getMyComplaint(MyComplaintBean response, int patientId, int institutionId) {
        dialogDismiss();
        if (response.getData() == null) {
            Intent intent = new Intent(mContext, ComplaintActivity.class);
            intent.putExtra("patientId", patientId);
            intent.putExtra("institutionId", institutionId);
            intent.putExtra("reComplaint", false);
            startActivity(intent);
        } else {
            startActivity(new Intent(mContext, MyComplaintActivity.class));
        }
    }

    /**
     * Asks for confirmation first; only onConfirm shows the loading dialog and sends the cancel
     * request along with the row position.
     */
    final void cancelDialog(String id, int positon) {
        PromptDialog dialog = new PromptDialog(mContext);
        dialog.show();
        dialog.setTitle("确认取消订单吗？");
        dialog.setOnDialogClickListener(new PromptDialog.OnDialogClickListenerImpl() {
            @Override
            public void onConfirm(View view) {
                showDialog();
                mPresenter.cancelOrder(id, positon);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_consumption_layout;
    }

    @Override
    public Context getContext() {
        return null;
    }

    /**
     * Copies the server's signed fields into the SDK model, then registers this activity so
     * onPayResult gets the outcome before pay() starts.
     */
    private void wxPay(WXPayBean.DataBean response) {
        WeixinPayEntry.WeixinPayModel model = new WeixinPayEntry.WeixinPayModel();
        model.appid = response.getAppid();
        model.noncestr = response.getNonceStr();
        model.partnerid = response.getPartnerid();
        model.packageValue = response.getPackageValue();
        model.sign = response.getSign();
        model.timestamp = response.getTimeStamp();
        model.prepayid = response.getPrepay_id();
        mWeixinPayEntry.setModel(model);
        mWeixinPayEntry.registerListener(this);
        mWeixinPayEntry.pay();
    }

    /**
     * The entry is given this activity and listener before pay(), so the result comes back to
     * onPayResult.
     */
    private void aliPay(String orderInfo) {
        mAliPayEntry.setModel(orderInfo);
        mAliPayEntry.registerListener(this);
        mAliPayEntry.setActivity(this);
        mAliPayEntry.pay();
    }

    @Override
    public void onPayResult(int payType, int resultCode, String result) {
        if (payType == 0) {
            if (resultCode == 0) {
                paySuccessDataChange();
                Intent intent = new Intent(mContext, ConsumptionDetailActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                startActivity(intent);
            } else if (resultCode == -2) {
                showToast("支付已取消");
            } else {
                showToast("微信支付失败");
            }
        } else if (payType == 1) {
            if (resultCode == 9000) {
                paySuccessDataChange();
                Intent intent = new Intent(mContext, ConsumptionDetailActivity.class);
                Log.e("CODE_9000", title + "/" + time);
                intent.putExtra("title", title);
                intent.putExtra("time", time);
                startActivity(intent);
            } else if (resultCode == 6001) {
                showToast("支付已取消");
            } else {
                showToast("支付宝支付失败");
            }
        }
    }

    /**
     * Marks the row as paid locally, without fetching it again. For example, the row at payPos 2
     * moves from status 0 to 1, and rebinding hides its pay and cancel buttons and shows the label
     * for status 1.
     */
    private void paySuccessDataChange() {
        ((MyConsumptionBean.DataBean) recyclerView.getAdapter().getData().get(payPos)).setOrderStatus(1);
        recyclerView.getAdapter().notifyItemChanged(payPos);
    }
}
