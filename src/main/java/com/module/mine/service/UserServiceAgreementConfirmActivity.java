/*
 * Shows a service agreement for one ordered goods item, collects the customer's handwritten
 * signature, and then submits the signed agreement followed by an order request. The goods item
 * arrives as an intent extra and fills the term, category and price rows. The patient's agreement
 * details are then fetched by patient id and fill the payment option, rating and identity
 * sections. Ticking the checkbox uploads a screenshot of the unsigned page and enables confirm.
 * Confirming opens a drawing popup, uploads the signature and shows it on the page, uploads a
 * screenshot of the signed page, then posts the agreement with all three image URLs, which are the
 * shared state linking these asynchronous steps.
 */
package com.module.mine.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.module.base.account.AccountManager;
import com.module.base.dialog.PainterViewPopup;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ConvertUpMoney;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.TimeUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityServiceAgreementConfirmBinding;
import com.module.mine.entity.newbean.DaiFuKuanBean;
import com.module.mine.entity.newbean.MyAgreementInfResponse;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import module.mivatra.common.ui.adapter.CommonPhotoRecyclerAdapter;
import module.mivatra.common.utils.oss.MyOssUtils;

/**
 * Screen state is filled in two phases: initView derives display strings from the intent's goods
 * item, and updateServiceUi later stores the fetched agreement model, whose pay type the
 * submission reads.
 */
public class UserServiceAgreementConfirmActivity extends BaseActivity<ActivityServiceAgreementConfirmBinding> {
    /**
     * Goods item read from the intent; initView closes the screen when it or its cacheList is
     * empty, so every later method relies on both being present.
     */
    private DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean goodsListBean;
    /**
     * Level suffix appended to the goods name, such as "[3级]" for level 3; it stays empty for
     * level 0 or when no priced sign info exists.
     */
    private String level = "";
    /**
     * Directory passed with every upload in this class, shared by the signature and both
     * screenshots.
     */
    private final String uploadDir = "agreement_sign";
    /**
     * Count text such as "5次", built from the first sign info entry; stays empty when that entry
     * lacks a count.
     */
    private String disposeNum = "";
    /**
     * Empty until the unsigned screenshot upload succeeds; the checkbox listener retries only
     * while it is empty, and submission refuses to proceed without it.
     */
    private String unSignScreenImageUrl = ""; //未签协议截图
    /**
     * Set only after the signed screenshot upload succeeds, immediately before submission is
     * triggered.
     */
    private String signSuccessScreenImageUrl = ""; //签名后协议截图
    /**
     * Set by the signature upload; submission checks it second of the three URLs.
     */
    private String signNameBitmapUrl = "";
    /**
     * Null until loadServiceAgreement returns a non-empty model; submission reads its payType.
     */
    private MyAgreementInfResponse.DataBean mServiceDetailModel = null;

    /**
     * Static entry point; the goods bean travels as a Serializable extra under the same key that
     * initView reads back.
     */
    public static void openServiceAgreementActivity(Context context, DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean goodsListBean) {
        Intent intent = new Intent(context, UserServiceAgreementConfirmActivity.class);
        intent.putExtra("goodsListBean", goodsListBean);
        context.startActivity(intent);
    }

    /**
     * Confirm button handler; the button is enabled only while the checkbox is ticked, so this
     * runs after the unsigned screenshot upload was at least started.
     */
    private final View.OnClickListener CLICK_LISTENER = view -> {
        //签名
        PainterViewPopup.createPopup(mContext, bitmap -> {
            popLoading("正在上传签名...");
            final byte[] bytes = ImageUtil.bitmap2Bytes(bitmap);
            // The key combines the patient id with the upload time, so each signature gets its
            // own object name.
            String objectKey = "userId_" + AccountManager.getPatientId() + "_" + System.currentTimeMillis() + "_sign_painter" + ".jpg";
            // Upload callbacks are moved to the UI thread with runOnUiThread before they touch
            // views or fields.
            MyOssUtils.getInstance().uploadImageWithDir(mContext, "dbs-offline", new MyOssUtils.OssUpCallback() {
                @Override
                public void onUploadSuccess(String url) {
                    // The page switches to its signed look first: signature and date shown,
                    // confirm button and checkbox hidden, so the later screenshot contains the
                    // signature but not the controls.
                    runOnUiThread(() -> {
                        hideLoading();
                        signNameBitmapUrl = url;
                        mBinding.imgName.setVisibility(View.VISIBLE);
                        mBinding.tvTime.setVisibility(View.VISIBLE);
                        mBinding.mConfirmButton.setVisibility(View.GONE);
                        mBinding.mCheckBoxAgreement.setVisibility(View.GONE);
                        mBinding.mTopStatusTipTextView.setText("待付款");
                        mBinding.tvTime.setText("签约日期 : " + TimeUtils.getNowString(new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)));
                        mBinding.imgName.setImageBitmap(bitmap);
                        // Delaying the capture by 100 ms lets the visibility and text changes
                        // above be laid out and drawn before the scroll view is rendered into a
                        // bitmap.
                        new Handler().postDelayed(() -> uploadSignedScreenHots(), 100);
                    });
                }

                @Override
                public void onUploadProgress(String progress) {
                }

                @Override
                public void onUploadFailure(String err) {
                    // On failure the page is left unchanged, so the confirm button stays visible
                    // and the user can sign again.
                    runOnUiThread(() -> {
                        hideLoading();
                        AlertUtil.showShort("上传签名失败,请重新签名");
                    });
                }
            }, uploadDir, objectKey, bytes);
        }).show();
    };

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_service_agreement_confirm;
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // A missing or empty extra ends the screen before any view is filled.
        goodsListBean = (DaiFuKuanBean.DataBean.ListBean.GoodsInfoListBean.GoodsListBean) getIntent().getSerializableExtra("goodsListBean");
        if (ObjectUtils.isEmpty(goodsListBean)) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
            return;
        }
        // Level and count come only from the first sign info entry, and only when it has a price;
        // otherwise both keep their empty defaults.
        if (ObjectUtils.isNotEmpty(goodsListBean.dynamicData.cacheList)) {
            if (ObjectUtils.isNotEmpty(goodsListBean.dynamicData.cacheList.signInfoList) && ObjectUtils.isNotEmpty(goodsListBean.dynamicData.cacheList.signInfoList.get(0).price)) {
                // Level 0 adds no suffix; level 2 gives "[2级]", so the category row reads the
                // goods name followed by "[2级]".
                if (goodsListBean.dynamicData.cacheList.signInfoList.get(0).level == 0) {
                    level = "";
                } else {
                    level = "[" + goodsListBean.dynamicData.cacheList.signInfoList.get(0).level + "级]";
                }
                if (ObjectUtils.isNotEmpty(goodsListBean.dynamicData.cacheList.signInfoList.get(0).disposeNum)) {
                    disposeNum = goodsListBean.dynamicData.cacheList.signInfoList.get(0).disposeNum + "次";
                }
            }
        }
        // This check follows the guarded block above, so an empty cacheList skips that block and
        // closes the screen here.
        if (ObjectUtils.isEmpty(goodsListBean.dynamicData.cacheList)) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
            return;
        }
        // Dates are shown as yyyy.MM.dd; the end date uses TimeUtils.getNMills with the sum of
        // aNumber and bNumber, and submission recomputes that same end date in yyyy-MM-dd form.
        String currentTime = TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA));
        String qianDao = TimeUtils.millis2String(TimeUtils.getNMills(goodsListBean.dynamicData.cacheList.aNumber), new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA));
        String time = TimeUtils.millis2String(TimeUtils.getNMills(goodsListBean.dynamicData.cacheList.bNumber + goodsListBean.dynamicData.cacheList.aNumber), new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA));
        //去斗时长
        mBinding.tvQudouTime.setTextValue(disposeNum);
        //维养时长
        mBinding.tvWeiyangTime.setTextValue(disposeNum);
        // The term label is fixed at twelve months; only the two dates around the dash vary.
        mBinding.tvQianyueShiChang.setTextValue("12个月 " + currentTime + "-" + time);
        mBinding.tvQianyueLeimu.setTextValue(goodsListBean.goodsName + level);
        // Both amounts are formatted to two decimals as strings, then combined by
        // BigDecimalUtils.showText into the unpaid figure shown in brackets after the payable
        // amount.
        String weiZhiFu = BigDecimalUtils.showText(String.valueOf(goodsListBean.toPayAmount), 2);
        String youHui = BigDecimalUtils.showText(String.valueOf(goodsListBean.debtAmount), 2);
        //未支付
        String comeText = "(未支付：¥" + BigDecimalUtils.showText(weiZhiFu, youHui, 2) + "）";
        mBinding.tvQianyueMoney.setTextValue(BigDecimalUtils.showText(String.valueOf(goodsListBean.payableAmount), 2) + "元 " + comeText);

        mBinding.mConfirmButton.setOnClickListener(CLICK_LISTENER);
        // Ticking enables confirm and starts the unsigned screenshot upload once; unticking
        // disables confirm. A failed upload leaves the URL empty, so ticking again retries it.
        mBinding.mCheckBoxAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                //截取未签约协议截图
                if (ObjectUtils.isEmpty(unSignScreenImageUrl)) uploadUnSignScreenshots();
            }
            mBinding.mConfirmButton.setEnabled(isChecked);
        });
    }

    @Override
    protected void initData() {
        // The agreement details are fetched once the views filled by initView are in place.
        loadServiceAgreement();
    }

    /**
     * 初始化图片列表视图
     *
     * @param contentList 图片列表
     */
    private void initPhotoView(List<String> contentList) {
        // Scrolling is turned off in both directions so the grid does not scroll on its own inside
        // the nested scroll view.
        final FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        final int spanCount = 3;
        final int space = 16;
        final boolean includeEdge = false;
        // Three columns with 16 units of spacing between items and none at the outer edges.
        final GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(spanCount, space, includeEdge);
        final CommonPhotoRecyclerAdapter adapter = CommonPhotoRecyclerAdapter.create(contentList);
        mBinding.prvPicture.setLayoutManager(manager);
        mBinding.prvPicture.addItemDecoration(decoration);
        mBinding.prvPicture.setAdapter(adapter);
    }

    /**
     * Fetches the patient's agreement details; success and error both go to updateServiceUi, and
     * the error path passes null so that method shows a message and closes the screen.
     */
    private void loadServiceAgreement() {
        popLoading();
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("patientId", AccountManager.getPatientId());
        RxRestClient.builder()
                .url("mivatra-api/agreement/getDetailByPatientId")
                .params(params)
                .build()
                .get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyAgreementInfResponse.class))
                .subscribe(new BaseDisposableResponseObserver<MyAgreementInfResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(MyAgreementInfResponse response) {
                        hideLoading();
                        updateServiceUi(response.data);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        hideLoading();
                        updateServiceUi(null);
                    }
                });
    }


    //提交协议
    private void submitServiceAgreement() {
        // The three URLs are checked in the order they are produced (unsigned screenshot,
        // signature, signed screenshot), and the first missing one stops submission with its own
        // message.
        if (ObjectUtils.isEmpty(unSignScreenImageUrl)) {
            AlertUtil.showShort("未成功截取协议截图，请退出页面重新进入签名");
            return;
        }
        if (ObjectUtils.isEmpty(signNameBitmapUrl)) {
            AlertUtil.showShort("未成功上传签名，请重新签名");
            return;
        }
        if (ObjectUtils.isEmpty(signSuccessScreenImageUrl)) {
            AlertUtil.showShort("未成功截取签名成功后的截图，请重新签名");
            return;
        }
        // This dialog stays up through submitOrder on success and is dismissed only by that
        // request or by this request's error path.
        popLoading("上传协议中...");
        // Begin date is today and end date repeats the offset used for the displayed term, both
        // formatted as yyyy-MM-dd.
        final String beginDate = TimeUtils.millis2String(TimeUtils.getNowMills(), new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        final String endDate = TimeUtils.millis2String(TimeUtils.getNMills(goodsListBean.dynamicData.cacheList.bNumber + goodsListBean.dynamicData.cacheList.aNumber), new SimpleDateFormat("yyyy-MM-dd"));
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("goodsId", goodsListBean.goodsId);
        params.put("goodsName", goodsListBean.goodsName);
        params.put("patientId", AccountManager.getPatientId());
        // Name and mobile are read back from the views that updateServiceUi filled, so whatever
        // the user typed into enabled fields is what gets sent.
        params.put("patientName", mBinding.tvName.getTextValue());
        params.put("mobile", mBinding.tvMobile.getTextValue());
        params.put("signImg", signNameBitmapUrl);
        params.put("agreementUrl", unSignScreenImageUrl);
        params.put("signUrl", signSuccessScreenImageUrl);
        params.put("orderNo", goodsListBean.orderNo);
        params.put("rowId", goodsListBean.id);
        params.put("beginDate", beginDate); //开始时间
        params.put("endDate", endDate); //期限时间
        params.put("agreementStatus", 0);
        // The project object is sent as a JSON string rather than as a nested object.
        params.put("projectInfo", JsonUtil.toJson(goodsListBean.dynamicData.project));
        params.put("originPrice", goodsListBean.originPrice);
        // payType is sent as a string and only when non-zero; it comes from the model that
        // updateServiceUi stored.
        if (mServiceDetailModel.payType != 0) {
            params.put("payType", "" + mServiceDetailModel.payType);
        }
        // Posted through raw(...) instead of params(...); on success the order request follows
        // while the loading dialog stays up.
        RxRestClient.builder()
                .url("mivatra-api/agreement/addAgreeMentInfo")
                .raw(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        submitOrder();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        hideLoading();
                        // The confirm button was hidden after signing, so showing it again lets
                        // the user sign and submit once more.
                        mBinding.mConfirmButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Last step of the chain; it runs only after the agreement post succeeds and ends the loading
     * dialog shown since that post began.
     */
    private void submitOrder() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        RxRestClient.builder()
                .url("mivatra-api/orderNew/dbsPlaceOrder")
                .params(params)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyAgreementInfResponse.class))
                .subscribe(new BaseDisposableResponseObserver<MyAgreementInfResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(MyAgreementInfResponse response) {
                        hideLoading();
                        AlertUtil.showShort("提交成功");
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Fills the payment, rating and identity sections from the fetched model, or closes the screen
     * when the model is empty.
     */
    private void updateServiceUi(MyAgreementInfResponse.DataBean model) {
        if (ObjectUtils.isEmpty(model)) {
            AlertUtil.showShort("协议数据暂时未找到");
            finish();
            return;
        }
        // Stored before any UI work because submission later reads payType from it.
        mServiceDetailModel = model;
        String number = BigDecimalUtils.showText(String.valueOf(goodsListBean.payableAmount), 2);
        // payType 1 prefixes option one with the selected marker and payType 2 prefixes option
        // two; both embed the payable amount in figures and in Chinese capital form from
        // ConvertUpMoney. Any other value leaves both texts as the layout sets them.
        if (model.payType == 1) {
            String html = "<font color='#2E7FFF'>【已选择】</font>1.三方支付/现金支付：签署本合同时，支付全部价款，计人民币<u><font><span style='color:#F04B4A'>" + number + "</span></font></u>元，大写<u><font><span style='color:#F04B4A'>" + ConvertUpMoney.toChinese(number) + "</span></font></u>。";
            mBinding.tvSelectOne.setText(Html.fromHtml(html));
            mBinding.tvSelectTwo.setText(Html.fromHtml("2.分次付款方式：客户可自行选择平台为其提供服务，客户与平台的纠纷与门店无关，门店只负责为客户提供本协议约定的服务内容；<br>" +
                    "但因目前借贷乱象频发，本店本着对客户负责、对社会负责的态度，现告知客户风险如下，望客户知悉：<br>" +
                    "1）请您不得提供虚假的身份证明（包括但不限于身份证、居住证、驾驶证、暂住证等一切身份证明）；<br>" +
                    "2）请您不得提供虚假的工作证、工牌、工服等可以证明顾客工作的相关证明；<br>" +
                    "3）请您不得提供虚假的毕业证、学位证、实习证明等虚假学籍证明；<br>" +
                    "4）请您不得将手机交予我方门店工作人员代办消费分期业务，您办理上述业务必须基于您真实的意愿；<br>" +
                    "\u00a0\u00a0\u00a0 同时请您明确您本人已年满18周岁，并非在校学生，具有完全行为能力以及独立的经济来源，我方门店工作人员无误导或者胁迫的情况发生；同意本人承担相关刑事以及民事责任。"));
        } else if (model.payType == 2) {
            String html = "1.三方支付/现金支付：签署本合同时，支付全部价款，计人民币<u><font><span style='color:#F04B4A'>" + number + "</span></font></u>元，大写<u><font><span style='color:#F04B4A'>" + ConvertUpMoney.toChinese(number) + "</span></font></u>。";
            mBinding.tvSelectOne.setText(Html.fromHtml(html));
            mBinding.tvSelectTwo.setText(Html.fromHtml("<font color='#2E7FFF'>【已选择】</font>2.分次付款方式：客户可自行选择平台为其提供服务，客户与平台的纠纷与门店无关，门店只负责为客户提供本协议约定的服务内容；<br>" +
                    "但因目前借贷乱象频发，本店本着对客户负责、对社会负责的态度，现告知客户风险如下，望客户知悉：<br>" +
                    "1）请您不得提供虚假的身份证明（包括但不限于身份证、居住证、驾驶证、暂住证等一切身份证明）；<br>" +
                    "2）请您不得提供虚假的工作证、工牌、工服等可以证明顾客工作的相关证明；<br>" +
                    "3）请您不得提供虚假的毕业证、学位证、实习证明等虚假学籍证明；<br>" +
                    "4）请您不得将手机交予我方门店工作人员代办消费分期业务，您办理上述业务必须基于您真实的意愿；<br>" +
                    "\u00a0\u00a0\u00a0 同时请您明确您本人已年满18周岁，并非在校学生，具有完全行为能力以及独立的经济来源，我方门店工作人员无误导或者胁迫的情况发生；同意本人承担相关刑事以及民事责任。"));
        }
        //评级部分是否显示
        if (ObjectUtils.isEmpty(model.typeRating)) {
            mBinding.aboutTitle.setVisibility(View.GONE);
            mBinding.tvJieduan.setVisibility(View.GONE);
            mBinding.tvLeixing.setVisibility(View.GONE);
            mBinding.tvPisun.setVisibility(View.GONE);
            mBinding.tvShichang.setVisibility(View.GONE);
            mBinding.faceTitle.setVisibility(View.GONE);
            mBinding.prvPicture.setVisibility(View.GONE);
        } else {
            // The section title shows only when both rating info and annex pictures exist; each
            // row below decides its own visibility.
            mBinding.aboutTitle.setVisibility((ObjectUtils.isNotEmpty(model.typeRating.typeRatingInfo) && ObjectUtils.isNotEmpty(model.typeRating.annexList)) ? View.VISIBLE : View.GONE);//涉及评级/分型信息是否显示
            // Each text joins the tageName values of the matching tag, each followed by a space,
            // so names A and B give "A B "; a tag that appears twice keeps the later list.
            String StageTxt = "",  typeTxt = "",  operateTxt = "",  ageTxt = "";
            if (ObjectUtils.isNotEmpty(model.typeRating.typeRatingInfo)) {
                for (int i = 0; i < model.typeRating.typeRatingInfo.size(); i++) {
                    if ("分阶".equals(model.typeRating.typeRatingInfo.get(i).tag)) {
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < model.typeRating.typeRatingInfo.get(i).info.size(); j++) {
                            String str = model.typeRating.typeRatingInfo.get(i).info.get(j).tageName;
                            sb.append(str).append(" ");
                        }
                        StageTxt = sb.toString();
                    }
                    if ("分型".equals(model.typeRating.typeRatingInfo.get(i).tag)) {
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < model.typeRating.typeRatingInfo.get(i).info.size(); j++) {
                            String str = model.typeRating.typeRatingInfo.get(i).info.get(j).tageName;
                            sb.append(str).append(" ");
                        }
                        typeTxt = sb.toString();
                    }
                    if ("现状".equals(model.typeRating.typeRatingInfo.get(i).tag)) {
                        for (int j = 0; j < model.typeRating.typeRatingInfo.get(i).info.size(); j++) {
                            String str = model.typeRating.typeRatingInfo.get(i).info.get(j).tageName;
                        }
                    }
                    if ("皮损".equals(model.typeRating.typeRatingInfo.get(i).tag)) {
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < model.typeRating.typeRatingInfo.get(i).info.size(); j++) {
                            String str = model.typeRating.typeRatingInfo.get(i).info.get(j).tageName;
                            sb.append(str).append(" ");
                        }
                        operateTxt = sb.toString();
                    }
                    if ("痘龄".equals(model.typeRating.typeRatingInfo.get(i).tag)) {
                        StringBuilder sb = new StringBuilder();
                        for (int j = 0; j < model.typeRating.typeRatingInfo.get(i).info.size(); j++) {
                            String str = model.typeRating.typeRatingInfo.get(i).info.get(j).tageName;
                            sb.append(str).append(" ");
                        }
                        ageTxt = sb.toString();
                    }
                }
            }
            //分阶
            if (StageTxt.trim().length() <= 0) {
                // A row is hidden when its tag was absent or all its names were blank, since the
                // joined text then trims to empty; the rows below follow the same rule.
                mBinding.tvJieduan.setVisibility(View.GONE);
            } else {
                mBinding.tvJieduan.setVisibility(View.VISIBLE);
                mBinding.tvJieduan.setTextValue(StageTxt);
            }
            //分型
            if (typeTxt.trim().length() <= 0) {
                mBinding.tvLeixing.setVisibility(View.GONE);
            } else {
                mBinding.tvLeixing.setVisibility(View.VISIBLE);
                mBinding.tvLeixing.setTextValue(typeTxt);
            }
            //皮损
            if (operateTxt.trim().length() <= 0) {
                mBinding.tvPisun.setVisibility(View.GONE);
            } else {
                mBinding.tvPisun.setVisibility(View.VISIBLE);
                mBinding.tvPisun.setTextValue(operateTxt);
            }
            //痘龄
            if (ageTxt.trim().length() <= 0) {
                mBinding.tvShichang.setVisibility(View.GONE);
            } else {
                mBinding.tvShichang.setVisibility(View.VISIBLE);
                mBinding.tvShichang.setTextValue(ageTxt);
            }
            // Annex pictures feed the three-column grid by URL; an empty list hides both the grid
            // and its title.
            if (ObjectUtils.isNotEmpty(model.typeRating.annexList)) {
                mBinding.prvPicture.setVisibility(View.VISIBLE);
                mBinding.faceTitle.setVisibility(View.VISIBLE);
                final List<String> picList = new ArrayList<>();
                for (int i = 0; i < model.typeRating.annexList.size(); i++) {
                    picList.add(model.typeRating.annexList.get(i).url);
                }
                initPhotoView(picList);
            } else {
                mBinding.prvPicture.setVisibility(View.GONE);
                mBinding.faceTitle.setVisibility(View.GONE);
            }
        }
        // mServiceDetailModel was just set to the non-empty model, so this branch depends only on
        // patientDetail being present.
        if (mServiceDetailModel != null && mServiceDetailModel.patientDetail != null) {
            mBinding.tvName.setTextValue(mServiceDetailModel.patientDetail.name);
            mBinding.tvMobile.setTextValue(mServiceDetailModel.patientDetail.mobile);
            if (ObjectUtils.isNotEmpty(mServiceDetailModel.patientDetail.idCard)) {
                // idcardVerify 1 shows the id as it is; any other value appends the unverified
                // marker.
                if (mServiceDetailModel.patientDetail.idcardVerify == 1) {
                    mBinding.tvCardId.setTextValue(mServiceDetailModel.patientDetail.idCard);
                } else {
                    SpannableStringBuilder spanStr = new SpannableStringBuilder(mServiceDetailModel.patientDetail.idCard + " 未认证");
                    //添加文字的颜色
                    ForegroundColorSpan foreSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                    // The id text is dark and the three marker characters are red. For an
                    // 18-character id the string has 22 characters: dark covers 0 to 18, red
                    // covers 19 to 22, skipping the space at 18.
                    spanStr.setSpan(foreSpan, 0, mServiceDetailModel.patientDetail.idCard.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan foreSpan2 = new ForegroundColorSpan(Color.parseColor("#F04B4A"));
                    spanStr.setSpan(foreSpan2, mServiceDetailModel.patientDetail.idCard.length() + 1, mServiceDetailModel.patientDetail.idCard.length() + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mBinding.tvCardId.setTextValue(spanStr);
                }
            } else {
                // With no id at all, only the marker is shown, coloured red over its whole length.
                SpannableStringBuilder spanStr = new SpannableStringBuilder("未认证");
                ForegroundColorSpan foreSpan = new ForegroundColorSpan(Color.parseColor("#F04B4A"));
                spanStr.setSpan(foreSpan, 0, spanStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvCardId.setTextValue(spanStr);
            }
            // Verified patients get the name and id fields disabled; anyone else can edit them,
            // and the edited name is what submission sends.
            if (ObjectUtils.isNotEmpty(mServiceDetailModel.patientDetail.idcardVerify) && mServiceDetailModel.patientDetail.idcardVerify == 1) {
                mBinding.tvCardId.setEnabled(false);
                mBinding.tvName.setEnabled(false);
            } else {
                mBinding.tvCardId.setEnabled(true);
                mBinding.tvName.setEnabled(true);
            }
        }
    }

    //签名后协议截图上传
    private void uploadSignedScreenHots() {
        // Runs after the signature is shown; this dialog replaces the one the signature upload
        // already dismissed.
        popLoading("正在上传签名协议");
        // Captures the whole scroll content, signature and date included, now that the confirm
        // button and checkbox are hidden.
        final byte[] bytes = ImageUtil.bitmap2Bytes(getLinearLayoutBitmap(mBinding.mNestedScrollView));
        // The name combines the patient id with the upload time, so each signed screenshot gets
        // its own object name.
        final String fileName = "userId_" + AccountManager.getPatientId() + "_" + System.currentTimeMillis() + "_sign_success" + ".jpg";
        MyOssUtils.getInstance().uploadImageWithDir(mContext, "dbs-offline", new MyOssUtils.OssUpCallback() {
            @Override
            public void onUploadSuccess(String url) {
                runOnUiThread(() -> {
                    hideLoading();
                    // Stored before submitServiceAgreement is called, because that method requires
                    // this URL as its third check.
                    signSuccessScreenImageUrl = url;
                    submitServiceAgreement();
                });
            }

            @Override
            public void onUploadProgress(String progress) {
            }

            @Override
            public void onUploadFailure(String err) {
                runOnUiThread(() -> {
                    hideLoading();
                    // Failure brings the confirm button back so signing can be repeated, producing
                    // a new signature and a new screenshot.
                    mBinding.mConfirmButton.setVisibility(View.VISIBLE);
                    AlertUtil.showShort("签名协议上传失败...");
                });
            }
        }, uploadDir, fileName, bytes);
    }

    //未签名协议截图上传
    private void uploadUnSignScreenshots() {
        // Captured when the checkbox is ticked, before any signature, so it shows the agreement in
        // its unsigned form; no loading dialog is shown for this upload.
        final byte[] bytes = ImageUtil.bitmap2Bytes(getLinearLayoutBitmap(mBinding.mNestedScrollView));
        // The name combines the patient id with the upload time, so each unsigned screenshot
        // gets its own object name.
        final String fileName = "user_id_" + AccountManager.getPatientId() + "_" + System.currentTimeMillis() + "_unSign_screenHots" + ".jpg";
        MyOssUtils.getInstance().uploadImageWithDir(mContext, "dbs-offline", new MyOssUtils.OssUpCallback() {
            @Override
            public void onUploadSuccess(String url) {
                // Only records the URL; submission checks it first.
                runOnUiThread(() -> unSignScreenImageUrl = url);
            }

            @Override
            public void onUploadProgress(String progress) {
            }

            @Override
            public void onUploadFailure(String err) {
                // The URL stays empty after a failure, so ticking the checkbox again also retries
                // the upload.
                runOnUiThread(() -> AlertUtil.showShort("未签协议截图未上传成功，请您退出重新进入签约"));
            }
        }, uploadDir, fileName, bytes);
    }

    /**
     * 将滚动视图的全部内容绘制到白底位图上
     *
     * @param nestedScrollView 要截取的滚动视图
     * @return 截图位图
     */
    public static Bitmap getLinearLayoutBitmap(NestedScrollView nestedScrollView) {
        // Height is the sum of the children's heights, so the bitmap covers the full scrollable
        // content rather than the visible viewport; children of 800 and 400 pixels give a
        // 1200-pixel-tall bitmap.
        float h = 0;
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            h += nestedScrollView.getChildAt(i).getHeight();
        }
        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        final Bitmap bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), (int) h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        // A new RGB_565 bitmap starts as black with no alpha channel, so it is painted white first
        // and areas without their own background come out white.
        canvas.drawColor(Color.WHITE);
        nestedScrollView.draw(canvas);
        return bitmap;
    }
}
