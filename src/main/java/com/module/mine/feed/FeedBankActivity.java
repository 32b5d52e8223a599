/*
 * Screen where the user types feedback and submits it with a toolbar action. The action is a
 * MenuSaveProvider whose enabled state follows the text field: a TextWatcher updates it on every
 * edit, and onWindowFocusChanged sets its label and re-checks the trimmed text. Tapping it routes
 * through onOptionsItemSelected to submitFeedback, which POSTs the user id and text behind a
 * loading indicator and closes the screen on success. actionProvider is assigned only in
 * onCreateOptionsMenu, so the watcher and the focus callback rely on the menu being created first.
 */
package com.module.mine.feed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;

import com.module.base.account.AccountManager;
import com.module.base.ui.BaseActivity;
import com.module.library.http.rx.RxRestClient;
import com.module.library.http.rx.bean.NumberDataResponse;
import com.module.library.http.rx.observable.BaseDisposableResponseObserver;
import com.module.library.http.rx.transformer.JRxCompose;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.KeyBoardUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityFeedbackBinding;

import java.util.WeakHashMap;

import module.mivatra.common.menu.MenuSaveProvider;

/**
 * 反馈
 */
public class FeedBankActivity extends BaseActivity<ActivityFeedbackBinding> {
    /**
     * Null until onCreateOptionsMenu runs; every later use dereferences it directly.
     */
    private MenuSaveProvider actionProvider;

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The keyboard is raised at once so the user can start typing without tapping the field.
        KeyBoardUtils.showSoftKeyboard(mBinding.mEditFeed);
        mBinding.mEditFeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This check uses the raw length, so text made only of spaces enables submit here,
                // whereas onWindowFocusChanged trims before checking.
                int editContent = s.toString().length();
                actionProvider.setEnable(editContent != 0);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit_menu, menu);
        final MenuItem item = menu.findItem(R.id.action_item_save);
        actionProvider = (MenuSaveProvider) MenuItemCompat.getActionProvider(item);
        // Forwards the provider's own click into onOptionsItemSelected, so both a custom-view tap
        // and a normal menu selection reach submitFeedback.
        actionProvider.setOnClickListener(v -> onOptionsItemSelected(item));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on each focus gain or loss: it resets the label and derives the enabled state from
        // the trimmed text, so "  " gives length 0 and disables submit.
        actionProvider.setText("提交");
        String editContent = mBinding.mEditFeed.getText().toString().trim();
        actionProvider.setEnable(editContent.length() > 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        if (itemId == R.id.action_item_save) {
            submitFeedback();
        }
        // The save item still falls through to the superclass after submitting.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {

    }

    private void submitFeedback() {
        popLoading();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userId", AccountManager.getPatientId());
        // The content is sent untrimmed, exactly as typed.
        params.put("content", mBinding.mEditFeed.getText().toString());
        RxRestClient.builder()
                .url("mivatra-api/api/feedback/add")
                .params(params)
                .build()
                .post()
                .compose(JRxCompose.obj(NumberDataResponse.class))
                .subscribe(new BaseDisposableResponseObserver<NumberDataResponse>(mCompositeDisposable) {
                    @Override
                    public void onSuccess(NumberDataResponse intDataResponse) {
                        hideLoading();
                        AlertUtil.showShort("反馈成功，感谢您的反馈！");
                        // The screen closes only after the success toast has been shown.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure only the loader is dismissed: no message is shown, the screen
                        // stays open and the typed text remains for another attempt.
                        hideLoading();
                    }
                });
    }
}
