/*
 * Compound LinearLayout that inflates a key TextView and a value TextView from a layout and styles
 * them from XML attributes. The attribute constructor reads every attribute into fields, recycles
 * the TypedArray, and then initView inflates the layout and applies those fields. The setters
 * store into fields and update the views only if they exist. The one-argument constructor never
 * inflates, so its views stay null and the setters then only record strings.
 */
package com.module.library.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.module.library.R;

public class MergeTextView extends LinearLayout {
   private TextView mTextViewKey;
   private TextView mTextViewValue;
   private String textKeyString;
   private float textKeySize;
   private int textKeyColor;
   private int marginTop;
   private boolean isKeyBold;
    private String textValueString;

    public MergeTextView(Context context) {
        super(context);
    }

   public MergeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The TypedArray must be recycled even if an attribute read throws, hence the finally.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MergeViewTextView);
        try {
            isKeyBold = typedArray.getBoolean(R.styleable.MergeViewTextView_mergeTextKeyBold, false);
            // getDimension returns pixels, cast down by truncation; missing size attributes
            // default to 0.
            marginTop = (int) typedArray.getDimension(R.styleable.MergeViewTextView_mergeMarginTop, 0);
            textKeyString = typedArray.getString(R.styleable.MergeViewTextView_mergeTextKey);
            textKeySize = typedArray.getDimension(R.styleable.MergeViewTextView_mergeKeyTextSize, 0);
            textKeyColor = typedArray.getColor(R.styleable.MergeViewTextView_mergeKeyTextColor, Color.parseColor("#CCFFFFFF"));
            textValueString = typedArray.getString(R.styleable.MergeViewTextView_mergeTextValue);
            textValueSize = typedArray.getDimension(R.styleable.MergeViewTextView_mergeValueTextSize, 0);
            textValueColor = typedArray.getColor(R.styleable.MergeViewTextView_mergeTextValueColor, Color.parseColor("#FFFFFF"));
        } finally {
            typedArray.recycle();
        }
        initView();
    }


    /**
     * Declared after the constructor but still assigned there; field order does not matter.
     */
    private float textValueSize;
    private int textValueColor;


    private void initView() {
        // With attachToRoot true, the inflated children are added to this layout and this view is
        // returned, so findViewById searches its children.
        View inflateView = LayoutInflater.from(getContext()).inflate(R.layout.view_merge_textview, this, true);
        mTextViewKey = inflateView.findViewById(R.id.text_key);
        mTextViewValue = inflateView.findViewById(R.id.text_value);

        mTextViewKey.setText(textKeyString);
        // Setting the size on the paint takes raw pixels, matching getDimension, unlike
        // setTextSize with its default sp unit.
        mTextViewKey.getPaint().setTextSize(textKeySize);
        mTextViewKey.setTextColor(textKeyColor);
       if(isKeyBold){
           // Fake bold thickens the stroke without needing a bold typeface.
           mTextViewKey.getPaint().setFakeBoldText(true);
       }
        mTextViewValue.setText(textValueString);
        mTextViewValue.getPaint().setTextSize(textValueSize);
        mTextViewValue.setTextColor(textValueColor);

        // Replacing the value view's layout params discards any from the layout file, leaving
        // wrap_content in both directions plus the top margin.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, marginTop, 0, 0);
        mTextViewValue.setLayoutParams(params);
    }

    public void setTextKey(String textKeyString) {
       this.textKeyString = textKeyString;
       if(mTextViewKey != null){
           mTextViewKey.setText(textKeyString);
       }
    }

   /**
    * Only the view changes; the colour field is not updated, and before inflation the call does
    * nothing.
    */
   public void setTextKeyColor(int textKeyColor) {
        if(mTextViewKey != null){
            mTextViewKey.setTextColor(textKeyColor);
        }
   }

   public void setTextValue(String textValueStr) {
        this.textValueString = textValueStr;
        if(mTextViewValue != null){
            mTextViewValue.setText(textValueString);
        }

   }

   public void setTextValue(SpannableStringBuilder textValueStr) {
        // The field keeps plain text for getTextValue while the view receives the spans.
        this.textValueString = textValueStr.toString();
       if(mTextViewValue != null){
           mTextViewValue.setText(textValueStr);
       }
    }

    public String getTextValue() {
        // Null becomes empty and surrounding whitespace is trimmed, so callers never get null.
        return  textValueString == null ? "" : textValueString.trim();
    }

   public TextView getTextViewKey(){
       return mTextViewKey;
    }

    public TextView getTextViewValue(){
        return mTextViewValue;
    }

}
