/*
 * Screen for submitting an appeal. It reads the appeal type and target id from its launching
 * Intent and checks that the typed text is not blank. It then posts the user id, type, id and text
 * through UserCenterApi. A progress dialog is shown before the request and dismissed on both the
 * API-error and the response paths. A response code of 0 clears the input, shows a success toast
 * and closes the screen, while any other code shows the server's message.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.bratatro.wukong.utils.Utils;

/**
 *  用于申诉
 * **/
public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.et_content)
    EditText  et_content;
    @BindView(R.id.head_bar)
    HeadBar headBar;

    /**
     * Both fields are filled only in initView, from the extras that startThisActivity writes. If
     * the screen is started without them, e_id stays null and appelleeType stays 0.
     */
    private String e_id;
    private int appelleeType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaint_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取申诉类型
        headBar.setLeftImageClickListener(v->finish());
        appelleeType = getIntent().getIntExtra("appelleeType",0);
        e_id = getIntent().getStringExtra("e_id");
    }
    /**
     * Builds the launch Intent with the same extra keys that initView reads, so the two must stay
     * in step. The id travels as a string; for example, ExpertInfoActivity passes type 5 and the
     * expert id turned into text.
     */
    public static void startThisActivity(Context context,int appelleeType,String e_id){
        Intent intent  = new Intent(context,ComplaintActivity.class);
        intent.putExtra("appelleeType",appelleeType);
        intent.putExtra("e_id",e_id);
        context.startActivity(intent);
    }

    @OnClick({R.id.btn_commit})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:

                // Trimming first means input made only of spaces counts as empty, so it is
                // rejected with a toast and no request is sent.
                String content = et_content.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    showToast("内容不能为空哦");
                    return;
                }
                complaint(appelleeType,e_id,content);
                break;
        }
    }

    // 申诉的
    private void complaint(int appelleeType,String e_id,String content){
        // The dialog opened here is closed in either onApiException or onNext, so every finished
        // request dismisses it once.
        showDialog();
        RxService.createApi(UserCenterApi.class).complaint(Utils.getUserId(),appelleeType,e_id,content)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new BaseSubscriber<CoreDataResponse<String>>(){

                    @Override
                    protected void onApiException(ApiException e) {
                        super.onApiException(e);
                        dialogDismiss();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(CoreDataResponse<String> adCoreDataResponse) {
                        super.onNext(adCoreDataResponse);
                        dialogDismiss();
                        // Code 0 is the only success case. Any other code keeps the screen open
                        // with the typed text still in place, so the user can read the server
                        // message and submit again.
                        if (adCoreDataResponse.getCode() == 0){
                            et_content.setText("");
                            showToast("提交成功!");
                            finish();
                        }else {
                            showToast(adCoreDataResponse.getMsg());
                        }
                    }
                });

    }



}
