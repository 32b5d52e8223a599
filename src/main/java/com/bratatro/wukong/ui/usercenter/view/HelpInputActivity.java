/*
 * Lets the user type feedback and send it to the server. initView opens the soft keyboard on the
 * text field and resets its text color on every edit. A commit click trims the text and rejects an
 * empty result with a toast; otherwise it calls commit. commit shows a progress dialog, posts the
 * text with the current user id through UserCenterApi.feedBack, and on code 0 clears the field and
 * shows a centred toast. API errors dismiss the dialog and show their message.
 */
package com.bratatro.wukong.ui.usercenter.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.evrevex.core.base.BaseActivity;
import cn.evrevex.core.data.entity.CoreDataResponse;
import cn.evrevex.core.data.net.ApiException;
import cn.evrevex.core.data.net.RxService;
import cn.evrevex.core.utils.helper.RxUtil;

import com.bratatro.wukong.R;
import com.bratatro.wukong.api.UserCenterApi;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.mvp.BaseSubscriber;
import com.bratatro.wukong.utils.SoftInputUtils;
import com.bratatro.wukong.utils.Utils;

public class HelpInputActivity extends BaseActivity {
    @BindView(R.id.headBar)
    HeadBar headBar;
    @BindView(R.id.editText)
    EditText editText;

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(view -> finish());
        SoftInputUtils.showSoftInputFromWindow(this,editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText("") after a successful commit, so
                // the text is shown in color_333 once anything is edited.
                editText.setTextColor(getResources().getColor(R.color.color_333));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.btn_commit})
    public void click(View view){
        if( view.getId()== R.id.btn_commit){
            // Because of the trim, input of only spaces counts as empty and shows the prompt
            // instead of being sent.
            String string = editText.getText().toString().trim();
            if( TextUtils.isEmpty(string)){
                showToast("请输入反馈内容哦");
                return;
            }
            commit(string);
        }

    }

    private void commit(String content) {
        showDialog();
        RxService.createApi(UserCenterApi.class).feedBack(Utils.getUserId(),content)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>(){
                    @Override
                    public void onNext(CoreDataResponse<String> stringCoreDataResponse) {
                        super.onNext(stringCoreDataResponse);
                        dialogDismiss();
                        // The dialog is dismissed whatever the code. Only code 0 clears the field
                        // and confirms; any other code ends with no message.
                        if( stringCoreDataResponse.getCode()==0){
                            editText.setText("");
                            showToastCenter("提交成功");
                        }
                    }

                    @Override
                    protected void onApiException(ApiException e) {
                        dialogDismiss();
                        showToastCenter(e.getMessage());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_input_layout;
    }
}
