/*
 * Hosts a chat fragment and chooses the title and the skin-test panel from the chat type passed in
 * the intent. For the skin-test type it polls a server endpoint through a handler every 5 seconds
 * until the report exists. It then reveals a button that opens the report by its id. Back presses
 * from the title bar and from the hardware key both go through a confirm dialog, which closes the
 * fragment's session, disconnects the service client and finishes the activity.
 */
package com.module.online;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.module.base.account.AccountManager;
import com.module.base.dialog.PromptAlertDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.ViewUtil;
import com.module.online.databinding.ActivityKefuChatLayoutBinding;
import com.module.online.entity.SkinResultBean;
import com.sytenix.oslib.OnlineServiceClient;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * ================================================
 * 客服聊天
 * 测肤客服为chatType=1
 * 投诉客服为chatType=2
 * 跳转传入chatType类型即可
 * faceId为测肤id
 * ================================================
 */
@SuppressLint("SetTextI18n")
public class KeFuChatActivity extends BaseActivity<ActivityKefuChatLayoutBinding> {

    /**
     * 聊天类型
     **/
    public static final String CHAT_TYPE = "chat_type";

    public static final int CHAT_FACE = 1;
    public static final int CHAT_TOU_SU = 2;

    /**
     * Also used when the intent lacks the extra. Any value other than CHAT_FACE gets the second
     * title and no skin-test panel.
     */
    private int mChatType = CHAT_FACE;
    public static final String FACE_ID = "face_id";

    /**
     * Null when the two-argument opener was used; it is then sent as it is in the poll request and
     * in the report route.
     */
    private String mTestFaceId;

    public static void openChatActivity(Context context, int chatType) {
        Intent intent = new Intent(context, KeFuChatActivity.class);
        intent.putExtra(CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    public static void openChatActivity(Context context, int chatType, String faceId) {
        Intent intent = new Intent(context, KeFuChatActivity.class);
        intent.putExtra(CHAT_TYPE, chatType);
        intent.putExtra(FACE_ID, faceId);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_kefu_chat_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mChatType = getIntent().getIntExtra(CHAT_TYPE, CHAT_FACE);
        mTestFaceId = getIntent().getStringExtra(FACE_ID);
        setTitle(mChatType == CHAT_FACE ? "专家解答" : "示例品牌客服");

        //初始化客服界面
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if (chatFragment != null) chatFragment = null;
        // The fragment receives the activity's whole extras bundle, including the chat type and
        // the face id.
        chatFragment = KeFuChatFragment.instance(getIntent().getExtras());
        transaction.replace(R.id.container, chatFragment);
        // Allowing state loss lets the commit go through even after state was saved, at the cost
        // of the change possibly being lost on restore.
        transaction.commitAllowingStateLoss();

        ViewUtil.setVisibility(mBinding.flFace, mChatType == CHAT_FACE);

        if (mChatType == CHAT_FACE) {
            // The report button stays hidden until a poll finds the report ready.
            mBinding.btnLook.setVisibility(View.GONE);
            //轮询测肤结果
            mCheckTestHandler = new CheckTestHandler(this, mTestFaceId);
            // The first check runs when the looper handles message 0; later checks are queued
            // again from the request callbacks.
            mCheckTestHandler.sendEmptyMessage(0);
        }

        mBinding.btnLook.setOnClickListener(view -> {
            ARouter.getInstance().build("/home/SkinTestDetailsActivity")
                    .withString("id", mTestFaceId)
                    .withInt("from", 0)
                    .navigation();
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initImmersionBarStatue() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onBackButtonClicked() {
        popupBackDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                popupBackDialog();
                // Returning true consumes the back key, so the activity finishes only from the
                // dialog's confirm action.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    private void popupBackDialog() {
        PromptAlertDialog.alertWithCancel(getSupportFragmentManager(), () -> {
            // On confirm, the fragment's session is closed before the service client disconnects
            // and the activity finishes.
            if (chatFragment != null) {
                chatFragment.closeSession();
            }
            OnlineServiceClient.disConnect(false, null);
            finish();
        }, "确认退出此次客服咨询？");
    }

    private KeFuChatFragment chatFragment = null;

    /**
     * 轮询检测测肤结果
     **/
    private CheckTestHandler mCheckTestHandler = null;

    /**
     * Static and holding only a weak reference, so delayed messages do not keep the activity
     * alive; a message that arrives after the activity is collected does nothing.
     */
    private static class CheckTestHandler extends Handler {
        private final WeakReference<KeFuChatActivity> reference;
        private final String skin_id;

        public CheckTestHandler(KeFuChatActivity activity, String skin_id) {
            reference = new WeakReference<>(activity);
            this.skin_id = skin_id;
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (reference.get() == null) return;
            reference.get().checkIsTestFinish(skin_id);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCheckTestHandler != null) {
            // Removing every pending message stops the 5 second poll from firing after the
            // activity is destroyed.
            mCheckTestHandler.removeCallbacksAndMessages(null);
            mCheckTestHandler = null;
        }
    }

    /**
     * 检测测肤报告是否生成
     *
     * @param skinId skinId
     */
    private void checkIsTestFinish(String skinId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("id", skinId);
        RxRestClient
                .builder()
                .url("mivatra-api/api/skinTest/isSkinTest")
                .params(params)
                .build()
                .get()
                .compose(JRxCompose.obj(SkinResultBean.class))
                .safeSubscribe(new BaseDisposableResponseObserver<SkinResultBean>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(SkinResultBean skinResultBean) {
                        // A false data flag means the report is not ready, so message 0 is queued
                        // again 5000 ms later, repeating until the flag is true.
                        if (!skinResultBean.data) {
                            mCheckTestHandler.sendEmptyMessageDelayed(0, 5000);
                        } else {
                            mBinding.btnLook.setVisibility(View.VISIBLE);
                            mBinding.tvFaceContent.setText("您的肤质报告已生成，可点击查看");
                        }
                    }

                    @Override
                    public void onError(int errCode, String msgStr) {
                        // An error counts the same as not ready and is retried after 5000 ms, so
                        // polling continues through network failures.
                        mCheckTestHandler.sendEmptyMessageDelayed(0, 5000);
                    }
                });
    }
}
