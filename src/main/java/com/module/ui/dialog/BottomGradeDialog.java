/*
 * Shows a bottom-sheet popup where the user scores four aspects on star bars, then sends the four
 * integers to a callback. Callers fill the Builder, call build to get a BottomGradeDialog, call
 * create to wrap a new GradePopupView in an XPopup popup, then call show. When the popup creates
 * its content, GradePopupView fills its labels and stars from the types and stars arrays. It keeps
 * the current scores in four int fields that the rating listeners update, and passes those fields
 * to OnClickBottomListener when the positive button is clicked.
 */
package com.module.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.module.library.utils.CheckUtil;
import com.module.library.widget.RatingBar;
import com.module.ui.R;

/**
 * Holds the settings passed from the Builder and the popup built from them; show has no effect
 * until create has run.
 */
public class BottomGradeDialog {

    private final Context mContext;
    private final GradePopupView.OnClickBottomListener onClickBottomListener;
    private final String title;
    private final boolean cancelable;
    private final String positive;
    private final String[] types;
    private final String[] stars;
    /**
     * Null until create runs; each create call replaces it with a popup holding a fresh
     * GradePopupView, so scores from an earlier popup are not carried over.
     */
    private BasePopupView popupWindow;


    public BottomGradeDialog(Context context, GradePopupView.OnClickBottomListener onClickBottomListener,
                             String title, String positive, String[] stars, boolean cancelable, String... types) {
        mContext = context;
        this.onClickBottomListener = onClickBottomListener;
        this.title = title;
        this.positive = positive;
        this.stars = stars;
        this.cancelable = cancelable;
        this.types = types;
    }

    /**
     * The one cancelable flag controls both back-press and outside-touch dismissal, and dragging
     * is turned off, so with cancelable false the sheet closes from the positive button when a
     * listener is set.
     */
    public BottomGradeDialog create() {
        if (popupWindow != null) {
            popupWindow = null;
        }
        popupWindow = new XPopup.Builder(mContext)
                .dismissOnBackPressed(cancelable) //按返回键是否关闭弹窗
                .dismissOnTouchOutside(cancelable) //点击外部是否关闭弹窗
                .enableDrag(false) //是否启用拖拽效果
                .asCustom(new GradePopupView(mContext, onClickBottomListener, title, positive, stars, types));
        return this;
    }

    public void show() {
        if (popupWindow != null) {
            popupWindow.show();
        }
    }

    /**
     * Collects the dialog settings; unset fields stay null or false, so cancelable defaults to
     * false. setTypes should receive a non-null array, because GradePopupView reads types.length
     * while building its view.
     */
    public static class Builder {
        private String title;
        private String positive;
        private String[] types;
        private String[] starsArray;
        private GradePopupView.OnClickBottomListener onClickBottomListener;
        private boolean cancelable;

        public BottomGradeDialog.Builder callback(GradePopupView.OnClickBottomListener onClickBottomListener) {
            this.onClickBottomListener = onClickBottomListener;
            return this;
        }

        public BottomGradeDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomGradeDialog.Builder setPositive(String positive) {
            this.positive = positive;
            return this;
        }

        public BottomGradeDialog.Builder setTypes(String[] types) {
            this.types = types;
            return this;
        }

        public BottomGradeDialog.Builder setStars(String[] starsArray) {
            this.starsArray = starsArray;
            return this;
        }

        public BottomGradeDialog.Builder setEnableCancel(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public BottomGradeDialog build(Context context) {
            return new BottomGradeDialog(context, onClickBottomListener, title, positive, starsArray, cancelable, types);
        }
    }

    /**
     * Bottom-sheet content with four rows, each a type label, a RatingBar and a comment text; the
     * index i ties types[i] and stars[i] to the i-th row.
     */
    public static class GradePopupView extends BottomPopupView {
        private final Context mContext;
        private final String title;
        private final String btnPositive;

        TextView titleView, tv_type1, tv_type2, tv_type3, tv_type4, tv_ratingView1, tv_ratingView2, tv_ratingView3, tv_ratingView4;
        RatingBar ratingView1, ratingView2, ratingView3, ratingView4;
        Button positiveBn;
        private OnClickBottomListener onClickBottomListener;
        private final String[] types;
        private final String[] starsArr;
        /**
         * Each score starts at 5, and that is what onPositiveClick reports for a row that neither
         * the stars array nor the user has changed.
         */
        private int mServiceAttitude = 5;//服务态度
        private int mTechnique = 5;//技术水平
        private int mServiceEffect = 5;//服务效果
        private int mEnvironmentalHealth = 5;//环境卫生


        public GradePopupView(Context context, OnClickBottomListener onClickBottomListener, String title,
                              String btnPositive, String[] starsArr, String... types) {
            super(context);
            mContext = context;
            this.onClickBottomListener = onClickBottomListener;
            this.title = title;
            this.btnPositive = btnPositive;
            this.starsArr = starsArr;
            this.types = types;
        }

        /**
         * XPopup calls this after inflating the layout from getImplLayoutId; initView must run
         * before initEvent because initEvent uses the positiveBn that initView looks up.
         */
        @Override
        protected void onCreate() {
            super.onCreate();
            initView();
            initEvent();
        }

        private void initView() {
            titleView = findViewById(R.id.tv_title);
            tv_type1 = findViewById(R.id.tv_type1);
            tv_type2 = findViewById(R.id.tv_type2);
            tv_type3 = findViewById(R.id.tv_type3);
            tv_type4 = findViewById(R.id.tv_type4);
            ratingView1 = findViewById(R.id.mRatingBar1);
            ratingView2 = findViewById(R.id.mRatingBar2);
            ratingView3 = findViewById(R.id.mRatingBar3);
            ratingView4 = findViewById(R.id.mRatingBar4);
            tv_ratingView1 = findViewById(R.id.tv_ratingView1);
            tv_ratingView2 = findViewById(R.id.tv_ratingView2);
            tv_ratingView3 = findViewById(R.id.tv_ratingView3);
            tv_ratingView4 = findViewById(R.id.tv_ratingView4);
            positiveBn = findViewById(R.id.btn_positive);
            titleView.setText(title);
            positiveBn.setText(btnPositive);
            // Only the first four entries are used; extra entries are ignored, and rows beyond
            // types.length keep the layout's text. For example, a types array of length 2 sets
            // only tv_type1 and tv_type2.
            for (int t = 0; t < types.length; t++) {
                if (t == 0) {
                    tv_type1.setText(types[t]);
                } else if (t == 1) {
                    tv_type2.setText(types[t]);
                } else if (t == 2) {
                    tv_type3.setText(types[t]);
                } else if (t == 3) {
                    tv_type4.setText(types[t]);
                }
            }
            // Preset scores go through CheckUtil.intValue. For example, stars {"4","3"} set rows
            // one and two to 4 and 3 along with their comment texts, while rows three and four
            // keep 5 and their comment views keep the layout's text.
            if (!CheckUtil.isEmpty(starsArr)) {
                for (int s = 0; s < starsArr.length; s++) {
                    int score = CheckUtil.intValue(starsArr[s]);
                    if (s == 0) {
                        mServiceAttitude = score;
                        ratingView1.setStar(mServiceAttitude);
                        tv_ratingView1.setText(grade2Comment(mServiceAttitude));
                    } else if (s == 1) {
                        mTechnique = score;
                        ratingView2.setStar(mTechnique);
                        tv_ratingView2.setText(grade2Comment(mTechnique));
                    } else if (s == 2) {
                        mServiceEffect = score;
                        ratingView3.setStar(mServiceEffect);
                        tv_ratingView3.setText(grade2Comment(mServiceEffect));
                    } else if (s == 3) {
                        mEnvironmentalHealth = score;
                        ratingView4.setStar(mEnvironmentalHealth);
                        tv_ratingView4.setText(grade2Comment(mEnvironmentalHealth));
                    }
                }
            } else {
                // With no preset scores, every bar shows the default 5, but the comment texts stay
                // as in the layout; they change only once a bar is rated.
                ratingView1.setStar(mServiceAttitude);
                ratingView2.setStar(mTechnique);
                ratingView3.setStar(mServiceEffect);
                ratingView4.setStar(mEnvironmentalHealth);
            }
            // Each listener casts the float rating to int, so 3.5 becomes 3, and refreshes that
            // row's comment; the stored field is the value the positive button later reports.
            ratingView1.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    mServiceAttitude = (int) ratingCount;
                    tv_ratingView1.setText(grade2Comment(mServiceAttitude));
                }
            });
            ratingView2.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    mTechnique = (int) ratingCount;
                    tv_ratingView2.setText(grade2Comment(mTechnique));
                }
            });
            ratingView3.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    mServiceEffect = (int) ratingCount;
                    tv_ratingView3.setText(grade2Comment(mServiceEffect));
                }
            });
            ratingView4.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(float ratingCount) {
                    mEnvironmentalHealth = (int) ratingCount;
                    tv_ratingView4.setText(grade2Comment(mEnvironmentalHealth));
                }
            });
        }

        private void setTextMarquee(TextView textView) {
            if (textView != null) {
                textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);//跑马灯效果
                textView.setSingleLine(true);//单行显示
                textView.setSelected(true);//获取焦点
                textView.setFocusable(true);//获取焦点
                textView.setFocusableInTouchMode(true);//获取焦点
            }
        }

        private void initEvent() {
            positiveBn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, the click does nothing and the popup stays open; otherwise
                    // the popup is dismissed before the four scores are delivered.
                    if (onClickBottomListener != null) {
                        dismiss();
                        onClickBottomListener.onPositiveClick(mServiceAttitude, mTechnique, mServiceEffect, mEnvironmentalHealth);
                    }
                }
            });
        }

        /**
         * The listener is read at click time, so replacing it after the view is built affects
         * later clicks.
         */
        public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
            this.onClickBottomListener = onClickBottomListener;
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.bottomgradedialog;
        }

        /**
         * Maps scores 1 to 5 to fixed label strings, with 5 the highest; any other value, such as
         * 0, yields an empty string.
         */
        private String grade2Comment(int grade) {
            String evaluate = "";
            switch (grade) {
                case 5:
                    evaluate = "非常满意";
                    break;
                case 4:
                    evaluate = "满意";
                    break;
                case 3:
                    evaluate = "一般";
                    break;
                case 2:
                    evaluate = "差";
                    break;
                case 1:
                    evaluate = "非常差";
                    break;
            }
            return evaluate;
        }

        /**
         * Receives the four scores in row order, from the first RatingBar to the fourth.
         */
        public interface OnClickBottomListener {
            public void onPositiveClick(int serviceAttitude, int mTechnique, int mServiceEffect, int mEnvironmentalHealth);
        }
    }
}
