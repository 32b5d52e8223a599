/*
 * Lists the goods of one order for after-sale handling and sends each item either to a new refund
 * application or to its existing refund detail. initView fills mOrderId from the intent, then sets
 * up the list and its click handlers. initData posts the order id to the apply-list endpoint and
 * fills the adapter, switching the status view between loading, success and empty layouts. Both
 * child screens are opened with REQ_CODE, and any RESULT_OK that comes back runs initData again so
 * item states refresh. An options menu item opens the customer service chat.
 */
package com.module.shop.order.after;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.JsonUtil;
import com.module.shop.R;
import com.module.shop.adapter.ReturnGoodsListAdapter;
import com.module.shop.databinding.ActivityReturnGoodsBinding;
import com.module.shop.entity.ReturnGoodsListResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.type.KeFuCommonHelper;

/**
 * 申请售后商品选择列表
 */
public class ReturnGoodsListActivity extends BaseActivity<ActivityReturnGoodsBinding> {

  private ReturnGoodsListAdapter goodsListAdapter;

  public String mOrderId;

  /**
   * Request code shared by the apply and detail screens; onActivityResult ignores it and reloads
   * on any RESULT_OK.
   */
  private final int REQ_CODE = 4113;

  @Override
  protected int setContentLayoutId() {
    return R.layout.activity_return_goods;
  }

  @Override
  protected void initView(Bundle bundle) {
    // Must run before initData, because the request sends mOrderId.
    ARouter.getInstance().inject(this);

    mBinding.mGoodsRecycler.setLayoutManager(new LinearLayoutManager(mContext));
    goodsListAdapter = new ReturnGoodsListAdapter();
    mBinding.mGoodsRecycler.setAdapter(goodsListAdapter);

    goodsListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ReturnGoodsListResponse.DataBean returnGoodsBean = (ReturnGoodsListResponse.DataBean) adapter.getData().get(position);
        // Only the after-sale button reacts here; taps on the item's other child views are
        // ignored.
        if (view.getId() == (R.id.button_sale_after)) {
          // The apply form opens only when the item has no refund (refStatus 0) and showButton is
          // 1. For example, refStatus 0 with showButton 0 opens the detail screen instead.
          if (returnGoodsBean.refStatus == 0 &&returnGoodsBean.showButton==1){
            //操作入口申请
            ReturnGoodsListActivity.this.startActivityForResult(
                ReturnGoodsApplyActivity.getApplyIntent(mContext,mOrderId,returnGoodsBean.goodsId),REQ_CODE);
          }else {
            //操作入口详情
            IntentUtil.getInstance().toReturnDetailActivity(ReturnGoodsListActivity.this,mOrderId,
                returnGoodsBean.goodsId,REQ_CODE);
          }

        }
      }
    });

    goodsListAdapter.setOnItemClickListener((adapter, view, position) -> {
      ReturnGoodsListResponse.DataBean returnGoodsBean = (ReturnGoodsListResponse.DataBean) adapter.getData().get(position);
      //申请入口不能进入详情，有申请按钮，点击申请
      if(returnGoodsBean.refStatus == 0){
        return;
      }

      //已关联详情进入详情
      IntentUtil.getInstance().toReturnDetailActivity(ReturnGoodsListActivity.this,mOrderId,
          returnGoodsBean.goodsId,REQ_CODE);
    });

    bindStatusView(mBinding.mGoodsRecycler);

  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    // Clearing first stops each menu preparation from adding the service item again. Item id 2 is
    // the value onOptionsItemSelected matches.
    menu.clear();
    menu.add(Menu.NONE, 2, Menu.NONE, R.string.menu_service)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()){
      case 2:
        //联系客服
        KeFuCommonHelper.openKeFuChat(this);
        break;
    }
    // The base handler still runs for every item, id 2 included.
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void initData() {
    getStatusView().showLoadingLayout();
    WeakHashMap<String, Object> params = new WeakHashMap<>();
    params.put("orderNo", mOrderId);
    // Unlike the detail presenter, this request turns the map into a JSON string before passing it
    // to raw.
    RxRestClient.builder()
            .url("dbs/mall/api/v1/order/apply/list")
            .raw(JsonUtil.toJson(params))
            .build()
            .post()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(JRxCompose.obj(ReturnGoodsListResponse.class))
            .subscribe(new BaseDisposableResponseObserver<ReturnGoodsListResponse>(mCompositeDisposable) {
              @Override
              public void onSuccess(ReturnGoodsListResponse response) {
                getStatusView().showSuccessLayout();
                List<ReturnGoodsListResponse.DataBean> dataBeans = response.data;

                // A null list shows the empty layout. An empty but non-null list is still set on
                // the adapter, and the success layout stays shown.
                if (dataBeans != null) {
                  goodsListAdapter.setNewInstance(dataBeans);
                } else {
                  getStatusView().showEmptyLayout();
                }
              }

              @Override
              public void onError(int code, String message) {
                // Any request error shows the empty layout instead of an error message.
                getStatusView().showEmptyLayout();
              }
            });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      // Reloads the whole list so that a new or cancelled refund changes what the item's button
      // and row tap do.
      initData();
    }
  }
}
