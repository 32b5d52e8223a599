/*
 * Shows the rules screen: initView sets the title, the layout resource supplies the content, and a
 * click on the view with id menuText routes to the sign-in screen through ARouter.
 */
package com.module.mine.signin;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.module.base.ui.BaseActivity;
import com.module.mine.R;
import com.module.mine.databinding.ActivityRuleBinding;

public class RuleActivity extends BaseActivity<ActivityRuleBinding> implements View.OnClickListener {

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_rule;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("规则");
    }

    @Override
    protected void initImmersionBarStatue() {
        super.initImmersionBarStatue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, a garbage collection and finalization run are requested.
        System.gc();
        System.runFinalization();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.menuText) {
            ARouter.getInstance().build("/mine/SignInActivity").navigation();
        }
    }
}
