/*
 * Hosts a customer-service chat fragment for one skin test and polls a server until that test is
 * reported complete. initView reads the chat peer and test id from the intent, adds or reuses the
 * chat fragment, sends a hidden command message carrying the user's details to the peer, and
 * starts MyHandler polling. Each poll goes through checkIsTestComplite, whose asynchronous
 * response stores into result and, once true, reveals the look button and stops the animated face.
 * onDestroy sets destroyed and clears the handler so late responses and queued polls stop reaching
 * the activity.
 */
package com.bratatro.wukong.chat;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.julong.kefu.ui.CustomChatFragment;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.easeui.recorder.MediaManager;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.bratatro.wukong.R;
import com.bratatro.wukong.api.SkinDetectApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.ui.skindetect.view.ExpertInfoActivity;
import com.bratatro.wukong.ui.usercenter.view.SkinTestDetailActivity;
import com.bratatro.wukong.utils.Utils;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class SkinTestChatActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    /**
     * Static pointer to the live screen, set in initView and cleared in onDestroy.
     */
    public static SkinTestChatActivity instance;
    String toChatUsername;

    private ChatFragment chatFragment;
    @BindView(R.id.fl_face)
    FrameLayout fl_face;
    @BindView(R.id.iv_face)
    ImageView iv_face;
    @BindView(R.id.tv_face_content)
    TextView tv_face_content;
    @BindView(R.id.btn_look)
    Button btn_look;
    /**
     * Written by the asynchronous poll response and read back by checkIsTestComplite on a later
     * poll.
     */
    boolean result;
    /**
     * Set in onDestroy so a response arriving afterward leaves the views untouched.
     */
    private boolean destroyed;
    private MyHandler myHandler;

    /**
     * Skin test id; stays 0 until initView, then becomes -1 when the intent carries no "id" extra.
     */
    int selectId =0;

    @Override
    public void initView(Bundle savedInstanceState) {
        instance = this;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            toChatUsername = bundle.getString("extra_service_im_number");
        }
        try{
            selectId = getIntent().getIntExtra("id",-1);
        }catch (Exception e){
            e.printStackTrace();
        }


        Glide.with(this).asGif().load(R.drawable.face).diskCacheStrategy(DiskCacheStrategy.DATA).into(iv_face);
        // After recreation the FragmentManager restores the fragment under this tag, so a second
        // one is not added on top.
        chatFragment = (ChatFragment) getSupportFragmentManager().findFragmentByTag("chatFragment");
        if (chatFragment == null) {
            chatFragment = new CustomChatFragment();

            // The chat fragment receives the same extras, including the peer number read above.
            chatFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, chatFragment, "chatFragment")
                    .commit();
            ((CustomChatFragment) chatFragment).setShowTitleBar(false);
        }

        headBar.setLeftImageClickListener(v -> finish());
        ((CustomChatFragment) chatFragment).setAvatarClickListener(nickName -> {

            Intent intent = new Intent(mContext, ExpertInfoActivity.class);
            intent.putExtra("nickName", nickName);
            startActivity(intent);
        });
        // A JSON failure while building the command is only printed; polling still starts below.
        try {
            sendCMDMessage();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        myHandler = new MyHandler(this,selectId);
        // The first poll runs right away; later ones are queued by MyHandler itself.
        myHandler.sendEmptyMessage(0);

    }

        @OnClick({R.id.btn_look})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_look:
                // The id chosen at launch is forwarded so the detail screen opens the same test's
                // report.
                Intent intent =new Intent(mContext,SkinTestDetailActivity.class);
                intent.putExtra("id",selectId);
                startActivity(intent);
                break;
        }

    }

    private void stopGif() {
        // Reloads the same drawable with a loop count of 1, so the GIF plays through once and then
        // stops instead of looping.
        Glide.with(this).load(R.drawable.face).diskCacheStrategy(DiskCacheStrategy.DATA).into(new DrawableImageViewTarget(iv_face) {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (resource instanceof GifDrawable) ((GifDrawable) resource).setLoopCount(1);
                super.onResourceReady(resource, transition);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UIProvider.getInstance().getNotifier().reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
        instance = null;
        destroyed = true;
        if(myHandler!=null){
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String user = intent.getStringExtra("extra_service_im_number");
        // The same peer keeps this screen; a different peer finishes it and relaunches with the
        // new intent, so each instance chats with only one peer.
        if(toChatUsername.equals(user)) {
            super.onNewIntent(intent);
        }else {
            finish();
            startActivity(intent);
        }
    }
    @Override
    public void onBackPressed() {
        // The fragment returning false means it handled back itself, so the activity stays open; a
        // null fragment falls through to the default behaviour.
        if (chatFragment != null && !chatFragment.onBackPressed()) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skintest_chat_layout;
    }

    /**
     * 发送CMD透传消息
     */
    private void sendCMDMessage() throws JSONException {
        // 创建一条空白的CMD消息
        Message message = Message.createSendMessage(Message.Type.CMD);
        // 设置消息体
        EMCmdMessageBody cmdBody = new EMCmdMessageBody("action");
        message.setBody(cmdBody);
        // 设置接收方
        message.setTo(toChatUsername);
        // The payload nests as cmd, then updateVisitorInfoSrc, then params; the repeated puts of
        // userId and token replace the earlier entries with equal values, so each key appears
        // once.
        JSONObject params = new JSONObject();
        params.put("userId",Utils.getUserId());
        params.put("token",Utils.getToken());
        params.put("userName",Utils.getName());
        params.put("nickName",Utils.getNick());
        params.put("sex", Utils.getSex());
        params.put("mobile",Utils.getMobile());
        params.put("source",4);
        params.put("userId",Utils.getUserId());
        params.put("token",Utils.getToken());
        JSONObject params_root = new JSONObject();
        params_root.put("params",params);
        JSONObject cmd = new JSONObject();
        cmd.put("updateVisitorInfoSrc",params_root);
        message.setAttribute("cmd",cmd);

        JSONObject weichat = new JSONObject();
        // The weichat attribute carries a fixed queue name alongside the command.
        weichat.put("queueName","悟空祛疤测试");
        message.setAttribute("weichat",weichat);

        // 发送CMD消息
        ChatClient.getInstance().chatManager().sendMessage(message);
    }


    static class MyHandler extends Handler{

        /**
         * Weak reference so queued delayed messages do not keep a finished activity reachable.
         */
        private WeakReference<SkinTestChatActivity> reference;
        private int id;

        public MyHandler(SkinTestChatActivity activity,int id) {
            reference = new WeakReference<SkinTestChatActivity>(activity);
            this.id = id;
        }


        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if(reference.get() ==null){
                return;
            }

            SkinTestChatActivity skinTestChatActivity = reference.get();
            // Because the request completes later, the value checked here comes from an earlier
            // response; while it is false another poll is queued 5 s (5*1000 ms) out, and polling
            // ends on the first poll after a true response has been stored.
            if(!skinTestChatActivity.checkIsTestComplite(id)){
                skinTestChatActivity.myHandler.sendEmptyMessageDelayed(0,5*1000);
            }



        }
    }



    /**
     * 根据skinTestId查询该项肌肤测试是否已完成
     * @param skinTestId
     */
    private boolean checkIsTestComplite(int skinTestId) {

        // Fires the request and returns at once with result as it currently stands, not this
        // request's answer.
        RxService.createApi(SkinDetectApi.class)
                .isSkinTest(skinTestId,Utils.getUserId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CoreDataResponse<Boolean>>(){


                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);

                    }

                    @Override
                    public void onNext(CoreDataResponse<Boolean> booleanBaseResponse) {
                        super.onNext(booleanBaseResponse);
                        if (destroyed) {
                            return;
                        }
                        // Only a response with code 0 updates result; any other code leaves the
                        // previous value in place.
                        if(booleanBaseResponse.getCode()==0){
                            result = booleanBaseResponse.getData();
                            // On completion the look button appears, the prompt text changes, and
                            // the face GIF is set to stop.
                            if(result){
                                btn_look.setVisibility(View.VISIBLE);
                                tv_face_content.setText("您的肤质报告已生成，可点击查看");
                                stopGif();
                            }

                        }

                    }
                });
        return result;
    }


}
