/*
 * Invite screen showing a sentence built from a prefix string, a fixed coin amount in a separate
 * color, and a suffix string. A button opens a share-target dialog. startShare is the static entry
 * point other screens use to open it. shareCommonUtil is created from the activity context during
 * initView.
 */
package com.module.mine.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.module.base.share.ShareCommonUtil;
import com.module.base.share.ShareSelectDialog;
import com.module.base.ui.BaseActivity;
import com.module.library.utils.SpannableStringUtils;
import com.module.mine.R;
import com.module.mine.databinding.ActivityInviteBinding;

public class InviteFriendsActivity extends BaseActivity<ActivityInviteBinding> {
    private ShareCommonUtil shareCommonUtil;

    /**
     * Appended between the two string resources; it is the only non-resource part of the sentence.
     */
    private static final String fixedCoin = "100";

    /**
     * Launches the screen from any Context without extras, so the activity needs no input.
     */
    public static void startShare(Context context){
        Intent intent = new Intent(context,InviteFriendsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int setContentLayoutId() {
        return R.layout.activity_invite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        shareCommonUtil = new ShareCommonUtil(mContext);
        // Concatenates prefix, coin amount and suffix into one styled text; the foreground color
        // is set right after the coin amount is appended.
        mBinding.inviteText.setText(SpannableStringUtils.getBuilder(getString(R.string.invite_text_prefix))
                .append(fixedCoin).setForegroundColor(ContextCompat.getColor(mContext,R.color.color_red_fb363b))
                .append(getString(R.string.invite_text_suffix))
                .create());
        //点击邀请
        mBinding.inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the context and a callback that receives the ShareType the user
                // selects.
                ShareSelectDialog.newInstance(mContext, new ShareSelectDialog.InputCallback() {
                    @Override
                    public void onCallback(ShareSelectDialog.ShareType shareType) {

                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }
}
