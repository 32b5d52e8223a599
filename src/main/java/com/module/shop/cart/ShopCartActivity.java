/*
 * Runs the shopping cart screen: a list of cart items with a checkout or delete bar, and below it
 * a two-column "guess you like" grid. Every network call goes through ShopCartPresenter, and the
 * results come back through the ShopCartContract.ShopCartView callbacks. The fields isDeleting and
 * isEmptyShop are shared by the options menu, the action button and the select-all box. The cart
 * reloads on every onResume and after each delete. The liked-goods grid loads once in initData and
 * again on pull-to-refresh. calculateTotalPrice runs after each change to the data or the check
 * marks, so the total and the button's enabled state always match the list.
 */
package com.module.shop.cart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.module.base.ui.BaseMVPActivity;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DensityUtils;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.adapter.ShopCartAdapter;
import com.module.shop.adapter.ShopCartLikeGoodsAdapter;
import com.module.shop.databinding.ActivityCartBinding;
import com.module.shop.entity.CartLikeGoodsBean;
import com.module.shop.entity.newBean.CartBean;
import com.module.shop.entity.newBean.CartGoodsNowResponse;
import com.module.shop.entity.newBean.CartLikeGoodsResponse;
import com.module.ui.common.bean.CreateOrderModel;
import com.module.ui.recycler.decoration.GridSpaceItemDecoration;
import com.module.ui.recycler.decoration.RVItemDecoration;
import com.module.ui.recycler.manager.FullyGridLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import module.mivatra.common.arouter.IntentUtil;
import module.mivatra.common.ui.model.ParamsOrderDetail;
import module.mivatra.common.utils.CommonOrderUtils;

/**
 * @file ShopCartActivity
 * @brief 购物车activity
 */
public class ShopCartActivity extends BaseMVPActivity<ShopCartContract.ShopCartView,
        ShopCartPresenter, ActivityCartBinding> implements ShopCartContract.ShopCartView {

    /**
     * True while the screen is in edit mode. In that mode the menu item reads "complete", the
     * total is hidden, the action button deletes the checked items, and select-all also checks
     * items whose goodsSellStatus is not 0.
     */
    private boolean isDeleting = false;
    /**
     * Set by loadGoodsCartDataSuccessful. While it is true, onPrepareOptionsMenu adds no edit
     * item, so edit mode cannot be entered on an empty cart.
     */
    private boolean isEmptyShop = false;

    private ShopCartAdapter mShopCartGoodsAdapter = null;
    private ShopCartLikeGoodsAdapter mShopLikeGoodsAdapter = null;

    /**
     * Starts the screen from any Context and passes no extras; the screen loads all of its data
     * itself.
     */
    public static void starCart(Context context) {
        context.startActivity(new Intent(context, ShopCartActivity.class));
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_cart;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only pull-down refresh is used. The cart comes back whole in one request, so there is no
        // next page to load.
        mBinding.mRefreshView.setEnableLoadMore(false);
        mBinding.mRefreshView.setOnRefreshListener(REFRESH_LISTENER);

        //初始化购物车列表view
        mBinding.mCartRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both 12dp values are converted to pixels with DensityUtils, so the spacing scales with
        // screen density.
        RVItemDecoration cartRVItemDecoration =
                new RVItemDecoration(1,
                        DensityUtils.dip2px(getContext(), 12),
                        ContextCompat.getColor(getContext(), R.color.color_white_F9F9F9),
                        DensityUtils.dip2px(getContext(), 12));
        mBinding.mCartRecycler.addItemDecoration(cartRVItemDecoration);

        // The adapter starts with no data. loadGoodsCartDataSuccessful fills it later through
        // setNewInstance.
        mShopCartGoodsAdapter = ShopCartAdapter.create(null);
        mBinding.mCartRecycler.setAdapter(mShopCartGoodsAdapter);

        //初始化猜你喜欢列表
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(getContext(), 2);
        // The first argument, 2, matches the span count of the grid layout manager above.
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(2, 20, false);

        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mBinding.mCartLikeRecycler.setHasFixedSize(true);
        // With nested scrolling off, the grid does not scroll on its own and moves along with the
        // page around it.
        mBinding.mCartLikeRecycler.setNestedScrollingEnabled(false);
        mBinding.mCartLikeRecycler.setLayoutManager(gridLayoutManager);
        mBinding.mCartLikeRecycler.addItemDecoration(decoration);
        mShopLikeGoodsAdapter = new ShopCartLikeGoodsAdapter();
        mBinding.mCartLikeRecycler.setAdapter(mShopLikeGoodsAdapter);

        // Must run after both adapters are created, because it registers listeners on them.
        initViewListener();

        bindStatusView(mBinding.mCartRecycler, R.drawable.status_empty_default, "这里空空如也~");

        // The adapter has no items yet, so this shows a total of 0.00 and disables the action
        // button until the cart arrives.
        calculateTotalPrice();
    }

    @Override
    protected void initData() {
        // Only the liked-goods grid loads here. The cart loads in onResume, which runs after this
        // on first display.
        mPresenter.loadYouLikeGoodsData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen comes back to the foreground, so the cart always reflects the
        // server's current state.
        getStatusView().showLoadingLayout();
        mPresenter.loadCartData();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // The menu is rebuilt from scratch on each invalidateOptionsMenu call. The single item
        // uses id Menu.FIRST + 1, which onOptionsItemSelected checks for.
        menu.clear();

        if (!isEmptyShop) {
            MenuItem deleteItem = menu.add(0, Menu.FIRST + 1, 0, isDeleting ? R.string.menu_complete : R.string.menu_edit);
            deleteItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toggles edit mode. Entering it hides the total and relabels the button "delete". Leaving
        // it restores both and reloads the cart.
        if (item.getItemId() == Menu.FIRST + 1) {
            isDeleting = !isDeleting;
            invalidateOptionsMenu();
            ViewUtil.setVisibility(mBinding.totalLayout, !isDeleting);
            mBinding.mActionButton.setText(isDeleting ? R.string.button_delete : R.string.button_settle);
            mShopCartGoodsAdapter.setMenuDelete(isDeleting);
            if (!isDeleting) {
                //停止删除时重新更新购物车列表
                mPresenter.loadCartData();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A field initializer runs when the object is constructed, before onCreate calls initView, so
     * this listener is already non-null when initView registers it.
     */
    private final OnRefreshListener REFRESH_LISTENER = new OnRefreshListener() {
        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            mPresenter.loadCartData();
            mPresenter.loadYouLikeGoodsData();
        }
    };

    @Override
    public void loadGoodsCartDataSuccessful(boolean result, CartGoodsNowResponse response) {

        // The refresh spinner is stopped first, whichever branch follows.
        if (mBinding.mRefreshView.isRefreshing()) {
            mBinding.mRefreshView.finishRefresh();
        }

        // The presenter's onError path sends a null response, so a failed load also lands here.
        // This branch resets edit mode and the select-all box, hides the bottom bar, and removes
        // the edit menu item through isEmptyShop.
        if (ObjectUtils.isEmpty(response) || ObjectUtils.isEmpty(response.data)) {
            getStatusView().showEmptyLayout();
            mBinding.mBottomLL.setVisibility(View.GONE);
            isEmptyShop = true;
            isDeleting = false;
            ViewUtil.setVisibility(mBinding.totalLayout, true);
            mBinding.mActionButton.setText(R.string.button_settle);
            mShopCartGoodsAdapter.setMenuDelete(false);
            mBinding.mCheckboxAll.setChecked(false);
            invalidateOptionsMenu();
            return;
        }

        getStatusView().showSuccessLayout();
        isEmptyShop = false;
        mBinding.mBottomLL.setVisibility(View.VISIBLE);
        // Replaces the whole list. The total is then recomputed from the check marks of the new
        // beans.
        mShopCartGoodsAdapter.setNewInstance(response.data);

        calculateTotalPrice();

        invalidateOptionsMenu();
    }

    @Override
    public void loadYouLikeGoodsResult(boolean result, CartLikeGoodsResponse response) {

        // The presenter sets result only when data.list has elements. An empty list therefore
        // returns here, and the grid keeps its previous contents.
        if (!result || response == null) {
            return;
        }

        mShopLikeGoodsAdapter.setNewInstance(response.data.list);
    }

    @Override
    public void deleteGoodsSuccessful(boolean result) {
        // A failed delete changes nothing and leaves edit mode on.
        if (!result) {
            return;
        }

        //更新购物车页面
        mPresenter.loadCartData();
        // The reload above is asynchronous, so this total uses the current list.
        // loadGoodsCartDataSuccessful recomputes it once the new cart arrives.
        calculateTotalPrice();
    }

    @Override
    public void updateCartItemResult(boolean result, int updatePosition) {
        // When the server rejects the change, the cart is reloaded so the stored count and the
        // total follow the server again. A success keeps the locally changed count as it is.
        if (!result) {
            mPresenter.loadCartData();
        }
    }

    @Override
    public void loadNetFailed(int statusCode, String message) {
        // After the base handling, the cart area switches to the empty layout.
        super.loadNetFailed(statusCode, message);
        getStatusView().showEmptyLayout();
    }

    private void initViewListener() {

        // Items with goodsSellStatus 0 always follow the select-all box. Other items follow it
        // only in edit mode. For example, with one item of status 0 and one of status 1,
        // select-all outside edit mode checks only the first, so it alone goes to checkout.
        mBinding.mCheckboxAll.setOnClickListener(v -> {

            List<CartBean> beanList = mShopCartGoodsAdapter.getData();
            if (CheckUtil.isEmpty(beanList)) {
                return;
            }

            for (CartBean cartBean : beanList) {
                if (cartBean.goodsSellStatus == 0) {
                    cartBean.setChecked(mBinding.mCheckboxAll.isChecked());
                } else {
                    if (isDeleting) {
                        cartBean.setChecked(mBinding.mCheckboxAll.isChecked());
                    }
                }
            }
            calculateTotalPrice();

            mShopCartGoodsAdapter.notifyDataSetChanged();
        });

        // The adapter reports check changes, an all-checked state for the header box, and count
        // edits from its rows through these callbacks.
        mShopCartGoodsAdapter.setCheckedListener(new ShopCartAdapter.OnCalculatePriceClickListener() {
            @Override
            public void CalculatePriceClick(BaseQuickAdapter<?, ?> adapter, int position) {
                calculateTotalPrice();
            }

            @Override
            public void checkedAll(boolean checked) {
                mBinding.mCheckboxAll.setChecked(checked);
            }

            @Override
            public void changeNumber(int goodsNumber, int updatePosition) {
                // The count is sent to the server by the row's cartItemId. updateCartItemResult
                // reloads the cart if the server rejects the change.
                CartBean cartBean = mShopCartGoodsAdapter.getItem(updatePosition);
                mPresenter.updateCartItem(cartBean.cartItemId, goodsNumber, updatePosition);
            }
        });

        // goodsType 1 opens the newer detail page with only the id and type. Every other type also
        // passes the promotion id and type.
        mShopLikeGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            CartLikeGoodsBean likeGoodsBean = (CartLikeGoodsBean) adapter.getData().get(position);
            if (likeGoodsBean.goodsType == 1) {
                IntentUtil.getInstance().toGoodsDetailNewPage(likeGoodsBean.goodsId, likeGoodsBean.goodsType);
            } else {
                IntentUtil.getInstance().toGoodsDetailPage(likeGoodsBean.goodsId,
                        likeGoodsBean.promotionId, likeGoodsBean.promotionType, likeGoodsBean.goodsType);
            }
        });

        mBinding.mActionButton.setOnClickListener(v -> {

            // In edit mode the same button deletes the checked items. Otherwise it starts
            // checkout.
            if (isDeleting) {
                buildDeleteParamsToServer();
            } else {
                List<CartBean> beanList = mShopCartGoodsAdapter.getData();
                // Only checked beans become order models. calculateTotalPrice keeps the button
                // disabled while nothing is checked, so checkout starts with at least one item.
                ArrayList<CreateOrderModel> list = new ArrayList<>();
                for (CartBean bean : beanList) {
                    if (bean.isChecked()) {
                        CreateOrderModel model = new CreateOrderModel.Builder()
                                .withGoodsPrice(bean.sellingPrice)
                                .withGoodsId(bean.goodsId)
                                .withCartId(bean.cartItemId)
                                .withGoodsNum(bean.goodsCount)
                                .withSaleStatus(bean.goodsSellStatus)
                                .build();
                        list.add(model);
                    }
                }
                ParamsOrderDetail orderDetail = new ParamsOrderDetail()
                        .setFromType(1)
                        .setConfirmType(1)
                        .setCreateParamsList(list);
                IntentUtil.getInstance().toOrderDetailWithParams(orderDetail);
            }
        });
    }

    /**
     * Sends the cartItemIds of all checked beans under the key "cartItemIdList". If nothing is
     * checked, no request is made.
     */
    private void buildDeleteParamsToServer() {
        List<CartBean> beanList = mShopCartGoodsAdapter.getData();
        ArrayList<String> deleteList = new ArrayList<>();
        for (CartBean bean : beanList) {
            if (bean.isChecked()) {
                deleteList.add(bean.cartItemId);
            }
        }

        if (ObjectUtils.isNotEmpty(deleteList)) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("cartItemIdList", deleteList);
            mPresenter.deleteCartGoods(params);
        }
    }

    /**
     * @brief 计算总价
     */
    private void calculateTotalPrice() {
        // With no adapter or an empty list, the total reads 0.00 and the action button is
        // disabled.
        if (mShopCartGoodsAdapter == null) {
            mBinding.mTotalBoundsText.setText(getString(R.string.total_cart_price, "0.00"));
            mBinding.mActionButton.setEnabled(false);
            return;
        }

        List<CartBean> beanList = mShopCartGoodsAdapter.getData();
        if (CheckUtil.isEmpty(beanList)) {
            mBinding.mTotalBoundsText.setText(getString(R.string.total_cart_price, "0.00"));
            mBinding.mActionButton.setEnabled(false);
            return;
        }

        // Adds price times count over the checked beans. For example, "12.50" × 2 plus "3.00" × 1
        // gives 28.0, which CommonOrderUtils.getFormatDouble then formats. A sellingPrice that is
        // not numeric makes Double.parseDouble throw.
        double totalPrice = 0.00;
        int mCheckNum = 0;
        for (CartBean cartBean : beanList) {
            if (cartBean.isChecked()) {
                totalPrice = totalPrice + Double.parseDouble(cartBean.sellingPrice) * cartBean.goodsCount;
                mCheckNum++;
            }
        }

        // The button is enabled only when at least one item is checked. This rule holds in edit
        // mode too, so delete also needs a selection.
        if (mCheckNum == 0) {
            mBinding.mTotalBoundsText.setText(getString(R.string.total_cart_price, "0.00"));
            mBinding.mActionButton.setEnabled(false);
        } else {
            mBinding.mTotalBoundsText.setText(getString(R.string.total_cart_price, CommonOrderUtils.getFormatDouble(totalPrice)));
            mBinding.mActionButton.setEnabled(true);
        }

    }
}
