/*
 * Feeds a banner of group-buy teams in which each page shows one or two teams. onBindView picks
 * how many child slots to show. Each slot fills in a shortage text, a countdown from surplusMills,
 * an avatar row and a join button. The avatar row shows a default icon for placeholder members and
 * a leader tag for captains. A button press checks isMaster against the logged-in patient id and
 * either shows a toast or passes the team to the listener.
 */
package com.module.shop.goods.detail;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.module.base.account.AccountManager;
import com.module.library.utils.AlertUtil;
import com.module.library.utils.ObjectUtils;
import com.module.library.utils.SpannableStringUtils;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.entity.newBean.DetailCollegePeopleBean;
import com.module.ui.nestfulllistview.NestFullListView;
import com.module.ui.nestfulllistview.NestFullListViewAdapter;
import com.module.ui.nestfulllistview.NestFullViewHolder;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

/**
 * Each banner item is a whole page, a list of teams; onBindView handles only pages of one or two.
 */
public class CollegeListAutoPollAdapter extends BannerAdapter<List<DetailCollegePeopleBean>,
        CollegeListAutoPollAdapter.CollegeListAutoPollHolder> {

    /**
     * Stays null until setCollegeButtonClickListener is called; until then, presses that pass the
     * isMaster check are dropped.
     */
    private CollegeButtonClickListener collegeButtonClickListener;

    public CollegeListAutoPollAdapter(List<List<DetailCollegePeopleBean>> data) {
        super(data);
    }

    /**
     * Replaces the contents of the inherited list in place rather than swapping the reference,
     * then redraws every page.
     */
    public void updateBannerData(List<List<DetailCollegePeopleBean>> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setCollegeButtonClickListener(CollegeButtonClickListener collegeButtonClickListener) {
        this.collegeButtonClickListener = collegeButtonClickListener;
    }

    @Override
    public CollegeListAutoPollHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new CollegeListAutoPollHolder(BannerUtils.getView(parent, R.layout.adapter_goods_detail_collage));
    }

    @Override
    public void onBindView(CollegeListAutoPollHolder holder, List<DetailCollegePeopleBean> data, int position, int size) {
        // Pages that isNotEmpty rejects, or that hold three or more teams, match no branch and
        // leave the holder's views as last bound.
        if (ObjectUtils.isNotEmpty(data)) {
            if (data.size() == 2) {
                holder.mLlChild1.setVisibility(View.VISIBLE);
                holder.mLlChild2.setVisibility(View.VISIBLE);
                setOneChildData(holder, data.get(0));
                setTwoChildData(holder, data.get(1));
            } else if (data.size() == 1) {
                holder.mLlChild1.setVisibility(View.VISIBLE);
                // Holders are reused, so the second slot must be hidden explicitly, or a team from
                // an earlier two-team page would stay visible.
                holder.mLlChild2.setVisibility(View.GONE);
                setOneChildData(holder, data.get(0));
            }
        }
    }

    private void setOneChildData(CollegeListAutoPollHolder holder, DetailCollegePeopleBean bean) {
        // Shows how many people are still missing, with only the count in a distinct color.
        holder.mTvCollectPeopleNum1.setText(SpannableStringUtils.getBuilder("还差")
                .append("" + bean.surplusNum)
                .setForegroundColor(Color.parseColor("#FB363B"))
                .append("人成团").create());
        // 人数不足时在末尾追加一个未知用户占位，重复绑定时不再追加
        int lackUserCount = bean.surplusNum;
        // Unboxing surplusNum and reading personnels both need non-null values. Example:
        // surplusNum 2 with members [captain] becomes [captain, placeholder]; a later bind sees
        // the placeholder last and adds nothing. The bean itself is changed, so the placeholder
        // stays in the banner data.
        if (lackUserCount > 0 && (bean.personnels.isEmpty()
                || !bean.personnels.get(bean.personnels.size() - 1).isUnknown)) {
            DetailCollegePeopleBean.PersonnelsBean personnelsBean =
                    new DetailCollegePeopleBean.PersonnelsBean();
            personnelsBean.isUnknown = true;
            personnelsBean.captainFlag = 0;
            bean.personnels.add(personnelsBean);
        }

        // Restarts from the stored surplusMills on every bind, since nothing here decreases that
        // field.
        holder.mCountdownView1.start(bean.surplusMills);

        // A new avatar adapter is built on each bind over the same list, placeholder included.
        CollegeAvatarBodyAdapter adapter = new CollegeAvatarBodyAdapter(bean.personnels);
        holder.avatarList1.setAdapter(adapter);

        // The listener is reset on each bind, so the lambda captures the team now in this slot,
        // not one from an earlier page.
        holder.mCollegeButton1.setOnClickListener(v -> {
            // If any member id matches the current patient id, the callback is blocked and an
            // "already joined this group" toast appears instead.
            if (isMaster(bean)) {
                AlertUtil.showShort("您已拼过此团");
            } else {
                if (collegeButtonClickListener != null) collegeButtonClickListener.onButtonClick(bean);
            }
        });
    }


    /**
     * Same steps as setOneChildData, applied to the second slot's views.
     */
    private void setTwoChildData(CollegeListAutoPollHolder holder, DetailCollegePeopleBean bean) {
        holder.mTvCollectPeopleNum2.setText(SpannableStringUtils.getBuilder("还差")
                .append("" + bean.surplusNum)
                .setForegroundColor(Color.parseColor("#FB363B"))
                .append("人成团").create());
        // 人数不足时在末尾追加一个未知用户占位，重复绑定时不再追加
        int lackUserCount = bean.surplusNum;
        // Same placeholder rule as the first slot, with the same non-null needs on surplusNum and
        // personnels.
        if (lackUserCount > 0 && (bean.personnels.isEmpty()
                || !bean.personnels.get(bean.personnels.size() - 1).isUnknown)) {
            DetailCollegePeopleBean.PersonnelsBean personnelsBean =
                    new DetailCollegePeopleBean.PersonnelsBean();
            personnelsBean.isUnknown = true;
            personnelsBean.captainFlag = 0;
            bean.personnels.add(personnelsBean);
        }

        CollegeAvatarBodyAdapter adapter = new CollegeAvatarBodyAdapter(bean.personnels);
        holder.avatarList2.setAdapter(adapter);

        holder.mCountdownView2.start(bean.surplusMills);

        holder.mCollegeButton2.setOnClickListener(v -> {
            if (isMaster(bean)) {
                AlertUtil.showShort("您已拼过此团");
            } else {
                if (collegeButtonClickListener != null) collegeButtonClickListener.onButtonClick(bean);
            }
        });
    }

    public class CollegeListAutoPollHolder extends RecyclerView.ViewHolder {

        public RLinearLayout mLlChild1;
        public TextView mTvCollectPeopleNum1;
        public CountdownView mCountdownView1;
        public NestFullListView avatarList1;
        public RTextView mCollegeButton1;
        public RLinearLayout mLlChild2;
        public TextView mTvCollectPeopleNum2;
        public CountdownView mCountdownView2;
        public NestFullListView avatarList2;
        public RTextView mCollegeButton2;

        public CollegeListAutoPollHolder(View itemView) {
            super(itemView);
            mLlChild1 = itemView.findViewById(R.id.ll_child_1);
            mTvCollectPeopleNum1 = itemView.findViewById(R.id.collect_number_people1);
            mCountdownView1 = itemView.findViewById(R.id.mCountDownView1);
            avatarList1 = itemView.findViewById(R.id.mUserAvatarList1);
            mCollegeButton1 = itemView.findViewById(R.id.mCollegeButton1);
            mLlChild2 = itemView.findViewById(R.id.ll_child_2);
            mTvCollectPeopleNum2 = itemView.findViewById(R.id.collect_number_people2);
            mCountdownView2 = itemView.findViewById(R.id.mCountDownView2);
            avatarList2 = itemView.findViewById(R.id.mUserAvatarList2);
            mCollegeButton2 = itemView.findViewById(R.id.mCollegeButton2);
        }
    }

    /**
     * Static, so it holds no reference to the banner adapter; it binds one avatar per member,
     * placeholder included.
     */
    private static class CollegeAvatarBodyAdapter extends NestFullListViewAdapter<DetailCollegePeopleBean.PersonnelsBean> {
        public CollegeAvatarBodyAdapter(List<DetailCollegePeopleBean.PersonnelsBean> data) {
            super(R.layout.item_college_avatar, data);
        }

        @Override
        public void onBind(int pos, DetailCollegePeopleBean.PersonnelsBean bean,
                           NestFullViewHolder holder) {
            RImageView avaterimgs = (RImageView) holder.getView(R.id.college_avatar);
            RTextView leaderTag = (RTextView) holder.getView(R.id.tag_college_leader);

            // The placeholder branch sets only the default icon and leaves the leader tag's
            // visibility untouched.
            if (bean.isUnknown) {
                avaterimgs.setImageResource(R.mipmap.icon_college_default_user);
            } else {
                CaptureImageLoader.displayNormalCapture(bean.userImg, avaterimgs);
                // captainFlag is unboxed, so real members need a non-null value; only 1 shows the
                // leader tag.
                boolean isMaster = bean.captainFlag == 1;
                ViewUtil.setVisibility(leaderTag, isMaster);
            }
        }
    }

    public interface CollegeButtonClickListener {
        void onButtonClick(DetailCollegePeopleBean bean);
    }

    /**
     * Returns true when any member's userId is non-empty and equals AccountManager.getPatientId();
     * placeholders have no userId and are skipped. A missing or empty member list gives false. It
     * checks membership, not the captain flag.
     */
    private boolean isMaster(DetailCollegePeopleBean collegePeopleBean) {
        boolean isMaster = false;
        if (ObjectUtils.isEmpty(collegePeopleBean.personnels)) return isMaster;
        for (DetailCollegePeopleBean.PersonnelsBean personnelsBean : collegePeopleBean.personnels) {
            if (ObjectUtils.isNotEmpty(personnelsBean.userId) && personnelsBean.userId.equals(AccountManager.getPatientId())) {
                isMaster = true;
                break;
            }
        }
        return isMaster;
    }
}
