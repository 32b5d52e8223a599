/*
 * Shows a non-cancelable update prompt with version and release-note text and routes cancel and
 * confirm taps to a listener. setForceUpdate hides the cancel button and its divider so only
 * download remains. All setters act on views found in onCreate, so they should be called after the
 * dialog has been shown.
 */
package com.bratatro.wukong.ui.main.version;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.bratatro.wukong.R;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    private TextView tv_version,tv_content,tv_cancel,tv_confirm;
    private View line;

    private OnClickListener onClickListener;

    public UpdateDialog(@NonNull Context context) {
        // Falls back to DialogTheme when no style is passed.
        this(context, R.style.DialogTheme);
    }

    public UpdateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    protected UpdateDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_layout);
        tv_version=findViewById(R.id.tv_version);
        tv_content=findViewById(R.id.tv_content);
        tv_cancel=findViewById(R.id.tv_cancel);
        tv_confirm=findViewById(R.id.tv_confirm);
        line=findViewById(R.id.line);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    /**
     * tv_version is assigned in onCreate, so calling this before show() meets a null view.
     */
    public void setVersion(String version){
        tv_version.setText(version);
    }

    public void setContent(String content){
        tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:
                // Dismissal happens only when a listener is set; with none, both buttons leave the
                // dialog open.
                if (onClickListener!=null){
                    onClickListener.cancel();
                    dismiss();
                }
                break;
            case R.id.tv_confirm:
                if (onClickListener!=null){
                    onClickListener.download();
                    dismiss();
                }
                break;
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setForceUpdate(){
        // Before onCreate the views are null and this call has no effect, so it must follow show()
        // to hide anything.
        if(line!=null&&tv_cancel!=null){
            line.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
        }
    }

    public interface OnClickListener{
        void cancel();
        void download();
    }

}
