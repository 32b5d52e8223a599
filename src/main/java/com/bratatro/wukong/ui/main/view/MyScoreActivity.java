/*
 * Shows the user's points: a header with sign-in streak, balance, points earned today and the
 * rules, above a list of goods that can be redeemed for points. initView builds the header by
 * hand, attaches it to the list adapter, and asks the presenter for both the score and the goods
 * list. The presenter answers through myScore, sign and getGoodsData, which fill the header or
 * replace the list data. A scroll listener compares the list's scroll distance with the measured
 * header height to switch the title bar between a transparent style and a white style. An
 * "exchangeGoods" event reloads both requests after a redemption succeeds.
 */
package com.bratatro.wukong.ui.main.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.utils.StatusBarUtil;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.main.contract.MainContract;
import com.bratatro.wukong.ui.main.model.MyScoreBean;
import com.bratatro.wukong.ui.main.model.ScoreBean;
import com.bratatro.wukong.ui.main.model.ScoreMainModel;
import com.bratatro.wukong.ui.main.model.SignBean;
import com.bratatro.wukong.ui.main.presenter.ScoreMainPresenter;
import com.bratatro.wukong.utils.Utils;

public class MyScoreActivity extends CoreBaseActivity<ScoreMainPresenter, ScoreMainModel> implements
        MainContract.ScoreMainView, View.OnClickListener {

    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.rv_score)
    CoreRecyclerView rv_score;
    View headerView;
    private LinearLayout ll_header_score;
    private TextView tv_sign;
    private TextView text1;
    private TextView tv_score;
    TextView textView;
    private TextView tv_score_rule;
    Button btn_sign;
    Button btn_invite;
    private int headerScoreHeight;//头部积分的高度
    /**
     * The balance, today's points and the streak are kept here so that a successful sign-in can
     * update the header locally in setSignData without asking the server for the score again.
     */
    private int totalScore;
    private int signScore;


    private int signDay;


    @Override
    public Context getContext() {
        return null;
    }

    @Override
    protected void setStatusBar() {
        // A fully transparent status bar lets the header background show beneath it; setNormalBg
        // applies the same call again when the list scrolls back up.
        StatusBarUtil.setTranslucent(this, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_score_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        headBar.setRightTextClickListener(view -> startActivity(new Intent(mContext, GoodsExchangeHistoryActivity.class)));
        headBar.setRightTextSize(12);
        // The header is inflated with no parent and later passed to addHeaderView, so its views
        // are looked up on headerView here rather than bound by ButterKnife.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.my_score_header_layout, null);
        ll_header_score = headerView.findViewById(R.id.ll_header_score);

        tv_sign = headerView.findViewById(R.id.tv_sign);
        text1 = headerView.findViewById(R.id.text1);
        tv_score = headerView.findViewById(R.id.tv_score);
        textView = headerView.findViewById(R.id.textView);
        btn_sign = headerView.findViewById(R.id.btn_sign);
        tv_score_rule = headerView.findViewById(R.id.tv_score_rule);
        btn_invite = headerView.findViewById(R.id.btn_invite);


        btn_invite.setOnClickListener(this);
        btn_sign.setOnClickListener(this);


        //记录头部积分区域的高度
        ll_header_score.post(() -> {
            if(ll_header_score!=null) {
                headerScoreHeight = ll_header_score.getHeight();
            }
        });

        rv_score.init(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false),
                new BaseQuickAdapter<ScoreBean.DataBean, BaseViewHolder>(R.layout.my_score_item_layout) {

                    @Override
                    protected void convert(BaseViewHolder helper, ScoreBean.DataBean item) {
                        // The header view takes adapter position 0, so position 1 is the first
                        // goods row, and that row hides its divider.
                        helper.setVisible(R.id.devider, helper.getAdapterPosition() != 1);
                        Glide.with(mContext).load(item.getImageUrl()).error(R.mipmap.icon_list_default).placeholder(R.mipmap.icon_list_default).into((ImageView) helper.getView(R.id.iv_goodsImg));
                        helper.setText(R.id.tv_goodsName, item.getGoodsName());
                        helper.setText(R.id.tv_goodsInfo, item.getSlogan());
                        // An isExchage value of 1 marks a redeemed item, which gets a gray label
                        // and background; any other value shows the points price on the order
                        // background.
                        if(item.getIsExchage()==1){
                            helper.setText(R.id.btn_score,"已兑换");
                            helper.getView(R.id.btn_score).setBackgroundResource(R.drawable.ccc_shape);
                        }else {
                            helper.setText(R.id.btn_score, item.getScore() + "痘币兑换");
                            helper.getView(R.id.btn_score).setBackgroundResource(R.mipmap.icon_order);
                        }
                        //点击跳转到商品详情界面
                        helper.getView(R.id.ll_container).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                                // The detail screen receives the redeemed flag and the goods id
                                // under these extra keys.
                                intent.putExtra("isExchange",item.getIsExchage());
                                intent.putExtra("goodId",item.getId());
                                startActivity(intent);
                            }
                        });
                    }

                }).addHeaderView(headerView);
        setScoreRule();
        setScoreReminder();

        // The loading dialog is dismissed in myScore when the score response arrives; getGoodsData
        // does not dismiss it.
        showDialog();
        mPresenter.myScore(Utils.getUserId());
        mPresenter.getExchangedGoods(Utils.getUserId(), 1);
        //判断正在滚动
        rv_score.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scroll = getScollYDistance(recyclerView);// 判断向上滚动

                // For example, with a measured header of 300 px, a scroll of 320 switches to the
                // white bar and a scroll of 200 keeps the normal bar. A scroll of -1, returned
                // when no row view is found, also keeps the normal bar.
                if (headerScoreHeight > 0 && scroll >= headerScoreHeight) {
                    setWhiteBg();
                } else {
                    setNormalBg();
                }
            }
        });

        // The event payload must be a Boolean, because of the cast. Only a true value reloads the
        // balance and the goods list, so the redeemed labels and points refresh.
        mPresenter.mRxManager.on("exchangeGoods", obj -> {
            boolean isSuccess = (boolean) obj;
            if (isSuccess) {
                mPresenter.myScore(Utils.getUserId());
                mPresenter.getExchangedGoods(Utils.getUserId(), 1);
            }
        });

    }

    /**
     * Used while the header is still visible: white back icon and text over the header background,
     * with a transparent status bar.
     */
    private void setNormalBg() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucent(this, 0);
        headBar.setLeftImageView(R.mipmap.icon_white_back);
        headBar.setRightTextColor(getResources().getColor(R.color.white));
        headBar.setBackgroundResource(R.drawable.my_score_background);
        headBar.setTitleColor(getResources().getColor(R.color.white));
    }

    /**
     * Used once the header has scrolled away: the base class status bar, plus a white bar with
     * main-color icon and text.
     */
    private void setWhiteBg() {
        super.setStatusBar();
        headBar.setBackgroundColor(getResources().getColor(R.color.white));
        headBar.setLeftImageView(R.mipmap.left_back);
        headBar.setTitleColor(getResources().getColor(R.color.main_color));
        headBar.setRightTextColor(getResources().getColor(R.color.main_color));
    }

    /**
     * 获得RecyclerView滚动的y距离
     *
     * @param recyclerView RecyclerView
     */
    private int getScollYDistance(RecyclerView recyclerView) {
        // The cast depends on the LinearLayoutManager passed to rv_score.init in initView.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();// 找到第一个item
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        if (firstVisiableChildView == null) {
            return -1;
        }
        int itemHeight = firstVisiableChildView.getHeight();
        // The distance is estimated as the first visible row's index times that row's height,
        // minus its top offset. For example, the header at position 0 with top -120 gives 120;
        // position 2 with height 200 and top -50 gives 450. Every earlier row is assumed to be as
        // tall as the first visible one.
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    private void setScoreReminder() {
        text1.setText(Html.fromHtml("<font color='#327ff1'>温馨提示：</font>痘币兑换的商品需进入线下店面领取"));
    }

    private void setScoreRule() {
        tv_score_rule.setText(Html.fromHtml("<font color='black'>1、</font>每日签到可赢得<font color='#327ff1'>5</font>痘币<br/>" +
                "<font color='black'>2、</font>邀请朋友获得<font color='#327ff1'>50</font>痘币，被邀请人获得<font color='#327ff1'>50</font>痘币。<br/>" +
                "<font color='black'>"));
    }

    private void setSignDays(int count) {
        tv_sign.setText(count + "");
    }

    /**
     * A true status shows the signed-in label in gray and disables the button, so the user cannot
     * sign in twice from this screen until the score is loaded again.
     */
    private void setSignNormal(boolean status) {
        if (status) {
            btn_sign.setText("已签到");
            btn_sign.setTextColor(getResources().getColor(R.color.color_666));
            btn_sign.setEnabled(false);
        } else {
            btn_sign.setText("签到");
            btn_sign.setTextColor(getResources().getColor(R.color.main_color));
            btn_sign.setEnabled(true);
        }
    }

    @Override
    public void myScore(MyScoreBean bean) {
        dialogDismiss();
        signDay = bean.getData().getSignNum();
        setSignDays(signDay);
        totalScore = bean.getData().getAvailableScore();
        signScore = bean.getData().getGetScoreToday();
        tv_score.setText(totalScore + "");
        textView.setText(String.format("今日已获得 %d 痘币", signScore));
        setSignNormal(bean.getData().isSignStatus());
    }

    @Override
    public void sign(SignBean bean) {
        dialogDismiss();
        setSignData(bean.getData());
    }

    /**
     * Updates the header without a new request: the streak goes up by one, the awarded points are
     * added to the balance, and today's figure is replaced by the award. For example, a balance of
     * 100 and an award of 5 give 105 and "5" for today.
     */
    private void setSignData(SignBean.DataBean data) {
        setSignDays(++signDay);
        totalScore += data.getNum();
        signScore = data.getNum();
        tv_score.setText(totalScore + "");
        textView.setText(String.format("今日已获得 %d 痘币", signScore));
        setSignNormal(true);
    }

    @Override
    public void getGoodsData(ScoreBean bean) {
        // Replaces the whole list with the response's data; the request at initView asks only for
        // page 1.
        rv_score.getAdapter().setNewData(bean.getData());
    }

    @Override
    public void showError(String errorMessage) {
        showToast(errorMessage);
    }

    /**
     * The time of the last tap on the sign button, used to drop repeated taps; 0 means no tap yet.
     */
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite:
                ShareUtils.getInstance().shareLink(this, "扎心了!老铁", "善良没用，你得美，还得硬",
                        "https://app.example/share/register.html?userId=" + Utils.getUserId(),
                        "https://image.baidu.com/search/detail?ct=503316480&z=0&ipn=d&word=%E7%97%98%E5%8D%9A%E5%A3%AB&step_word=&hs=0&pn=19&spn=0&di=28550902050&pi=0&rn=1&tn=baiduimagedetail&is=0%2C0&istype=0&ie=utf-8&oe=utf-8&in=&cl=2&lm=-1&st=undefined&cs=3048276603%2C460328007&os=3387074621%2C216393336&simid=4243180964%2C581221547&adpicid=0&lpn=0&ln=1958&fr=&fmq=1529730739328_R&fm=&ic=undefined&s=undefined&se=&sme=&tab=0&width=undefined&height=undefined&face=undefined&ist=&jit=&cg=&bdtype=0&oriquery=&objurl=http%3A%2F%2Fp2.55tuanimg.com%2Fstatic%2Fgoods%2Fgoods%2F2014%2F05%2F07%2F14%2Fdac782d9f00e1178d8b7b1bbe93358b9.jpg&fromurl=ippr_z2C%24qAzdH3FAzdH3F3tstg_z%26e3Bccp7wg_z%26e3Bv54AzdH3F2551f-banvmn0lau89nbv9bukvjuub8d9n1dma_z%26e3Bip4s&gsm=0&rpstart=0&rpnum=0&islist=&querylist=");

                break;
            case R.id.btn_sign:
                long clickTime = System.currentTimeMillis();
                // Taps less than 600 ms apart are ignored, and the timestamp still moves forward.
                // For example, taps at 1000 and 1400 ms send one request, and a third tap at 1900
                // ms is ignored as well, since it comes 500 ms after the second.
                if (lastClickTime > 0 && clickTime - lastClickTime < 600) {
                    lastClickTime = clickTime;
                    return;
                }
                lastClickTime = clickTime;
                showDialog();
                mPresenter.sign(Utils.getUserId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The share helper's resources are released before the activity finishes tearing down.
        ShareUtils.getInstance().destroy();//清理资源释放
        super.onDestroy();
    }
}
