/*
 * Provides a compact dialog built in steps: a Builder stores a title, an optional message and an
 * optional single button with its listener, and create() inflates widget_face_dialog inside a
 * DefaultDialog themed with R.style.DefaultDialog and fills it from those values. The Builder's
 * Context is used both to resolve resource ids into text and to inflate the layout, so it must be
 * valid when setters taking ids and create() run. Setters may be called in any order and return
 * the Builder for chaining. A later call to the same setter replaces the earlier value.
 */
package com.bratatro.wukong.baidu;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratatro.wukong.R;

public class DefaultDialog extends Dialog{


    public DefaultDialog(Context context) {
        super(context);
    }

    public DefaultDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        /**
         * Stays null unless a setMessage overload is called; create() then leaves the message view
         * with whatever the layout gives it.
         */
        private String message;
        /**
         * A null value here makes create() hide the button entirely, so the listener is only used
         * when text was also set.
         */
        private String negative;
        private OnClickListener negativeButtonClickListener;
        private String title;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negative = (String) context.getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negative = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        public DefaultDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final DefaultDialog dialog = new DefaultDialog(context,
                    R.style.DefaultDialog);
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the title
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // Text with a null listener still shows the button, but tapping it does nothing
            // because no click handler is attached.
            if (negative != null) {
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(negative);
                // set the negative button listener
                if (negativeButtonClickListener != null) {
                    layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener receives the built dialog and BUTTON_NEGATIVE; nothing
                            // here dismisses the dialog, so the listener must call dismiss itself
                            // if it should close.
                            negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    });
                }
            } else {
                // if no negative button just set the visibility to GONE
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            }
            dialog.setContentView(layout);
            return dialog;
        }

    }
}
