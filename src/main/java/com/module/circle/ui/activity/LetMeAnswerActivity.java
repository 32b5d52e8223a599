/*
 * Lets the user write an answer to a question. The question text from the "content" extra is
 * shown, and the publish action provider is enabled only while the trimmed input is non-empty.
 * Publishing posts userId, questionId and the trimmed text to the discussion save endpoint. On
 * success it posts a WenDaTabReloadEvent so the Q&A list reloads, then finishes. On error it only
 * hides the loading indicator.
 */
package com.module.circle.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.circle.R;
import com.module.circle.databinding.ActivityLetmeanswerBinding;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.KeyBoardUtils;

import java.util.WeakHashMap;

import module.mivatra.common.eventbus.circle.WenDaTabReloadEvent;
import module.mivatra.common.menu.MenuSaveProvider;

public class LetMeAnswerActivity extends BaseActivity<ActivityLetmeanswerBinding> {

    /**
     * Filled from the "info_id" extra and sent as "questionId".
     */
    public String info_id;

    /**
     * Filled from the "content" extra; it is only displayed and is not part of the posted answer.
     */
    public String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_letmeanswer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        KeyBoardUtils.showSoftKeyboard(mBinding.xContent);
        this.mBinding.tvCircleContent.setText(content);
        this.mBinding.xContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Example: input of two spaces trims to length 0, so publishing is disabled.
                int length = editable.toString().trim().length();
                // Only text that is non-empty after trimming enables publishing, as in
                // onWindowFocusChanged.
                LetMeAnswerActivity.this.actionProvider.setEnable(length != 0);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    protected void initData() {
    }

   /**
    * Null until onCreateOptionsMenu runs; the text watcher and onWindowFocusChanged both
    * dereference it.
    */
   private MenuSaveProvider actionProvider = null;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit_menu, menu);
        final MenuItem saveItem = menu.findItem(R.id.action_item_save);
        this.actionProvider = ((MenuSaveProvider) MenuItemCompat.getActionProvider(saveItem));
        // Clicks on the provider's view are forwarded to onOptionsItemSelected with the save item,
        // so the publish logic runs through one handler.
        this.actionProvider.setOnClickListener(view -> LetMeAnswerActivity.this.onOptionsItemSelected(saveItem));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gaining or losing, and each time resets the label and
        // recomputes the enabled state from the current text.
        this.actionProvider.setText(getString(R.string.menu_publish));
        boolean enable = mBinding.xContent.getText().toString().trim().length() > 0;
        this.actionProvider.setEnable(enable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_item_save) {
            // The text is trimmed before sending, so "  hi " is posted as "hi".
            postComments(mBinding.xContent.getText().toString().trim());
        }
        return super.onOptionsItemSelected(item);
    }


    private void postComments(String text) {
        popLoading();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        params.put("questionId", info_id);
        params.put("content", text);

        // The disposable goes into mCompositeDisposable, and the response is mapped to
        // BaseResponse before the observer sees it.
        RxRestClient.builder()
                .url("mivatra-api/api/questiondiscuss/save")
                .raw(params)
                .build()
                .post()
                .compose(JRxCompose.obj(BaseResponse.class))
                .subscribe(new BaseDisposableResponseObserver<BaseResponse>(mCompositeDisposable) {

                    @Override
                    public void onSuccess(BaseResponse resultInfo) {
                        LetMeAnswerActivity.this.hideLoading();
                        //通知问答列表刷新
                        LiveEventBus.get(WenDaTabReloadEvent.class).post(new WenDaTabReloadEvent());
                        // The screen closes only after a successful save, after the list has been
                        // told to reload.
                        LetMeAnswerActivity.this.finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On error the activity stays open with the typed text, so publishing can
                        // be tried again.
                        LetMeAnswerActivity.this.hideLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        System.runFinalization();
    }
}
