/*
 * Builds the settings menu as a RecyclerView list and routes each tap by the row's numeric id to
 * the profile, phone number, cache clearing or account destruction screens. The cache size is
 * measured on a background AsyncTask and written into the value of the row with id 4. Clearing the
 * cache runs on another AsyncTask and then measures the size again. The logout button asks for
 * confirmation, then clears the account, finishes all activities and navigates to the login route.
 * A separate confirm-then-post path does the same logout after the server accepts a cancellation
 * request.
 */
package com.module.mine.settings;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.module.base.account.AccountManager;
import com.module.base.app.AppManagerUtil;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.config.GlideCatchUtil;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.mine.R;
import com.module.mine.address.MyAddressActivity;
import com.module.mine.databinding.ActivityProfileSettingsBinding;
import com.module.mine.mobile.ChangeMobileNumActivity;
import com.module.mine.profile.DestroyUserAccountActivity;
import com.module.mine.profile.UserProfileActivity;
import com.module.ui.recycler.list.ListAdapter;
import com.module.ui.recycler.list.ListBean;
import com.module.ui.recycler.list.ListItemType;

import java.util.ArrayList;
import java.util.List;

public class UserSettingsActivity extends BaseActivity<ActivityProfileSettingsBinding> {

    /**
     * Adapter over the menu rows; loadCacheSizes finds the cache row in its data by id 4, so that
     * id must stay unique.
     */
    private ListAdapter mSettingAdapter;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_profile_settings;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The menu is built here in initView; initData has nothing to load.
        initSettingsData();
    }

    @Override
    protected void initData() {

    }


    private void initSettingsData() {
        // Rows are added in the order of ids 1, 2, 4 and 5, so list positions do not match ids;
        // click handling therefore switches on getmId, not on position.
        List<ListBean> datas = new ArrayList<>();
        ListBean bean1 = new ListBean.Builder()
                .setItemType( ListItemType.ITEM_MENU )
                .setText( "\u4fee\u6539\u4e2a\u4eba\u8d44\u6599" )
                .setArrowRes( R.mipmap.arrow_right_grey )
                .setId( 1 )
                .build();

        ListBean bean2 = new ListBean.Builder()
                .setItemType( ListItemType.ITEM_MENU )
                .setText( "\u66f4\u6362\u624b\u673a\u53f7" )
                .setId( 2 )
                .setArrowRes( R.mipmap.arrow_right_grey )
                .build();

        // 收货地址项已构建但不加入列表
        new ListBean.Builder()
                .setItemType( ListItemType.ITEM_MENU )
                .setText( "\u6211\u7684\u6536\u8d27\u5730\u5740" )
                .setArrowRes( R.mipmap.arrow_right_grey )
                .setId( 3 )
                .build();

        // The value starts as a loading string, and loadCacheSizes replaces it with the measured
        // size.
        ListBean bean4 = new ListBean.Builder()
                .setItemType( ListItemType.ITEM_MENU )
                .setText( "\u6e05\u9664\u7f13\u5b58" )
                .setArrowRes( R.mipmap.arrow_right_grey )
                .setValue( getString( R.string.loading_app ) )
                .setId( 4 )
                .build();

        ListBean bean5 = new ListBean.Builder()
                .setItemType( ListItemType.ITEM_MENU )
                .setText( "\u6ce8\u9500\u8d26\u6237" )
                .setArrowRes( R.mipmap.arrow_right_grey )
                .setId( 5 )
                .build();
        datas.add( bean1 );
        datas.add( bean2 );
        datas.add( bean4 );
        datas.add( bean5 );
        mSettingAdapter = new ListAdapter( datas );

        mBinding.mSettingRecycler.setLayoutManager( new LinearLayoutManager( mContext ) );
        mBinding.mSettingRecycler.setAdapter( mSettingAdapter );
        mSettingAdapter.setOnItemClickListener( (adapter, view, position) -> {
            // Reads the tapped row from the adapter's current data, so the id switch follows the
            // row itself rather than its position.
            ListBean bean = (ListBean) adapter.getData().get( position );//获取点击的item
            switch (bean.getmId()) {
                case 1:
                    //用户信息
                    startActivity( new Intent( mContext, UserProfileActivity.class ) );
                    break;
                case 2:
                    //更换手机号
                    startActivity( new Intent( mContext, ChangeMobileNumActivity.class ) );
                    break;
                case 3:
                    MyAddressActivity.startAddress( mContext );
                    break;
                case 4:
                    asyncCleanCache();
                    break;
                case 5:
                    startActivity( new Intent( mContext, DestroyUserAccountActivity.class ) );
                    break;
                default:
                    break;
            }
        } );

        // Measuring starts as soon as the list is shown, so the placeholder value on the cache row
        // gets replaced.
        loadCacheSizes();

        // 退出登录
        mBinding.mLoginOutButton.setOnClickListener( view -> {
            loginOut();
        } );

    }

    /**
     * 清除缓存
     */
    private void asyncCleanCache() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                // Both deletions run off the main thread: the image loader's disk cache and the
                // picture library's cache directory.
                ImageLoader.getInstance().clearDiskCache();
                PictureFileUtils.deleteAllCacheDirFile( mContext );
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so the toast and the re-measure that
                // refreshes the displayed size happen here.
                AlertUtil.showShort( R.string.clear_cache_succeed );
                loadCacheSizes();
            }
        }.execute();
    }

    private void loadCacheSizes() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                // The size is computed in the background, and the returned string is displayed as
                // it is.
                return GlideCatchUtil.getInstance().getCacheSize();
            }

            @Override
            protected void onPostExecute(String cacheSize) {
                // Searches for id 4 instead of using a fixed index, because position 2 holds that
                // row only while the build order stays the same; notifyItemChanged redraws just
                // that row, and break stops at the first match.
                for (int i = 0; i < mSettingAdapter.getData().size(); i++) {
                    if (mSettingAdapter.getData().get( i ).getmId() == 4) {
                        mSettingAdapter.getData().get( i ).setmValue( cacheSize );
                        mSettingAdapter.notifyItemChanged( i );
                        break;
                    }
                }
            }
        }.execute();
    }


    /**
     * 退出登录
     */
    private void loginOut() {
        // Nothing happens unless the user confirms. The callback clears the account state, then
        // finishes every tracked activity, then opens the login route, so the login screen is the
        // only one left.
        PromptAlertDialog.alertWithCancel( getSupportFragmentManager(), () -> {
            AccountManager.loginOut();
            AppManagerUtil.getInstance().finishAllActivity();  //finish所有Activity
            ARouter.getInstance().build( "/mine/LoginActivity" ).navigation();
        }, "确定退出登录吗？" );
    }


    /**
     * 用户注销
     */
    private void destroyUserAccount() {
        // Only the confirm button in this dialog leads to asyncPostAccountUser and the
        // cancellation request.
        PromptAlertDialog.alertWithCancel( getSupportFragmentManager(), new PromptAlertDialog.DialogCallback() {
            @Override
            public void onButtonClicked() {
                asyncPostAccountUser();
            }
        }, "注销账户后您账号相关信息将会永久删除,无法使用我们的服务,确定此次操作账号注销吗？" );
    }

    /**
     * 用户注销
     */
    private void asyncPostAccountUser() {
        // The loading dialog shows before the POST, and both callbacks hide it.
        popLoading( "注销中..." );
        // The POST carries no parameters, and the response is parsed as a plain BaseResponse.
        RxRestClient.builder()
                .url( "mivatra-api/api/cancellation" )
                .build().post()
                .compose( JRxCompose.<BaseResponse>obj( BaseResponse.class ) )
                .safeSubscribe( new BaseDisposableResponseObserver<BaseResponse>( mCompositeDisposable ) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        hideLoading();
                        AlertUtil.showShort( "账号注销成功" );
                        // On success, runs the same sequence as loginOut: clear the account,
                        // finish all activities, open the login route.
                        AccountManager.loginOut();
                        AppManagerUtil.getInstance().finishAllActivity();//finish所有Activity
                        ARouter.getInstance().build( "/mine/LoginActivity" ).navigation();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error only the dialog is hidden; the user stays on this screen, and
                        // this code shows no message.
                        hideLoading();
                    }
                } );
    }

}
