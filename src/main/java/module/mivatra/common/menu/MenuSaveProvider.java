/*
 * Supplies a toolbar action view holding a save button. The host must call setOnClickListener
 * before the menu asks for the view, because onCreateActionView hands the button whatever listener
 * is stored at that moment, and later calls do not reach it. The text and enable setters act on
 * the button only after the view has been created and are silently ignored before that.
 */
package module.mivatra.common.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ActionProvider;

import com.module.library.utils.DensityUtils;
import com.ruffian.library.widget.RTextView;

import module.mivatra.common.R;

public class MenuSaveProvider extends ActionProvider {
    private View.OnClickListener mOnClickListener;
    private RTextView submitButton;

    public MenuSaveProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        //创建返回View,即右上角的View
        View view = LayoutInflater.from(getContext()).inflate(R.layout.menu_save_layout, null, false);
        // Width wraps the content. Height is fixed at 32dp, with a 12dp right padding below.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(getContext(), 32.0F)));
        view.setPadding(0,0, DensityUtils.dip2px(getContext(), 12.0F),0);
        submitButton = view.findViewById(R.id.mTvSave);
        submitButton.setOnClickListener(mOnClickListener);
        return view;
    }


    /**
     * Returns null until onCreateActionView has run.
     */
    public RTextView getSubmitTextView() {
        return submitButton;
    }

    public void setOnClickListener(View.OnClickListener onclickListener) {
        this.mOnClickListener = onclickListener;
    }

    /**
     * 对外提供设置文字
     */
    public void setText(int stringRes) {
        // Before the action view exists, the call is dropped rather than stored, so text set early
        // never shows.
        if (submitButton == null)
            return;
        submitButton.setText(stringRes);
    }

    public void setText(CharSequence content) {
        if (submitButton == null)
            return;
        submitButton.setText(content);
    }

    /**
     * 对外提供设置是否可用
     */
    public void setEnable(boolean enable) {
        if (submitButton == null)
            return;
        submitButton.setEnabled(enable);
    }
}
