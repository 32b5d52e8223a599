/*
 * Shows each member of a group-detail list as an avatar cell. Placeholder entries get a default
 * image and no leader tag. Real entries load their own image and show the tag only when
 * captainFlag is 1.
 */
package com.module.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.utils.ViewUtil;
import com.module.shop.R;
import com.module.shop.entity.newBean.DetailCollegePeopleBean;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import module.mivatra.common.utils.CaptureImageLoader;

public class CollegeDetailUserAdapter extends BaseQuickAdapter<DetailCollegePeopleBean.PersonnelsBean, BaseViewHolder> {

    public CollegeDetailUserAdapter(List<DetailCollegePeopleBean.PersonnelsBean> personnelsBeans) {
        super(R.layout.item_college_avatar, personnelsBeans);
    }

    public static CollegeDetailUserAdapter create() {
        // Passes no list, so the adapter starts with no items.
        return new CollegeDetailUserAdapter(null);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailCollegePeopleBean.PersonnelsBean item) {
        RImageView imageView = holder.getView(R.id.college_avatar);

        RTextView captainTag = holder.getView(R.id.tag_college_leader);

        // Both branches set the leader tag's visibility, so a reused cell never keeps the previous
        // member's tag.
        if (item.isUnknown) {
            imageView.setImageResource(R.mipmap.icon_college_default_user);
            ViewUtil.setVisibility(captainTag, false);
        } else {
            CaptureImageLoader.displayNormalCapture(item.userImg, imageView);
            ViewUtil.setVisibility(captainTag, item.captainFlag == 1);
        }

    }
}
