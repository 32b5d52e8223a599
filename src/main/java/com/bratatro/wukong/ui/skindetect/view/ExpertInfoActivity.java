/*
 * Shows an expert's profile. When the launching Intent carries a non-empty nickName, it opens a
 * dialog and asks the presenter for the profile. result then fills in the name, the text and a
 * circle-cropped avatar loaded with Glide. The loaded data and the expert id are kept in fields,
 * so the header's right image and the popup menu can open ComplaintActivity with appeal type 5 and
 * that id as text. showError and result both close the dialog.
 */
package com.bratatro.wukong.ui.skindetect.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.evrevex.core.base.CoreBaseActivity;
import cn.evrevex.core.utils.StatusBarUtil;
import cn.evrevex.core.widget.GlideCircleTransform;

import com.bumptech.glide.Glide;
import com.bratatro.wukong.R;
import com.bratatro.wukong.custom.HeadBar;
import com.bratatro.wukong.share.ShareUtils;
import com.bratatro.wukong.ui.skindetect.constract.SkinConstract;
import com.bratatro.wukong.ui.skindetect.model.ExpertInfoBean;
import com.bratatro.wukong.ui.skindetect.model.ExpertInfoModel;
import com.bratatro.wukong.ui.skindetect.presenter.ExpertInfoPresenter;
import com.bratatro.wukong.ui.skindetect.widget.MyPop;

public class ExpertInfoActivity extends CoreBaseActivity<ExpertInfoPresenter, ExpertInfoModel> implements SkinConstract.ExpertInfoView {
    @BindView(R.id.head_bar)
    HeadBar headBar;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_icon)
    ImageView iv_icon;

    TextView rightView;
    MyPop pop;

    /**
     * Stays 0 until result receives non-null data. The popup menu treats 0 as meaning no expert is
     * loaded yet.
     */
    private int eId;


    private ExpertInfoBean.DataBean data;


    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_info_layout;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, headBar);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        headBar.setLeftImageClickListener(v -> finish());
        rightView = headBar.getRightTextView();
        // This checks data rather than eId, so a tap before the profile arrives, or after an empty
        // response, does nothing.
        headBar.setRightImageClickListener(view -> {
            if (data != null)
                ComplaintActivity.startThisActivity(mContext, 5, eId + "");
        });
        // Without a nickName, no request is made and no dialog is shown, so the views keep their
        // layout defaults.
        String nickName = getIntent().getStringExtra("nickName");
        if (!TextUtils.isEmpty(nickName)) {
            showDialog();
            mPresenter.getExpertInfo(nickName);
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        dialogDismiss();
    }


    @Override
    public void result(ExpertInfoBean bean) {
        // data is assigned before the null check. An empty response therefore clears any earlier
        // profile and disables the header's complaint tap, while eId keeps its previous value.
        this.data = bean.getData();
        dialogDismiss();
        if (bean.getData() == null)
            return;
        eId = bean.getData().getEId();
        tv_name.setText(bean.getData().getNickName());
        tv_content.setText(bean.getData().getContent());
        // 加载头像
        Glide.with(mContext).load(bean.getData().getImageUrl()).error(R.mipmap.icon_default).placeholder(R.mipmap.icon_default).
                transform(new GlideCircleTransform(mContext)).into(iv_icon);
    }

    /**
     * The popup is built once and then reused. Item 0 shares through ShareUtils, and item 1 opens
     * a complaint only when an id is known. The offsets -80 and -10 shift the popup left and up
     * from the header's right text view.
     */
    private void showPopWindow() {
        if (pop == null) {
            pop = new MyPop(mContext);
            pop.setOnItemClickListener(position -> {
                switch (position) {
                    case 0:
                        ShareUtils.getInstance().share(ExpertInfoActivity.this);
                        break;
                    case 1:
                        if (eId != 0) {
                            ComplaintActivity.startThisActivity(mContext, 5, eId + "");
                        }
                        break;
                }
            });
        }
        pop.showAsDropDown(rightView, -80, -10);
    }

    @Override
    public Context getContext() {
        return null;
    }
}
