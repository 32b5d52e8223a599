/*
 * Runs the screen where a user applies for a refund or a return on one order item. The goods and
 * order identifiers come from the launching intent. initData closes the screen if either is
 * missing; otherwise it fills the fixed service-type and goods-status options and requests the
 * item detail, whose result fills the goods card and the refund total. Each bottom-sheet pick is
 * kept in a field, and refund reasons are fetched from the server whenever their cached list is
 * empty. Submitting checks every pick, the description and the photos, uploads the photos, then
 * posts the form with their uploaded paths joined by commas; on success it returns RESULT_OK and
 * closes.
 */
package com.module.shop.order.after;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.module.base.dialog.BottomSheetDialog;
import com.module.base.dialog.model.SheetModel;
import com.module.base.ui.BaseActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.BegDecimalUtils;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.StringUtil;
import com.module.shop.R;
import com.module.shop.databinding.ActivityReturnApplyBinding;
import com.module.shop.entity.ReturnGoodsItemBean;
import com.module.shop.entity.ReturnGoodsItemResponse;
import com.module.shop.entity.newBean.RefundReasonResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.WeakHashMap;

import module.mivatra.common.type.KeFuCommonHelper;
import module.mivatra.common.utils.oss.task.ImageUploadTask;
import module.mivatra.common.utils.oss.task.TaskUtil;

/**
 * 功能说明: 退货 售后申请
 *
 */
public class ReturnGoodsApplyActivity extends BaseActivity<ActivityReturnApplyBinding> {

    /**
     * Read from the "goods_id" extra in initView; a null value makes initData close the screen
     * before any request is made.
     */
    private String goods_id;
    private String order_id;

    /**
     * Option lists for the three bottom sheets: the first two are filled once by initSheetData,
     * the reason list from the server response.
     */
    private final ArrayList<SheetModel> mServiceStatusSheetModels = new ArrayList<>();
    private final ArrayList<SheetModel> mGoodsStatusSheetModels = new ArrayList<>();
    private final ArrayList<SheetModel> mRefundReasonSheetModels = new ArrayList<>();

    /**
     * Current picks, rebuilt from each sheet callback's position and name rather than taken from
     * the lists; null means not yet chosen, and submitReturnData stops until all three are set.
     */
    private SheetModel mParamsServiceStatusModel = null;
    private SheetModel mParamsGoodsStatusModel = null;
    private SheetModel mParamsRefundModel = null;

    /**
     * Set only when the item-detail request succeeds with data; initGoodsData and
     * uploadImagesResult both read its price, count and freight.
     */
    private ReturnGoodsItemBean goodsInfoModel;

    /**
     * The extra keys written here are the ones initView reads back.
     */
    public static Intent getApplyIntent(Context context, String orderId, String goods_id) {
        Intent intent = new Intent(context, ReturnGoodsApplyActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("goods_id", goods_id);
        return intent;
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_return_apply;
    }


    @Override
    protected void initView(Bundle bundle) {
        goods_id = getIntent().getStringExtra("goods_id");
        order_id = getIntent().getStringExtra("order_id");

    }

    @Override
    protected void initData() {
        // Either id missing shows a short message and finishes; the return stops the sheet setup
        // and the detail request from running.
        if (goods_id == null || order_id == null) {
            AlertUtil.showShort(R.string.bs_data_not_found);
            finish();
            return;
        }
        initSheetData();
        getReturnFeeData();
    }

    private void initSheetData() {
        // Option ids 0 and 1 follow the order in which the entries are added.
        mServiceStatusSheetModels.add(new SheetModel.Builder().setOptionId(0)
                .setOptionName("我要退款 (无需退货)")
                .build());
        mServiceStatusSheetModels.add(new SheetModel.Builder().setOptionId(1)
                .setOptionName("我要退货退款")
                .build());

        mGoodsStatusSheetModels.add(new SheetModel.Builder().setOptionId(0).setOptionName("没收到货").build());
        mGoodsStatusSheetModels.add(new SheetModel.Builder().setOptionId(1).setOptionName("已收到货").build());
    }

    private void initGoodsData() {
        // Called only after goodsInfoModel has been assigned from a non-empty response.
        ImageLoader.getInstance().loadImage(goodsInfoModel.goodsCoverImg).into(mBinding.ivGoods);
        mBinding.goodName.setText(goodsInfoModel.goodsName);
        mBinding.mAttributesName.setText(goodsInfoModel.specs);
        mBinding.goodsPriceText.setText(getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(goodsInfoModel.sellingPrice)));
        // The count is appended after "x", so a count of 3 shows "x3".
        mBinding.goodsNumText.setText("x".concat(goodsInfoModel.goodsCount + ""));
        // The refund total is price times count plus freight, computed with BegDecimalUtils on
        // strings; for price 19.90, count 2 and freight 5 that gives 39.80 + 5 = 44.80 before
        // subZeroAndDot formats it.
        mBinding.mTvReturnBounds.setText(getString(R.string.goods_price, StringUtil.INSTANCE.subZeroAndDot(BegDecimalUtils.add(goodsInfoModel.yunFreight + "",
                BegDecimalUtils.mul(goodsInfoModel.sellingPrice, goodsInfoModel.goodsCount + "").toString()).toString())));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed to the photo view, so pictures picked in a launched
        // screen reach its local path list.
        mBinding.photoView.setResultPic(requestCode, resultCode, data);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Clearing first means each prepare pass leaves exactly one menu item with id 2 instead of
        // adding another.
        menu.clear();
        menu.add(0, 2, 0, R.string.menu_service)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                // Item id 2 is the one added in onPrepareOptionsMenu; it opens the chat through
                // KeFuCommonHelper.
                KeFuCommonHelper.openKeFuChat(this);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mBinding.mTvServiceType.setOnClickListener(view -> {
            new BottomSheetDialog.Builder().addAction(mServiceStatusSheetModels).callback((position, name) -> {
                mBinding.mTvServiceType.setText(name);
                // The sheet's callback position becomes the option id of the stored pick.
                mParamsServiceStatusModel = new SheetModel.Builder().setOptionId(position)
                        .setOptionName(name)
                        .build();
            }).build(mContext).create().show();
        });

        mBinding.mTvGoodsStatus.setOnClickListener(view -> {
            new BottomSheetDialog.Builder().addAction(mGoodsStatusSheetModels).callback((position, name) -> {
                mBinding.mTvGoodsStatus.setText(name);
                mParamsGoodsStatusModel = new SheetModel.Builder().setOptionId(position)
                        .setOptionName(name)
                        .build();
            }).build(mContext).create().show();
        });
        mBinding.mTvReturnReason.setOnClickListener(view -> {
            // An empty cache triggers the fetch, which opens the sheet itself on success; a failed
            // fetch leaves the list empty, so the next tap tries again.
            if (CheckUtil.isEmpty(mRefundReasonSheetModels)) {
                getReturnReason();
            } else {
                popupUpReason(mRefundReasonSheetModels);
            }
        });
        mBinding.mButtonSubmit.setOnClickListener(view -> {
            submitReturnData();
        });
    }

    private void submitReturnData() {
        // The checks run in form order, and only the first failing one is shown.
        if (mParamsServiceStatusModel == null) {
            AlertUtil.showShort("请选择服务类型");
            return;
        }
        if (mParamsGoodsStatusModel == null) {
            AlertUtil.showShort("请选择货物状态");
            return;
        }
        if (mParamsRefundModel == null) {
            AlertUtil.showShort("请选择退款原因");
            return;
        }
        // The description is trimmed only for this check, so whitespace alone is rejected; the
        // remark is later sent untrimmed.
        if (CheckUtil.isEmpty(mBinding.mEditReturnReasonDetail.getText().toString().trim())) {
            AlertUtil.showShort("请填写具体的原因描述说明");
            return;
        }
        ArrayList<String> localPicPathList = mBinding.photoView.getLocalPicPathList();
        if (ObjectUtils.isEmpty(localPicPathList)) {
            AlertUtil.showShort("请上传凭证");
            return;
        }
        // Nothing is sent to the order endpoint until the photo upload reports success.
        uploadFileForOss(localPicPathList);
    }

    /**
     * Holds the most recent upload task so a second tap can see whether it is still running.
     */
    private ImageUploadTask mUploadTask = null;

    private void uploadFileForOss(ArrayList<String> list) {

        // An upload already in progress is not started again
        if (mUploadTask != null && mUploadTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        this.mUploadTask = new ImageUploadTask(mContext, list, (isSuccess, message, obj) -> {
            // Only a successful upload with a non-empty ArrayList result goes on to the form post;
            // any other outcome ends here without a message.
            if (isSuccess && ObjectUtils.isNotEmpty(obj)) {
                if (obj instanceof ArrayList) {
                    ArrayList<String> imagePathList = (ArrayList<String>) obj;
                    uploadImagesResult(imagePathList);
                }
            }
        });
        TaskUtil.execute(mUploadTask);


    }

    /**
     * The list is non-empty here because the upload callback checks it first, so the
     * trailing-comma removal below always has a character to delete.
     */
    private void uploadImagesResult(ArrayList<String> list) {
        popLoading();
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("goodsId", goods_id);
        // The goods-status and service-type picks are sent by key and the reason by key name.
        stringObjectWeakHashMap.put("logisticsStatus", mParamsGoodsStatusModel.getKey());
        stringObjectWeakHashMap.put("orderNo", order_id);
        // Uses the same price times count plus freight formula as the amount shown in
        // initGoodsData.
        stringObjectWeakHashMap.put("refundAmount", StringUtil.INSTANCE.subZeroAndDot(BegDecimalUtils.add(goodsInfoModel.yunFreight + "",
                BegDecimalUtils.mul(goodsInfoModel.sellingPrice, goodsInfoModel.goodsCount + "").toString()).toString()));
        stringObjectWeakHashMap.put("retReason", mParamsRefundModel.getKeyName());
        stringObjectWeakHashMap.put("remark", mBinding.mEditReturnReasonDetail.getText().toString());
        stringObjectWeakHashMap.put("retType", mParamsServiceStatusModel.getKey());
        //图片
        StringBuilder stringBuilder = new StringBuilder();
        // Every path is followed by a comma, and the last one is then removed, so ["a","b"]
        // becomes "a,b".
        for (String s : list) {
            stringBuilder.append(s).append(",");
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringObjectWeakHashMap.put("illustrationInfo", stringBuilder.toString());

        // The observer is added to mCompositeDisposable, and both outcomes hide the loading view
        // opened above.
        RxRestClient.builder()
                .url("dbs/mall/api/v1/ret/submitRetOrder")
                .raw(stringObjectWeakHashMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(BaseResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        AlertUtil.showShort("已成功申请售后,请您耐心等待");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the screen stays open with the form intact, so the user can
                        // submit again.
                        hideLoading();

                    }
                });

    }


    private void getReturnReason() {
        popLoading();
        RxRestClient.builder()
                .url("dbs/mall/api/v1/ret/retOrderConfig")
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(RefundReasonResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<RefundReasonResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(RefundReasonResponse response) {
                        hideLoading();
                        // The pre-increment numbers the reasons from 1, though popupUpReason
                        // stores the sheet position rather than this id.
                        int index = 0;
                        // New reasons are appended to the shared cache that the click listener
                        // checks for emptiness.
                        for (String retryReason : response.data) {
                            SheetModel sheetModel = new SheetModel.Builder().setOptionId(++index).setOptionName(retryReason).build();
                            mRefundReasonSheetModels.add(sheetModel);
                        }
                        popupUpReason(mRefundReasonSheetModels);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                    }
                });
    }

    /**
     * Used both right after a fetch and for later taps on the cached list; the chosen reason
     * replaces any earlier pick.
     */
    private void popupUpReason(ArrayList<SheetModel> list) {
        new BottomSheetDialog.Builder().addAction(list).callback((position, name) -> {
            mBinding.mTvReturnReason.setText(name);
            mParamsRefundModel = new SheetModel.Builder().setOptionId(position)
                    .setOptionName(name)
                    .build();

        }).build(mContext).create().show();
    }


    /**
     * The request is sent from initData, once both ids are known; goodsId and orderNo identify the
     * item.
     */
    private void getReturnFeeData() {
        popLoading();
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("goodsId", goods_id);
        stringObjectWeakHashMap.put("orderNo", order_id);
        RxRestClient.builder()
                .url("dbs/mall/api/v1/order/item/detail")
                .raw(stringObjectWeakHashMap)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(JRxCompose.obj(ReturnGoodsItemResponse.class))
                .safeSubscribe(new BaseDisposableResponseObserver<ReturnGoodsItemResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(ReturnGoodsItemResponse response) {
                        hideLoading();
                        // A response without data closes the screen, since the refund total and
                        // submission both need goodsInfoModel.
                        if (ObjectUtils.isEmpty(response.data)) {
                            AlertUtil.showShort("获取退款信息失败,请稍后再试");
                            finish();
                        } else {
                            goodsInfoModel = response.data;
                            initGoodsData();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // On error the screen is closed 300 ms later through a runnable posted on
                        // a view, not immediately.
                        mBinding.goodName.postDelayed(() -> {
                            finish();
                        }, 300);
                    }
                });

    }

}
