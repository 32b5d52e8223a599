/*
 * Attaches a TextWatcher to an EditText that rewrites the text while the user types so it stays a
 * money amount: at most 9 digits before the dot, at most 2 after it, no 0 in front of another
 * digit, and a 0 added before a leading dot. Every rewrite calls setText on the same field, which
 * fires the watcher again, so the new text goes through the same rules.
 */
package com.module.mine.consume;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;

/**
 * 描述：输入框处理工具类
 */
public class MoneyEditUtils {
    /**
     * Shared by every watcher this class installs; the check below relies on Double.valueOf
     * throwing, and the formatted string is thrown away.
     */
    private static final DecimalFormat df = new DecimalFormat("#0.00");

    /**
     * 限制输入框为金额格式：整数部分最多9位，小数最多两位
     * @param editText
     */
    public static void afterDotTwo(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String initStr=s.toString();
                try {
                    if(!TextUtils.isEmpty(initStr)){
                    // Double.valueOf throws NumberFormatException for text that is not a number,
                    // such as "1.2.", which sends control to the catch.
                    df.format(Double.valueOf(initStr));
                }
                }catch (NumberFormatException e) {
                    // Assumes the bad character is the last one; setText re-enters the watcher
                    // with the shortened text.
                    editText.setText(initStr.substring(0,initStr.length() - 1));
                    //将光标移到最后
                    editText.setSelection(editText.length());
                }
                if (s.toString().contains(".")) {
                    if(s.toString().indexOf(".")>9){
                        int dot = s.toString().indexOf(".");
                        // Cuts digits typed left of the dot until 9 remain: with the dot at index
                        // 10 and one digit typed at index 9, end is 10, so chars 0–8 are kept plus
                        // everything from the dot on.
                        int end = Math.min(start + count, dot);
                        s=s.toString().subSequence(0,end - (dot - 9))
                                + s.toString().substring(end);
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                }else{
                    if(s.toString().length()>9){
                        int end = start + count;
                        // Same cut without a dot: typing a tenth digit after "123456789" gives end
                        // 10 and length 10, so chars 0–8 are kept and the text stays "123456789".
                        s=s.toString().subSequence(0,end - (s.length() - 9))
                                + s.toString().substring(end);
                        editText.setText(s);
                        editText.setSelection(9);
                    }
                }
                if (s.toString().contains(".") && s.length() - 1 - s.toString().indexOf(".") > 2) {
                    // Keeps the dot plus two digits, e.g. "12.345" becomes "12.34".
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    editText.setText(s);
                    editText.setSelection(s.length());
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A 0 followed by anything but a dot collapses to "0", e.g. "05" becomes "0";
                    // returning skips the leading-dot rule.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
                // Any text starting with a dot gets a "0" in front, and the cursor goes after the
                // dot.
                if (s.toString().startsWith(".")) {
                    editText.setText("0" + s);
                    editText.setSelection(2);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Repeats the leading-dot rule on the trimmed text; cursor 1 lands between the
                // added 0 and the dot.
                if (!editText.getText().toString().trim().equals("")) {
                    if (editText.getText().toString().trim().substring(0, 1).equals(".")) {
                        editText.setText(String.format("0%s",editText.getText().toString().trim()));
                        editText.setSelection(1);
                    }
                }
            }
        });
    }

}
