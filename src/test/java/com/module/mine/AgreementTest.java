package com.module.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.module.mine.service.AgreementContentAdapter;
import com.module.mine.service.UserServiceAgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** M17: the user's own service agreements are shown; signing one stores the signature and the page then shows it in force. */
public class AgreementTest extends MineTestBase {

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void signedAgreementIsInForceForThatUserOnly() {
        signIn("13900001717");
        UserServiceAgreementActivity a = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(a).contains("¥3000.00"));
        android.widget.ImageView annex = ((RecyclerView) a.findViewById(R.id.prv_picture)).getChildAt(0).findViewById(R.id.photo_image);
        waitFor(() -> annex.getDrawable() instanceof android.graphics.drawable.BitmapDrawable); // the annex picture from the server
        assertTrue(allRowsShown(a.findViewById(R.id.contentRecycler), 2)); // both sections of the contract
        assertFalse(shown(a).contains("已生效"));
        a.findViewById(R.id.radio_2).performClick(); // the contract is rebuilt for the pay type chosen
        settle();
        AgreementContentAdapter contract = (AgreementContentAdapter) ((RecyclerView) a.findViewById(R.id.contentRecycler)).getAdapter();
        assertTrue(contract.getData().get(1).parts.get(0).value.contains("[已选择]</span></font>2.分次付款方式"));
        assertFalse("确认签署 works before 我已阅读并同意以上协议 is ticked", a.findViewById(R.id.mConfirmButton).isEnabled());
        ((android.widget.CheckBox) a.findViewById(R.id.mCheckBoxAgreement)).setChecked(true);
        a.findViewById(R.id.mConfirmButton).performClick();
        settle();
        Dialog pad = ShadowDialog.getLatestDialog();
        pad.findViewById(R.id.mConfirmBtn).performClick();
        waitFor(() -> shown(a).contains("已生效"));
        waitFor(() -> shown(a).contains("签约日期:"));

        signIn("13900001718");
        UserServiceAgreementActivity other = start(UserServiceAgreementActivity.class);
        waitFor(() -> shown(other).contains("¥3000.00"));
        assertFalse(shown(other).contains("已生效"));
    }
}
