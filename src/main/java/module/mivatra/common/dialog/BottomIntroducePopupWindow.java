/*
 * Shows a bottom sheet with a title, an introduction heading and body text, a close icon and a
 * confirm button. The factory creates and shows the nested view, and onCreate copies the three
 * strings into their text views. Neither the close icon nor the confirm button returns a result;
 * each only dismisses the sheet.
 */
package module.mivatra.common.dialog;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BottomPopupView;

import module.mivatra.common.R;

/**
 * 底部信息提示对话框
 */
public class BottomIntroducePopupWindow {

    public static final String FLAG = "ALERT_DIALOG";

    /**
     * Back press, outside touches and dragging are disabled, so the sheet closes only through the
     * close icon or the confirm button. The cast holds because asCustom is given a
     * BottomCommentView.
     */
    public static BottomCommentView newInstance(Context context, String title, String introduceTitle, String introduceContent) {
        return (BottomCommentView) new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(new BottomCommentView(context, title, introduceTitle, introduceContent)).show();
    }

    public static final class BottomCommentView extends BottomPopupView {
        private final Context context;
        private final String title;
        private final String introduceTitle;
        private final String introduceContent;

        public BottomCommentView(Context context, String title, String introduceTitle, String introduceContent) {
            super(context);
            this.context = context;
            this.title = title;
            this.introduceTitle = introduceTitle;
            this.introduceContent = introduceContent;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            findViewById(R.id.icon_close).setOnClickListener(view -> dismiss());
            findViewById(R.id.mConfirmButton).setOnClickListener(view -> dismiss());
            // The ids mTvPopupTitle, tv_introduce_title and tv_introduce_content must exist in
            // popup_bottom_iintroduce. If one is missing, findViewById returns null and its
            // setText throws.
            TextView mTvPopupTitle = findViewById(R.id.mTvPopupTitle);
            TextView tv_introduce_title = findViewById(R.id.tv_introduce_title);
            TextView tv_introduce_content = findViewById(R.id.tv_introduce_content);
            mTvPopupTitle.setText(title);
            tv_introduce_title.setText(introduceTitle);
            tv_introduce_content.setText(introduceContent);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.popup_bottom_iintroduce;
        }
    }
}
