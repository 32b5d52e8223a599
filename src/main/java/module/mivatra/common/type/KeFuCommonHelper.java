/*
 * Opens the online customer-service chat. It shows a loading dialog, then connects the chat client
 * with the logged-in account's details plus an extra-info map. On success it starts
 * KeFuChatActivity with a chat type chosen by the port code; on failure it hides the dialog and
 * shows a short message with the reason. openKeFuChat is the TOU_SU shortcut with no skin id that
 * keeps the caller open.
 */
package module.mivatra.common.type;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.module.base.account.AccountManager;
import com.module.base.dialog.loading.LoadingDialog;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.thread.ThreadUtils;
import com.module.online.KeFuChatActivity;
import com.sytenix.oslib.OnlineServiceClient;
import com.sytenix.oslib.listener.OnlineConnectResultCallback;

import java.util.HashMap;
import java.util.Map;

public class KeFuCommonHelper {

    /**
     * These port codes are sent as text under "port" and also pick the chat type and extras.
     */
    public static final int SKIN_FACE = 1;
    public static final int TOU_SU = 2;

    public static void openKeFuChat(AppCompatActivity activity) {
        openSkinKeFuChat(activity, TOU_SU, null, false);
    }

    /**
     * needFinish closes the calling activity after either outcome; skinId is used only when port
     * is SKIN_FACE.
     */
    public static void openSkinKeFuChat(AppCompatActivity context, int port, String skinId, boolean needFinish) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        ThreadUtils.runOnUiThread(() -> loadingDialog.popupDialog("正在接入客服，请稍等.."));

        //预留额外参数
        Map<String, Object> transforWordSend = new HashMap<>();
        transforWordSend.put("user_id", AccountManager.getPatientId());
        transforWordSend.put("nick_name", AccountManager.getUserNickName());
        transforWordSend.put("head_url", AccountManager.getUserAvatar());
        transforWordSend.put("user_mobile", AccountManager.getUserMobile());
        // The port is sent as a string, so 1 becomes "1".
        transforWordSend.put("port", port + "");
        if (port == SKIN_FACE) {
            transforWordSend.put("result_status", skinId);
        }

        Log.e("TAG", "---extraInfo-- port=" + port);

        //初始化SDK
        OnlineServiceClient.connect(AccountManager.getPatientId(), AccountManager.getUserNickName(), AccountManager.getUserAvatar(), AccountManager.getUserMobile(), transforWordSend, new OnlineConnectResultCallback() {
            @Override
            public void onSuccess() {
                ThreadUtils.runOnUiThread(loadingDialog::hideDialog);
                Intent intent = new Intent(context, KeFuChatActivity.class);
                // Any port other than the two constants still starts the activity, just without a
                // chat_type extra.
                if (port == SKIN_FACE) {
                    intent.putExtra("chat_type", KeFuChatActivity.CHAT_FACE);
                    intent.putExtra("face_id", skinId);
                } else if (port == TOU_SU) {
                    intent.putExtra("chat_type", KeFuChatActivity.CHAT_TOU_SU);
                }
                context.startActivity(intent);
                if (needFinish) {
                    context.finish();
                }
            }

            @Override
            public void onError(int code, String reason) {
                Log.e("TAG", "-----errorDesc-----" + reason);
                ThreadUtils.runOnUiThread(loadingDialog::hideDialog);
                // On failure with needFinish, the caller is finished before the message is posted.
                if (needFinish) {
                    context.finish();
                }
                ThreadUtils.runOnUiThread(() -> AlertUtil.showShort("客服当前忙,请稍后再试(" + reason + ")"));
            }
        });
    }
}
