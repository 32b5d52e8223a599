/*
 * Shows one service agreement, picked by position from a customer record passed in the fragment
 * arguments, and lets the customer choose a pay type and sign it. newInstance packs the record and
 * index, and onBindView unpacks them and calls updateInfo. updateInfo fills the customer details,
 * tags, photos, dates and prices, sets which containers are visible for the agreement status, and
 * wires the listeners. updateAgreementContent rebuilds the agreement text from the record's
 * template for the chosen pay type. The confirm button leads to ossUploadSignImage, which uploads
 * a drawn signature, then to submitServiceAgreement, which posts it and reruns updateInfo with the
 * returned agreement; imgUrlModel and agreementListBean are the state all of these share.
 */
package com.module.mine.service;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.module.base.dialog.PainterViewPopup;
import com.module.base.dialog.PromptAlertNewDialog;
import com.module.base.ui.BaseFragment;
import com.module.library.glide.ImageLoader;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BigDecimalUtils;
import com.module.library.utils.ConvertUpMoney;
import com.module.library.utils.ImageUtil;
import com.module.library.utils.JsonUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.TimeUtils;
import com.module.library.utils.ViewUtil;
import com.module.mine.R;
import com.module.mine.databinding.FragmentAgreementPreviewBinding;
import com.module.mine.entity.newbean.AgreementProjectModel;
import com.module.mine.entity.newbean.AgreementTempleModel;
import com.module.mine.entity.newbean.MyAgreementResponse;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import module.mivatra.common.ui.adapter.CommonPhotoRecyclerAdapter;
import module.mivatra.common.utils.oss.MyOssUtils;

public class ServiceAgreementFragment extends BaseFragment<FragmentAgreementPreviewBinding> {
    private static final String BASE_INFO = "base_info";
    private static final String CURRENT_POSITION = "current_position";
    /**
     * Directory name handed to uploadImageWithDir, so all signature files of this screen go under
     * the same folder.
     */
    private final String uploadDir = "agreement_sign";
    /**
     * Index into imgUrlModel.agreementList; it is not range-checked, so a value outside the list
     * makes onBindView throw.
     */
    private int mCurrentPosition;
    /**
     * Customer-level record (name, mobile, idcard, annex, tags, template). It is set only in
     * onBindView and is never replaced after a submission.
     */
    private MyAgreementResponse.DataBean imgUrlModel = null;
    private AgreementContentAdapter agreementContentAdapter;
    /**
     * The agreement on screen. The radio group writes payType into it, and a successful submission
     * replaces it with the first agreement of the response.
     */
    private MyAgreementResponse.DataBean.AgreementListBean agreementListBean = null;


    @Override
    protected Object onCreateLayout() {
        return R.layout.fragment_agreement_preview;
    }

    /**
     * The record goes into the arguments as a Serializable under BASE_INFO, so the fragment can
     * read it back in onBindView; getArguments is dereferenced there without a null check, so the
     * fragment must be built through this method.
     */
    public static ServiceAgreementFragment newInstance(MyAgreementResponse.DataBean imgUrlModel, int mCurrentPosition) {
        ServiceAgreementFragment fragment = new ServiceAgreementFragment();
        Bundle args = new Bundle();
        args.putSerializable(BASE_INFO, imgUrlModel);
        args.putInt(CURRENT_POSITION, mCurrentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onBindView(Bundle savedInstanceState, View rootView) {
        imgUrlModel = (MyAgreementResponse.DataBean) getArguments().getSerializable(BASE_INFO);
        mCurrentPosition = getArguments().getInt(CURRENT_POSITION, 0);
        if (imgUrlModel == null) {
            return;
        }

        // Throws if agreementList is null or shorter than mCurrentPosition + 1.
        agreementListBean = imgUrlModel.agreementList.get(mCurrentPosition);

        updateInfo();

    }

    /**
     * Runs on first bind and again after each successful submission, so every step here must
     * tolerate repeating: views are overwritten, the item decoration is guarded, and listeners are
     * simply reassigned.
     */
    private void updateInfo() {
        String tips = "";
        // Status maps to the banner text: 0 is pending payment, -1 is expired, and 1 is pending
        // signing or in force depending on whether signImg is present. Any other value leaves tips
        // empty and hides the banner.
        if (agreementListBean.agreementStatus == 0) {
            tips = "待付款";
        }
        if (agreementListBean.agreementStatus == -1) {
            tips = "已失效";
        }
        if (agreementListBean.agreementStatus == 1) {
            if (ObjectUtils.isEmpty(agreementListBean.signImg)) {
                tips = "待签约";
            } else {
                tips = "已生效";
            }
        }

        if (TextUtils.isEmpty(tips)) {
            mBinding.mTopStatusTipTextView.setVisibility(View.GONE);
        } else {
            mBinding.mTopStatusTipTextView.setVisibility(View.VISIBLE);
            mBinding.mTopStatusTipTextView.setText(tips);
        }

        // Concatenating with "" turns a null name or mobile into the literal text "null" rather
        // than throwing.
        mBinding.tvName.setTextValue("" + imgUrlModel.name);
        mBinding.tvMobile.setTextValue("" + imgUrlModel.mobile);

        if (ObjectUtils.isNotEmpty(imgUrlModel.idcard)) {
            if (imgUrlModel.idcardVerify == 1) {
                mBinding.tvCardId.setTextValue(imgUrlModel.idcard);
            } else {
                // Span ranges for an 18-character id: the text is 22 long, 0–18 is grey, and 19–22
                // covers the three-character unverified label in red, skipping the space at index
                // 18.
                SpannableStringBuilder builder = new SpannableStringBuilder(imgUrlModel.idcard + " 未认证");
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, imgUrlModel.idcard.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F04B4A")), imgUrlModel.idcard.length() + 1, imgUrlModel.idcard.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mBinding.tvCardId.setTextValue(builder);
            }
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("未认证");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F04B4A")), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mBinding.tvCardId.setTextValue(builder);
        }

        // Each rating group becomes one line: its padded tag in grey plus ": ", then each tag name
        // in dark text followed by a space. A newline goes only between groups, so the last line
        // has none.
        SpannableStringUtils.Builder signBuild = SpannableStringUtils.getBuilder("");
        if (ObjectUtils.isNotEmpty(imgUrlModel.typeRatingInfo)) {
            List<MyAgreementResponse.DataBean.TypeRatingInfoBean> list = imgUrlModel.typeRatingInfo;
            for (int m = 0; m < list.size(); m++) {
                signBuild.append(getFormatKey(list.get(m).tag) + ": ").setForegroundColor(Color.parseColor("#919398"));
                for (int i = 0; i < list.get(m).info.size(); i++) {
                    signBuild.append(list.get(m).info.get(i).tageName).setForegroundColor(Color.parseColor("#303132")).append(" ");
                }
                if (m < list.size() - 1) {
                    signBuild.append("\n");
                }
            }
        } else {
            signBuild.append("无");
        }
        mBinding.tvAboutInfo.setText(signBuild.create());

        if (ObjectUtils.isNotEmpty(imgUrlModel.annex)) {
            mBinding.llFaceContainer.setVisibility(View.VISIBLE);
            // Three-column grid with scrolling disabled in both directions, so the photos lay out
            // at full height inside the page instead of scrolling on their own.
            FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(mContext, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(3, 16, false);
            CommonPhotoRecyclerAdapter mCommonPhotoRecyclerAdapter = CommonPhotoRecyclerAdapter.create(imgUrlModel.annex);
            mBinding.prvPicture.setLayoutManager(gridLayoutManager);
            // Adds the 16-unit spacing only once; because updateInfo can run again, adding it
            // unconditionally would stack the spacing on each refresh.
            if (mBinding.prvPicture.getItemDecorationCount() == 0) {
                mBinding.prvPicture.addItemDecoration(gridSpaceItemDecoration);
            }
            mBinding.prvPicture.setAdapter(mCommonPhotoRecyclerAdapter);
        } else {
            mBinding.llFaceContainer.setVisibility(View.GONE);
        }
        // Begin and end dates come from epoch millis formatted as yyyy.MM.dd; the "12个月" duration
        // label is fixed text and is not derived from these dates.
        String startTime = TimeUtils.millis2String(agreementListBean.beginDate, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA));
        String endTime = TimeUtils.millis2String(agreementListBean.endDate, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA));
        mBinding.tvQianyueShiChang.setTextValue("12个月" + "  " + startTime + " - " + endTime);


        if (ObjectUtils.isNotEmpty(agreementListBean.projectInfo)) {
            String maiPack = "";
            // projectInfo is a JSON array string that is parsed into project models here.
            List<AgreementProjectModel> mAgreementLunchModel = JsonUtil.parserJsonToArrayBeans(agreementListBean.projectInfo, AgreementProjectModel.class);
            SpannableStringUtils.Builder leiBuild = SpannableStringUtils.getBuilder("");
            if (ObjectUtils.isNotEmpty(mAgreementLunchModel)) {
                for (int i = 0; i < mAgreementLunchModel.size(); i++) {
                    leiBuild.append(getFormatKey(mAgreementLunchModel.get(i).projectName) + ": ").setForegroundColor(Color.parseColor("#919398"));
                    // Level 0 adds no suffix; level 3, for example, gives "[3级]", which is used
                    // both in the project list and after the goods name.
                    if (mAgreementLunchModel.get(i).level == 0) {
                        maiPack = "";
                    } else {
                        maiPack = "[" + mAgreementLunchModel.get(i).level + "级]";
                    }
                    leiBuild.append(maiPack).setForegroundColor(Color.parseColor("#303132"));

                    if (i < mAgreementLunchModel.size() - 1) {
                        leiBuild.append("\n");
                    }

                    // This label is overwritten on every pass of the loop, so the level it finally
                    // shows is the last project's; disposeNum is appended as a count only when
                    // signProjectInfo is present.
                    if (ObjectUtils.isNotEmpty(agreementListBean.signProjectInfo)) {
                        mBinding.tvQianyueLeimu.setTextValue(agreementListBean.goodsName + maiPack + " " + agreementListBean.signProjectInfo.disposeNum + "次");
                    } else {
                        mBinding.tvQianyueLeimu.setTextValue(agreementListBean.goodsName + maiPack);
                    }

                }
            } else {
                leiBuild.append("无");
            }
            mBinding.tvProjectInfo.setText(leiBuild.create());
            // The project list is built and set, then hidden.
            mBinding.tvProjectInfo.setVisibility(View.GONE);
        }

        // The zero check compares text, so only an empty value or exactly "0.00" shows the total
        // alone; any other string, such as "0", takes the second branch.
        if (ObjectUtils.isEmpty(agreementListBean.unPayPrice) || agreementListBean.unPayPrice.equals("0.00")) {
            //未付金额为0
            mBinding.tvQianyueMoney.setTextValue(getString(R.string.goods_price, BigDecimalUtils.showText(agreementListBean.totalPrice, 2, false)));
        } else {
            // Both the total and the unpaid amount go through the same goods_price string at two
            // decimals, giving "total (未支付: unpaid)".
            mBinding.tvQianyueMoney.setTextValue(MessageFormat.format("{0} (未支付: {1})", getString(R.string.goods_price, BigDecimalUtils.showText(agreementListBean.totalPrice, 2, false)), getString(R.string.goods_price, BigDecimalUtils.showText(agreementListBean.unPayPrice, 2, false))));
        }

        if (ObjectUtils.isNotEmpty(imgUrlModel.content)) {
            updateAgreementContent();
        }

        // Visibility by status. At -1 the signed area, pay-way area and confirm button are all
        // hidden. At 0 or 1 with no signImg, the pay-way area and confirm button show. At 0 or 1
        // with a signImg, the signature image and a signing date taken from beginDate show. Other
        // statuses keep the layout defaults.
        if (agreementListBean.agreementStatus == -1 || agreementListBean.agreementStatus == 0) {
            ViewUtil.setVisibility(mBinding.llSignedContainer, false);
            if (agreementListBean.agreementStatus == 0) {
                if (ObjectUtils.isEmpty(agreementListBean.signImg)) {
                    ViewUtil.setVisibility(mBinding.llSignedContainer, false);
                    ViewUtil.setVisibility(mBinding.llPaywayContainer, true);
                    ViewUtil.setVisibility(mBinding.mConfirmButton, true);
                } else {
                    //sign_img 已签署
                    ViewUtil.setVisibility(mBinding.llSignedContainer, true);
                    ViewUtil.setVisibility(mBinding.llPaywayContainer, false);
                    ViewUtil.setVisibility(mBinding.mConfirmButton, false);
                    ImageLoader.getInstance().loadImage(agreementListBean.signImg).into(mBinding.ivSignName);
                    mBinding.tvSignTime.setText(MessageFormat.format("签约日期:{0}", TimeUtils.millis2String(agreementListBean.beginDate, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA))));
                }
            } else {
                ViewUtil.setVisibility(mBinding.llPaywayContainer, false);
                ViewUtil.setVisibility(mBinding.mConfirmButton, false);
            }
        } else
            if (agreementListBean.agreementStatus == 1) {
                if (ObjectUtils.isEmpty(agreementListBean.signImg)) {
                    ViewUtil.setVisibility(mBinding.llSignedContainer, false);
                    ViewUtil.setVisibility(mBinding.llPaywayContainer, true);
                    ViewUtil.setVisibility(mBinding.mConfirmButton, true);
                } else {
                    //sign_img 已签署
                    ViewUtil.setVisibility(mBinding.llSignedContainer, true);
                    ViewUtil.setVisibility(mBinding.llPaywayContainer, false);
                    ViewUtil.setVisibility(mBinding.mConfirmButton, false);
                    ImageLoader.getInstance().loadImage(agreementListBean.signImg).into(mBinding.ivSignName);
                    mBinding.tvSignTime.setText(MessageFormat.format("签约日期:{0}", TimeUtils.millis2String(agreementListBean.beginDate, new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA))));
                }
                //顾客选中的付款类型
                if (agreementListBean.payType == 1) {
                    mBinding.radioGroup.check(R.id.radio_1);
                }

                if (agreementListBean.payType == 2) {
                    mBinding.radioGroup.check(R.id.radio_2);
                }


            }

        // Confirm starts the signature flow for the agreement held at click time.
        mBinding.mConfirmButton.setOnClickListener(v -> {
            //合同确认提交sign_img
            ossUploadSignImage(agreementListBean);
        });

        // Confirm follows the consent checkbox: enabled while it is checked, disabled when it is
        // unchecked.
        mBinding.mCheckBoxAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> mBinding.mConfirmButton.setEnabled(isChecked));
        // Storing the selection in agreementListBean is what later sends payType to the server,
        // and the content is rebuilt so the selected-option marker moves with it.
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_1) {
                    agreementListBean.payType = 1;
                }
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_2) {
                    agreementListBean.payType = 2;
                }
                updateAgreementContent();
            }
        });

    }

    /**
     * 更新协议内容
     */
    private void updateAgreementContent() {
        // The content template is a JSON array whose string values hold HTML. The price
        // placeholders are filled with the total at two decimals and its Chinese uppercase form,
        // both underlined in red. The inserted markup uses single quotes so the JSON strings stay
        // valid for the parse below.
        String orgPrice = BigDecimalUtils.showText(agreementListBean.totalPrice, 2);
        String originPrice = "<u><font><span style='color:#F04B4A'>" + orgPrice + "</span></font></u>";
        String dxMoney = ConvertUpMoney.toChinese(orgPrice);
        String daXie = "<u><font><span style='color:#F04B4A'>" + dxMoney + "</span></font></u>。";
        String replaceOriginPrice = imgUrlModel.content.replace("{{originPrice}}", originPrice);
        replaceOriginPrice = replaceOriginPrice.replace("{{daXie}}", daXie);

        // Normalises the break tag so every line break in the text uses the "<br/>" form.
        replaceOriginPrice = replaceOriginPrice.replace("</br>", "<br/>");

        // Pay type 1 prefixes option 1 with a blue "[已选择]" and puts option 2 on a new line. Pay
        // type 2 puts the marker before option 2. Any other value leaves both options unmarked,
        // and only exact text matches are changed.
        if (agreementListBean.payType == 1) {
            //一次性
            replaceOriginPrice = replaceOriginPrice.replace("1.三方支付/现金支付", "<font><span style='color:#2E7FFF'>[已选择]</span></font>" + "1.三方支付/现金支付");
            replaceOriginPrice = replaceOriginPrice.replace("2.分次付款方式", "<br/>" + "2.分次付款方式");
        } else if (agreementListBean.payType == 2) {
            replaceOriginPrice = replaceOriginPrice.replace("2.分次付款方式", "<br/>" + "<font><span style='color:#2E7FFF'>[已选择]</span></font>" + "2.分次付款方式");
        }

        List<AgreementTempleModel> agreementTempleModels = JsonUtil.parserJsonToArrayBeans(replaceOriginPrice, AgreementTempleModel.class);

        // The layout manager is set once, but a new adapter is created each time so it gets the
        // current pay type.
        if (mBinding.contentRecycler.getLayoutManager() == null) {
            mBinding.contentRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        }
        agreementContentAdapter = new AgreementContentAdapter(agreementTempleModels, agreementListBean.payType);
        mBinding.contentRecycler.setAdapter(agreementContentAdapter);
    }

    @Override
    protected void initNetData(Bundle savedInstanceState) {
    }

    private void ossUploadSignImage(MyAgreementResponse.DataBean.AgreementListBean listBean) {
        // Signing is refused until the customer has an id number, annex photos and a chosen pay
        // type (payType above 0).
        if (ObjectUtils.isEmpty(imgUrlModel.idcard) || ObjectUtils.isEmpty(imgUrlModel.annex) || listBean.payType <= 0) {
            PromptAlertNewDialog.toast(getChildFragmentManager(), "您的协议信息未完善，请联系门店完善信息后再签字");
            return;
        }
        // The popup returns the drawn bitmap, which is turned into bytes. The file name combines
        // patientId and rowId, so a later upload of the same agreement goes to the same name.
        PainterViewPopup.createPopup(mContext, bitmap -> {
            //不为空弹出loading 框
            popLoading("正在上传签名...");
            byte[] bytes = ImageUtil.bitmap2Bytes(bitmap);
            // The name depends on patientId and the agreement rowId, so each agreement of the same
            // patient keeps its own file in the same directory.
            String fileName = "patientId_" + listBean.patientId + "_" + listBean.rowId + "_sign_painter.jpg";
            // Upload results are posted to the UI thread before touching views. If the fragment is
            // no longer attached to an activity, the result is dropped and the loading dialog
            // stays as it is.
            MyOssUtils.getInstance()
                    .uploadImageWithDir(mContext, "dbs-offline", new MyOssUtils.OssUpCallback() {
                        @Override
                        public void onUploadSuccess(String ossObject) {
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                hideLoading();
                                // The object string from a successful upload is passed on as
                                // signImg.
                                submitServiceAgreement(ossObject);
                            });
                        }

                        @Override
                        public void onUploadFailure(String error) {
                            Activity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            activity.runOnUiThread(() -> {
                                hideLoading();
                                AlertUtil.showShort("上传签名失败,请重新签名");
                            });
                        }

                        @Override
                        public void onUploadProgress(String s) {

                        }
                    }, uploadDir, fileName, bytes);
        }).show();
    }

    private void submitServiceAgreement(String signImg) {
        // An empty object key only shows a prompt; no request is sent.
        if (ObjectUtils.isEmpty(signImg)) {
            AlertUtil.showShort("请签名");
            return;
        }
        popLoading("协议上传中...");
        // The request body carries payType, signImg and the agreement rowId.
        WeakHashMap<String, Object> mParams = new WeakHashMap<String, Object>();
        mParams.put("payType", agreementListBean.payType);
        mParams.put("signImg", signImg);
        mParams.put("rowId", agreementListBean.rowId);
        // The POST runs on the io scheduler and is handled on the main thread; the observer is
        // registered with mCompositeDisposable.
        RxRestClient.builder()
                .url("mivatra-api/agreement/updateDBSAgreementSignImg")
                .raw(mParams)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(MyAgreementResponse.class))
                .subscribe(new BaseDisposableResponseObserver<MyAgreementResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(MyAgreementResponse consumeListModel) {
                        hideLoading();
                        if (ObjectUtils.isNotEmpty(consumeListModel.data) && ObjectUtils.isNotEmpty(consumeListModel.data.agreementList)) {
                            // The first returned agreement replaces the displayed one whatever
                            // mCurrentPosition is, then updateInfo redraws the status, signature
                            // and buttons.
                            agreementListBean = consumeListModel.data.agreementList.get(0);
                            updateInfo();
                        } else {
                            AlertUtil.showShort("签名提交失败");
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the loading dialog is closed and nothing else changes.
                        hideLoading();

                    }
                });
    }

    private String getFormatKey(String key) {
        if (ObjectUtils.isEmpty(key)) {
            return "";
        }
        if (key.length() >= 4) {
            return key;
        }
        return key.length() == 2 ? key.substring(0, 1) + "　　" + key.substring(1, 2) : key;
    }
}
