/*
 * Offers a bottom popup with year, month and day wheels and hands back the chosen date as a
 * yyyy-MM-dd string. The outer class only stores the options from whichever constructor was used;
 * create builds a BottomDataPopupView from them and show displays it, so create must run first.
 * Inside the view, onCreate finds the widgets, loads the wheels from today's date and then wires
 * the buttons. Wheel listeners rebuild the day wheel whenever the year or month changes, so
 * February and the shorter months get the right length. Confirm sends the string to
 * ConfirmClickListener if one is set, otherwise it writes the string into the given TextView.
 */
package com.module.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.base.R;
import com.module.library.utils.CheckUtil;
import com.module.library.wheelview.OnWheelChangedListener;
import com.module.library.wheelview.WheelView;
import com.module.library.wheelview.adapters.NumericWheelAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePopupWindowDialog {
  private final Context mContext;
  private BasePopupView popupWindow;
  /**
   * Stays true for the constructors that take no flag, which keeps years after the one shown on
   * open from being picked.
   */
  private boolean isLimit = true;
  private TextView parentView;
  private ConfirmClickListener mConfirmClickListener;
  private String titleString;
  
  public DatePopupWindowDialog(Context context) {
    this.mContext = context;
  }
  
  /**
   * parentView is filled on confirm only when no ConfirmClickListener was supplied.
   */
  public DatePopupWindowDialog(Context context, TextView parentView, boolean isLimit) {
    this.mContext = context;
    this.parentView = parentView;
    this.isLimit = isLimit;
  }
  
  public DatePopupWindowDialog(Context context, TextView parentView, boolean isLimit, ConfirmClickListener clickListener) {
    this.mContext = context;
    this.parentView = parentView;
    this.isLimit = isLimit;
    this.mConfirmClickListener = clickListener;
  }
  
  /**
   * With this constructor no TextView is kept, so the result only reaches the listener, and
   * isLimit stays true.
   */
  public DatePopupWindowDialog(Context context, ConfirmClickListener clickListener, String titleString) {
    this.mContext = context;
    this.mConfirmClickListener = clickListener;
    this.titleString = titleString;
  }
  
  public void show() {
    if (popupWindow != null) popupWindow.show();
  }
  
  public DatePopupWindowDialog create() {
    if (popupWindow != null) popupWindow = null;
    BottomDataPopupView bottomDataPopupView = new BottomDataPopupView(mContext, parentView, isLimit, mConfirmClickListener, titleString);
    // No dismiss options are set here, so the builder's own defaults apply.
    popupWindow = new XPopup.Builder(mContext).asCustom(bottomDataPopupView);
    return this;
  }
  
  private static class BottomDataPopupView extends BottomPopupView {
    private TextView mTitle, mBtnConfirm, mBtnCancel;
    private WheelView mViewYear, mViewMoth, mViewDay;
    /**
     * The year wheel covers 1970 to 2050; item index plus START_YEAR gives the year, so 2024 sits
     * at index 54.
     */
    private int START_YEAR = 1970, END_YEAR = 2050;
    private int year, month, day;
    private int currentYear, currentMonth, year_num;
    private boolean isLimit = true;
    private String titleString;
    private ConfirmClickListener mConfirmClickListener;
    private TextView parentView;
    private Context mContext;
  
    public BottomDataPopupView(Context context, TextView parentView, boolean isLimit, ConfirmClickListener mConfirmClickListener, String titleString) {
      super(context);
      this.mContext = context;
      this.parentView = parentView;
      this.isLimit = isLimit;
      this.mConfirmClickListener = mConfirmClickListener;
      this.titleString = titleString;
    }
  
    @Override
    protected int getImplLayoutId() {
      return R.layout.dialog_date_layout;
    }
  
    @Override
    protected void onCreate() {
      super.onCreate();
      // Order matters: views must be looked up before setUpData fills them and before
      // setUpListener attaches clicks.
      setUpViews();
      setUpData();
      setUpListener();
    }
  
    private void setUpViews() {
      mViewYear = findViewById(R.id.mYear);
      mViewMoth = findViewById(R.id.mMoth);
      mViewDay = findViewById(R.id.mDay);
      mTitle = findViewById(R.id.mTitleView);
      mBtnConfirm = findViewById(R.id.mConfirmText);
      mBtnCancel = findViewById(R.id.mCancelText);
      // All three wheels get the same white and transparent shadow colours from resources.
      mViewYear.setShadowColor(
          ContextCompat.getColor(mContext, R.color.white),
          ContextCompat.getColor(mContext, R.color.transparent),
          ContextCompat.getColor(mContext, R.color.transparent));
      mViewMoth.setShadowColor(
          ContextCompat.getColor(mContext, R.color.white),
          ContextCompat.getColor(mContext, R.color.transparent),
          ContextCompat.getColor(mContext, R.color.transparent));
      mViewDay.setShadowColor(
          ContextCompat.getColor(mContext, R.color.white),
          ContextCompat.getColor(mContext, R.color.transparent),
          ContextCompat.getColor(mContext, R.color.transparent));
    }
  
    private void setUpListener() {
      mBtnConfirm.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          // A set listener takes precedence and the TextView is then left untouched; with neither
          // one set, confirm just closes.
          if (mConfirmClickListener != null) {
            mConfirmClickListener.okClick(getResultString());
          } else if (parentView != null) {
            parentView.setText(getResultString());
          }
          dismiss();
        }
      });
      mBtnCancel.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }
  
  
    /**
     * 获得选中的时间字符串
     *
     * @return yyyy-MM-dd 格式的日期
     */
    public String getResultString() {
      StringBuffer sb = new StringBuffer();
      // Example: year item 54, month item 2 and day item 4 give 2024, 3 and 5, printed as
      // 2024-03-05.
      sb.append((mViewYear.getCurrentItem() + START_YEAR)).append("-");
      int monthCurrentItem = mViewMoth.getCurrentItem() + 1;
      // Values 1 to 9 get a leading zero, so month and day are always two digits.
      if (monthCurrentItem > 0 && monthCurrentItem < 10) {
        sb.append("0").append(monthCurrentItem).append("-");
      } else {
        sb.append(monthCurrentItem).append("-");
      }
      int dayCurrentItem = mViewDay.getCurrentItem() + 1;
      if (dayCurrentItem > 0 && dayCurrentItem < 10) {
        sb.append("0").append(dayCurrentItem);
      } else {
        sb.append("").append(dayCurrentItem);
      }
      return sb.toString();
    }
  
    private void setUpData() {
      // Falls back to the popup_date_title string when no title was given or CheckUtil.isEmpty
      // reports it empty.
      mTitle.setText(CheckUtil.isEmpty(titleString) ? mContext.getString(R.string.popup_date_title) : titleString);
      Calendar calendar = Calendar.getInstance();
      year = calendar.get(Calendar.YEAR);
      // Calendar.MONTH is zero-based, which matches the month wheel's item index directly, so
      // March is 2.
      month = calendar.get(Calendar.MONTH);
      day = calendar.get(Calendar.DATE);
      // These lists hold the months with 31 days and the months with 30 days; February falls into
      // neither list and gets 28 or 29.
      final String[] string_month = {"1", "3", "5", "7", "8", "10", "12"};
      final String[] string_day = {"4", "6", "9", "11"};
      final List<String> list_big = Arrays.asList(string_month);
      final List<String> list_little = Arrays.asList(string_day);
      mViewYear.setViewAdapter(new NumericWheelAdapter(mContext, START_YEAR, END_YEAR, mContext.getResources().getString(R.string.prompt_select_year_format)));
      mViewYear.setCyclic(true);
      mViewYear.setCurrentItem(year - START_YEAR);
      mViewMoth.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12, mContext.getResources().getString(R.string.prompt_select_month_format)));
      mViewMoth.setCyclic(true);
      mViewMoth.setCurrentItem(month);
      mViewDay.setCyclic(true);
  
      if (list_big.contains(String.valueOf(month + 1))) {
        mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31, mContext.getResources().getString(R.string.prompt_select_day_format)));
      } else if (list_little.contains(String.valueOf(month + 1))) {
        mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30, mContext.getResources().getString(R.string.prompt_select_day_format)));
      } else {
        // Leap rule: divisible by 4 but not by 100, or divisible by 400, so 2024 and 2000 get 29
        // days and 1900 gets 28.
        if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
          mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29, mContext.getResources().getString(R.string.prompt_select_day_format)));
        } else {
          mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28, mContext.getResources().getString(R.string.prompt_select_day_format)));
        }
      }
      // The day item is zero-based, so the 15th is index 14.
      mViewDay.setCurrentItem(day - 1);
  
      OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
          year_num = newValue + START_YEAR;
          // When limited, a year later than the one shown on open is scrolled back to it with
          // animation, and the day wheel is not rebuilt in this call.
          if (isLimit) {
            if (year_num > currentYear) {
              wheel.setCurrentItem(currentYear - START_YEAR, true);
              return;
            }
          }
          // The month wheel's current item is read here because the change event only carries the
          // year.
          if (list_big.contains(String.valueOf(mViewMoth.getCurrentItem() + 1))) {
            mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31, mContext.getResources().getString(R.string.prompt_select_day_format)));
          } else if (list_little.contains(String.valueOf(mViewMoth.getCurrentItem() + 1))) {
            mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30, mContext.getResources().getString(R.string.prompt_select_day_format)));
          } else { // 闰年
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
              mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29, mContext.getResources().getString(R.string.prompt_select_day_format)));
            } else {
              mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28, mContext.getResources().getString(R.string.prompt_select_day_format)));
            }
          }
        }
      };
      // 添加"月"监听
      OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
          int month_num = newValue + 1;
          // 判断大小月及是否闰年,用来确定"日"的数据
          if (list_big.contains(String.valueOf(month_num))) {
            mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31, mContext.getResources().getString(R.string.prompt_select_day_format)));
          } else if (list_little.contains(String.valueOf(month_num))) {
            mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30, mContext.getResources().getString(R.string.prompt_select_day_format)));
          } else {
            // The year is read from the year wheel rather than year_num, so this matches whatever
            // the year wheel shows at the time.
            if (((mViewYear.getCurrentItem() + START_YEAR) % 4 == 0 && (mViewYear.getCurrentItem() + START_YEAR) % 100 != 0) || (mViewYear.getCurrentItem() + START_YEAR) % 400 == 0) {
              mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29, mContext.getResources().getString(R.string.prompt_select_day_format)));
            } else {
              mViewDay.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28, mContext.getResources().getString(R.string.prompt_select_day_format)));
            }
          }
        }
      };
      // 添加"年"监听
      mViewYear.addChangingListener(wheelListener_year);
      // 添加"月"监听
      mViewMoth.addChangingListener(wheelListener_month);

      // The listeners were attached after the initial setCurrentItem calls, so loading today's
      // date did not run them. currentYear is read only inside the year listener, so it holds the
      // year shown on open as the upper bound.
      currentYear = mViewYear.getCurrentItem() + START_YEAR;
      currentMonth = mViewMoth.getCurrentItem();
    }
  }
  
  /**
   * Receives the selected date as a yyyy-MM-dd string when confirm is tapped.
   */
  public interface ConfirmClickListener {
    void okClick(String value);
  }
}
