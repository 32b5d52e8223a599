/*
 * Shows the coin sign-in screen. On start it fills the Monday-to-Sunday date range, loads the
 * week's sign-in records into a four-column grid, posts today's sign-in, and loads the list of
 * coin-earning tasks. The coin total is reloaded on every resume. When a sign-in returns a value,
 * a dialog opens, and its confirm button reloads both the total and the sign-in grid. Taps on
 * earning tasks are routed by each item's numeric tag, which is set when the list is built from
 * the server response, to other screens or to a share. The rules page content is fetched on the
 * first tap and kept in a field for later taps.
 */
package com.module.mine.signin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.account.AccountManager;
import com.module.base.share.ShareCommonUtil;
import com.module.base.ui.BaseActivity;
import com.module.base.ui.webview.WebViewHtmlActivity;
import com.module.library.config.Latte;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.DateUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.ObjectUtils;
import com.module.mine.CoinModule;
import com.module.mine.R;
import com.module.mine.databinding.ActivitySigninBinding;
import com.module.ui.common.bean.ConvertData;
import com.module.ui.dialog.SignInDialog;
import com.module.ui.recycler.Item.DividerItemDecoration;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.adapter.ConvertAdapter;
import module.mivatra.common.ui.adapter.EarnMoneyAdapter;
import module.mivatra.common.ui.adapter.SignInRecordAdapter;
import module.mivatra.common.ui.model.CoinSignResponse;
import module.mivatra.common.ui.model.EasyPoxRulesData;
import module.mivatra.common.ui.model.EasyPoxRulesDataBean;

/**
 * Description 签到
 */
public class SignInActivity extends BaseActivity<ActivitySigninBinding> implements View.OnClickListener {
    /**
     * Request code checked in onActivityResult; an OK result carrying it reloads the earning task
     * list.
     */
    private final int REQ_TASK = 1112;

    //签到
    private final CoinModule mCoinModule = new CoinModule();
    /**
     * Grid adapter for sign-in records, created empty in initRecyclerView and given server data by
     * requestSignInfoData.
     */
    private SignInRecordAdapter mSignInAdapter = null;

    //赚取痘币
    private EarnMoneyAdapter mEarnMoneyAdapter = null;

    //兑换
    private ConvertAdapter mConvertAdapter = null;

    //本周的时间
    private final ArrayList<String> mWeekModels = new ArrayList<>();
    /**
     * Rules page content kept after the first successful fetch; while it is null or empty, a tap
     * on the rules icon fetches it again.
     */
    private String mHtmlRulesData = null;

    //分享
    private ShareCommonUtil mShareUtils;


    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_signin;
    }

    @Override
    protected void initView(Bundle bundle) {
        // Toolbar setup also creates the share helper, which the invite task in ITEM_CLICK needs
        // before any tap.
        initActionbarView();
        initRecyclerView();
    }

    private void initActionbarView() {
        setTitle("");
        setToolbarBackground(R.color.color_blue_2E7F);
        setBackButtonRes(R.mipmap.arrow_left_white);
        // The toolbar's menu text becomes the coin-details link, and its id is matched in onClick.
        AppCompatTextView menuText = getMenuText();
        menuText.setTextColor(getResources().getColor(R.color.white));
        menuText.setText("痘币明细");
        menuText.setOnClickListener(this);

        mShareUtils = new ShareCommonUtil(mContext);
    }

    @Override
    protected void initListener() {
        mBinding.tvExchangerecords.setOnClickListener(this);
        mBinding.ivRule.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBarStatue() {
        // The status bar uses the same colour resource as the toolbar, with light text since dark
        // font is turned off.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_blue_2E7F)
                .statusBarDarkFont(false, 0.2f)
                .init();
    }

    private void initRecyclerView() {
        // Four columns, matching the column count passed to the spacing decoration below; the two
        // must change together.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 4);

        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(4, DensityUtils.dip2px(mContext, 12), true);

        mSignInAdapter = SignInRecordAdapter.create(new ArrayList<>());

        mBinding.mSignRecyclerView.setLayoutManager(gridLayoutManager);
        // Nested scrolling is off so the grid moves with the surrounding page instead of scrolling
        // on its own.
        mBinding.mSignRecyclerView.setNestedScrollingEnabled(false);
        mBinding.mSignRecyclerView.addItemDecoration(gridSpaceItemDecoration);
        mBinding.mSignRecyclerView.setAdapter(mSignInAdapter);

        //赚取痘币
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, R.drawable.shape_rv_e8_divider, LinearLayoutManager.VERTICAL, DensityUtils.dip2px(this, 12));
        // Earning tasks use a vertical list with dividers 12 dp apart; the rows arrive later from
        // buildPoxRulesData.
        mBinding.rvEarnmoney.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rvEarnmoney.addItemDecoration(dividerItemDecoration);

        mEarnMoneyAdapter = new EarnMoneyAdapter(new ArrayList<>());
        mBinding.rvEarnmoney.setAdapter(mEarnMoneyAdapter);
        //item 点击
        mEarnMoneyAdapter.setOnItemChildClickListener(ITEM_CLICK);


        //兑换

        List<ConvertData> listData = new ArrayList<>();
        // The exchange list is built locally, not from the server. A type of 1 marks an item as
        // available and 0 as sold out, and this value drives both the background shape and the
        // click handler below.
        listData.add(new ConvertData("https://www.baidu.com", "安肤士活能补水水光精华",
                "减少皮肤水分流失，修护损伤，令肌肤 更细腻，更柔软。", "200", 1, R.drawable.shape_earnmoney_red_bg));
        listData.add(new ConvertData("https://www.baidu.com", "安肤士活能补水水光精华",
                "减少皮肤水分流失，修护损伤，令肌肤 更细腻，更柔软。", "200", 0, R.drawable.shape_earnmoney_grey_bg));
        mConvertAdapter = new ConvertAdapter(getApplicationContext(), listData);
        mBinding.rvConvert.setAdapter(mConvertAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.rvConvert.setLayoutManager(linearLayoutManager);

        // The lambda captures listData, so each position indexes the same list given to the
        // adapter. Type 1 opens the detail screen with goods id 1, and any other type shows a
        // sold-out toast.
        mConvertAdapter.setOnItemClick((view, position) -> {
            if (listData.get(position).getType() == 1) {
                ARouter.getInstance().build("/mine/ExchangeDetailsActivity").withString("goods_id", "1").navigation();
            } else {
                Toast.makeText(Latte.getApplicationContext(), "已兑完", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void initData() {
        // The week range is set first because it needs no network. The three requests then start
        // without waiting on each other, so the sign-in post and the record fetch can finish in
        // either order, and the grid may not yet show today until the dialog's confirm reloads it.
        initWeekDate();
        requestSignInfoData();
        signInToday();
        getEasyPoxRules();
    }

    //list Item 子布局的点击
    private final OnItemChildClickListener ITEM_CLICK = (adapter, view, position) -> {
        // The cast holds because buildPoxRulesData is the only code shown that fills this
        // adapter's data.
        EasyPoxRulesDataBean data = (EasyPoxRulesDataBean) adapter.getData().get(position);

        // Tags come from buildPoxRulesData; tag 6, the topic task, has no case here, so tapping it
        // does nothing.
        switch (data.tag) {
            case 1://预约体验
                IntentUtil.getInstance().homeMainActivity(mContext, 1);
                break;

            case 2://邀请好友

                // The share image is rebuilt from the drawable on every tap.
                Bitmap shareBitmap = ImageUtil.drawableToBitmap(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_image));
                mShareUtils.shareUrl(ShareCommonUtil.ShareDataType.INVITE,
                        "悟空祛痘",
                        MessageFormat.format("{0}邀请您下载悟空祛痘app", "" + AccountManager.getUserName()),
                        shareBitmap,
                        "https://auth.center.example/downloadapp",
                        false,
                        null);
                break;

            case 3://发布第一篇随笔
            case 4://每日发布一篇随笔

                // Tags 3 and 4 both open the release screen with type 1 and then close this
                // screen, unlike tag 5, which leaves it on the back stack.
                ARouter.getInstance().build("/circle/AllReleaseActivity").withInt("type", 1).navigation();
                finish();
                break;

            case 5://每日参与一次问答

                ARouter.getInstance().build("/circle/AllReleaseActivity").withInt("type", 3).navigation();

                break;

            case 7://去商城购买心仪商品，赚取痘币
                IntentUtil.getInstance().homeMainActivity(mContext, 2);
                // Replaces the default animation of the screen change just started with a fade.
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            case 8://门店首日消费
                // Same target and index as tag 1, but with the fade transition.
                IntentUtil.getInstance().homeMainActivity(mContext, 1);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


                break;
        }
    };


    //初始化本周的日期
    private void initWeekDate() {
        //获取当前时间
        Calendar mCalendar = Calendar.getInstance();
        //以周一为首日
        mCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Anchors the calendar to now, so the week shown is the one that contains today.
        mCalendar.setTime(new Date());

        //头天
        mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.getFirstDayOfWeek());
        // The DAY_OF_WEEK set above moves to this week's Monday because the week was made
        // Monday-based; on a Thursday, for example, it steps back three days.
        String startDate = DateUtil.MONTH_DAY_FORMAT.format(mCalendar.getTime());

        //尾天
        mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.getFirstDayOfWeek() + 6);
        // MONDAY is 2, so the field was set to 8, past SATURDAY's 7; the result relies on the
        // Calendar's lenient field resolution to land on the day six after Monday.
        String endDate = DateUtil.MONTH_DAY_FORMAT.format(mCalendar.getTime());

        mBinding.tvDate.setText(startDate + " - " + endDate);

        //定义周几的数据
        for (int i = 0; i < 7; i++) {
            // Offsets 0 to 6 give field values 2 to 8, one string per weekday with Monday first.
            // mWeekModels is never cleared, so each call appends seven more.
            mCalendar.set(Calendar.DAY_OF_WEEK, mCalendar.getFirstDayOfWeek() + i);
            mWeekModels.add(DateUtil.MONTH_DAY_FORMAT.format(mCalendar.getTime()));
        }
    }


    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the total is read again after any screen
        // opened from here closes.
        super.onResume();
        // 请求痘币总数
        requestTotalCoin();
    }


    //赚取痘币
    private void getEasyPoxRules() {
        // Results switch back to the main thread before onSuccess touches the adapter. Errors are
        // ignored, so the list keeps whatever it showed before.
        RxRestClient.builder().url("mivatra-api/api/coin/getEarnCoinInfo")
                .build().get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(EasyPoxRulesData.class))
                .subscribe(new BaseDisposableResponseObserver<EasyPoxRulesData>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(EasyPoxRulesData easyPoxRulesData) {
                        buildPoxRulesData(easyPoxRulesData);
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });

    }


    private void buildPoxRulesData(EasyPoxRulesData easyPoxRulesData) {
        // With no data body the method returns early, and the previous list stays on screen.
        if (ObjectUtils.isEmpty(easyPoxRulesData.data)) return;
        EasyPoxRulesData.PoxDataBean poxDataBean = easyPoxRulesData.data;
        // Rows guarded by showStatus, tags 1, 3, 4 and 8, appear only when the server flags them.
        // Tags 2, 5, 6 and 7 are always added, so the list has four to eight rows in tag order.
        List<EasyPoxRulesDataBean> listModels = new ArrayList<>();

        //预约进店

        if (poxDataBean.appointmentResp.showStatus) {
            // Coin text is built with MessageFormat. The invite row below shows only the amount
            // when limitShowStatus is true and otherwise adds the monthly limit: a value of 50
            // with a limit of 10 gives +50痘币 每月上限10次.
            listModels.add(new EasyPoxRulesDataBean().setTag(1)
                    .setTitle("预约进店体验,成为会员")
                    .setIconRes(R.mipmap.report_icon_order)
                    .setCoin_value(MessageFormat.format("+{0}痘币", poxDataBean.appointmentResp.coinValue)));

        }

        //邀请好友
        listModels.add(new EasyPoxRulesDataBean().setTag(2).setTitle("每邀请一位新用户并注册")
                .setIconRes(R.mipmap.report_icon_invitation)
                .setCoin_value(poxDataBean.recommendResp.limitShowStatus ? MessageFormat.format("+{0}痘币", poxDataBean.recommendResp.coinValue) :
                        MessageFormat.format("+{0}痘币 每月上限{1}次", poxDataBean.recommendResp.coinValue, poxDataBean.recommendResp.limitCount)));
        //发布随笔
        if (poxDataBean.essayFirstResp.showStatus) {
            listModels.add(new EasyPoxRulesDataBean().setTag(3).setTitle("发布第一篇随笔")
                    .setIconRes(R.mipmap.report_icon_release)
                    .setCoin_value(MessageFormat.format("+{0}痘币", poxDataBean.essayFirstResp.coinValue)));
        }
        if (poxDataBean.essayMoreResp.showStatus) {
            // Tag 4 carries completeStatus, which the tag 3 row leaves unset.
            listModels.add(new EasyPoxRulesDataBean().setTag(4).setTitle("每日发布一篇随笔")
                    .setIconRes(R.mipmap.report_icon_release)
                    .setCompleteStatus(poxDataBean.essayMoreResp.completeStatus)
                    .setCoin_value(MessageFormat.format("+{0}痘币", poxDataBean.essayMoreResp.coinValue)));
        }
        //问答
        listModels.add(new EasyPoxRulesDataBean().setTag(5).setTitle("每日参与一次问答")
                .setIconRes(R.mipmap.report_icon_qa)
                .setCompleteStatus(poxDataBean.questionAnswerResp.completeStatus)
                .setCoin_value(MessageFormat.format("+{0}痘币", poxDataBean.questionAnswerResp.coinValue)));
        //话题
        listModels.add(new EasyPoxRulesDataBean().setTag(6).setTitle("每日参与一次话题")
                .setIconRes(R.mipmap.report_icon_talk)
                .setCompleteStatus(poxDataBean.topicCoinResp.completeStatus)
                .setCoin_value(MessageFormat.format("+{0}痘币", poxDataBean.topicCoinResp.coinValue)));
        //去商城购买
        listModels.add(new EasyPoxRulesDataBean().setTag(7).setTitle("去商城购买心仪商品")
                .setIconRes(R.mipmap.report_icon_shopping)
                .setCoin_value(MessageFormat.format("+交易额{0}痘币", poxDataBean.payPercentResp.percent)));
        //门店消费
        if (poxDataBean.offlineFirstDayResp.showStatus) {
            // Tags 7 and 8 show a percent of the transaction amount rather than a fixed coin
            // count.
            listModels.add(new EasyPoxRulesDataBean().setTag(8).setTitle("门店首日消费")
                    .setIconRes(R.mipmap.icon_report_shop)
                    .setCoin_value(MessageFormat.format("+交易额{0}痘币", poxDataBean.offlineFirstDayResp.percent))
                    .setCompleteStatus(poxDataBean.offlineFirstDayResp.completeStatus));
        }


        // Replaces the whole list, so rows hidden by a newer response disappear on refresh.
        mEarnMoneyAdapter.setNewInstance(listModels);
    }


    //请求痘币总数
    private void requestTotalCoin() {
        mCoinModule.getUserCoins(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
            @Override
            public void onSuccess(NumberDataResponse response) {
                // A null or empty value shows as 0, the same as any failure handled in onError.
                mBinding.tvPoxCoinNum.setText(ObjectUtils.isEmpty(response.getData()) ? "0" : response.getData() + "");
            }

            @Override
            public void onError(int code, String msg) {

                mBinding.tvPoxCoinNum.setText("0");
            }
        });
    }


    //请求签到数据
    private void requestSignInfoData() {
        // The loading indicator is hidden in both callbacks, so every outcome clears it.
        popLoading();

        RxRestClient.builder().url("mivatra-api/api/coin/getSignInfo")
                .build().get()
                .compose(JRxCompose.obj(CoinSignResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<CoinSignResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(CoinSignResponse response) {
                        hideLoading();

                        // The response list replaces the grid's data; the dialog confirm calls
                        // this method again after a sign-in.
                        mSignInAdapter.setNewInstance(response.data);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });

    }

    //签到
    private void signInToday() {
        RxRestClient.builder().url("mivatra-api/api/coin/sign")
                .build().post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NumberDataResponse response) {
                        // The dialog opens only when the response carries a value; an empty result
                        // or an error shows nothing.
                        if (ObjectUtils.isNotEmpty(response.getData()))
                            showSignSuccessDialog(response.getData());
                    }

                    @Override
                    public void onError(int code, String msg) {

                    }
                });
    }

    //查看签到说明
    private void rulesHtmlGet() {
        popLoading();

        RxRestClient.builder().url("mivatra-api/api/coin/getCoinExplain")
                .build().get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NumberDataResponse response) {
                        hideLoading();

                        // Kept for later rule taps, then shown at once in a web page with the same
                        // title onClick uses for the kept content.
                        mHtmlRulesData = response.getStringData();
                        WebViewHtmlActivity.startActivity(mContext, response.getStringData(), "痘币规则", 1);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with REQ_TASK reloads the earning list; other request codes and
        // results do nothing beyond the base class.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_TASK:
                    //重新刷新赚取列表
                    getEasyPoxRules();
                    break;
            }
        }
    }

    private void showSignSuccessDialog(int num) {
        SignInDialog signInDialog = new SignInDialog(this, R.style.DialogTheme);
        // The message inserts the returned count, so 5 gives 恭喜您获得5. MessageFormat formats numbers
        // with the locale's grouping, so 1000 would appear with a separator.
        signInDialog.setTitle("签到成功")
                .setMessage(MessageFormat.format("恭喜您获得{0}", num))
                .setOnClickBottomListener(new SignInDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        // Both reloads run only after the user confirms, which brings the total
                        // and the grid up to date with the new sign-in.
                        requestTotalCoin();
                        requestSignInfoData();
                    }
                }).show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.menuText) {
            //痘币明细
            ARouter.getInstance().build("/mine/CurrencyDetailsActivity").navigation();
        } else if (id == R.id.tv_exchangerecords) {
            //兑换记录
            ARouter.getInstance().build("/mine/ExchangeRecordsActivity").navigation();
        } else if (id == R.id.iv_rule) {
            //规则
            if (ObjectUtils.isEmpty(mHtmlRulesData)) {
                // No rules kept yet, so they are fetched, and the page opens from the success
                // callback.
                rulesHtmlGet();
            } else {
                // Kept rules open directly without a new request.
                WebViewHtmlActivity.startActivity(mContext, mHtmlRulesData, "痘币规则", 1);
            }
        }
    }

    private void initSignInList() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        System.gc();
        System.runFinalization();
    }


}
