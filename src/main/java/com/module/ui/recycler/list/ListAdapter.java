package com.module.ui.recycler.list;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.library.glide.ImageLoader;
import com.module.library.glide.option.LoaderOptions;
import com.module.library.tablayout.utils.UnreadMsgUtils;
import com.module.library.tablayout.widget.MsgView;
import com.module.ui.R;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

/**
 * Binds ListBean rows. Each bean's getItemType value picks the layout, and every type registered
 * below maps to exactly one layout.
 */
public class ListAdapter extends BaseMultiItemQuickAdapter<ListBean, BaseViewHolder> {

    public ListAdapter(List<ListBean> data) {
        super(data);
        addItemType(ListItemType.ITEM_MENU, R.layout.item_menu);
        addItemType(ListItemType.ITEM_NORMAL, R.layout.item_list_normal);
        addItemType(ListItemType.ITEM_GRID_NORMAL, R.layout.item_grid_normal);
        addItemType(ListItemType.ITEM_GRID_MINE_TEXT_TEXT, R.layout.item_grid_text_text);
        addItemType(ListItemType.ITEM_GRID_MINE_ORDER, R.layout.item_grid_order);
        addItemType(ListItemType.ITEM_PROFILE_AVATAR, R.layout.item_avatar);
        addItemType(ListItemType.ITEM_PROFILE_NORMAL, R.layout.item_profile_normal);
        addItemType(ListItemType.ITEM_COMPLAINTS_NORMAL, R.layout.item_complaints_normal);
        addItemType(ListItemType.ITEM_THERAPIST_CHECK, R.layout.item_therapistordoctor);
        // Therapist and doctor rows share one layout, so both of their branches in convert read
        // the same view ids.
        addItemType(ListItemType.ITEM_DOCTOR_CHECK, R.layout.item_therapistordoctor);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ListBean item) {
        switch (holder.getItemViewType()) {
            case ListItemType.ITEM_NORMAL: {

                AppCompatImageView iconRes = holder.getView(R.id.iv_res);
                AppCompatImageView ivArrow = holder.getView(R.id.iv_arrow);
                MsgView msgView = holder.getView(R.id.msg_tip);

                iconRes.setImageResource(item.getIconRes());
                holder.setText(R.id.tv_key, item.getmText());

                // An arrow resource of 0 means the row has no arrow.
                if (item.getArrowRes() == 0) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(item.getArrowRes());
                }

                // A count of 0 hides the badge. Any other value, negative ones included, is passed
                // on to UnreadMsgUtils.
                if (item.getUnReadNumber() == 0) {
                    msgView.setVisibility(View.GONE);
                } else {
                    msgView.setVisibility(View.VISIBLE);
                    UnreadMsgUtils.show(msgView, item.getUnReadNumber());
                }
                break;
            }
            case ListItemType.ITEM_MENU: {
                holder.setText(R.id.tv_key, item.getmText());
                holder.setText(R.id.tv_value, item.getmValue());

                AppCompatImageView ivArrow = holder.getView(R.id.iv_arrow);
                if (item.getArrowRes() == 0) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(item.getArrowRes());
                }
                break;
            }
            case ListItemType.ITEM_PROFILE_AVATAR: {

                RoundedImageView imageAvatar = holder.getView(R.id.iv_avatar);
                ImageLoader.getInstance()
                        .loadImage(item.getAvatarUrl(), LoaderOptions.OPTION_AVATAR)
                        .into(imageAvatar);
                holder.setText(R.id.tv_key, item.getmText());

                AppCompatImageView ivArrow = holder.getView(R.id.iv_arrow);
                if (item.getArrowRes() == 0) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(item.getArrowRes());
                }

                break;
            }
            case ListItemType.ITEM_PROFILE_NORMAL: {
                holder.setText(R.id.tv_key, item.getmText());
                holder.setText(R.id.tv_value, item.getmValue());

                AppCompatImageView ivArrow = holder.getView(R.id.iv_arrow);
                if (item.getArrowRes() == 0) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(item.getArrowRes());
                }

                break;
            }
            case ListItemType.ITEM_GRID_NORMAL: {

                AppCompatImageView iconRes = holder.getView(R.id.iv_res);
                iconRes.setImageResource(item.getIconRes());
                holder.setText(R.id.tv_key, item.getmText());
                break;
            }
            case ListItemType.ITEM_GRID_MINE_TEXT_TEXT: {
                holder.setText(R.id.tv_value, item.getmValue());
                holder.setText(R.id.tv_key, item.getmText());
                break;
            }
            case ListItemType.ITEM_GRID_MINE_ORDER: {
                AppCompatImageView iconRes = holder.getView(R.id.iv_res);
                iconRes.setImageResource(item.getIconRes());
                holder.setText(R.id.tv_key, item.getmText());
                MsgView msgView = holder.getView(R.id.msg_tip);

                if (item.getUnReadNumber() == 0) {
                    msgView.setVisibility(View.GONE);
                } else {
                    msgView.setVisibility(View.VISIBLE);
                    UnreadMsgUtils.show(msgView, item.getUnReadNumber());
                }

                break;
            }
            case ListItemType.ITEM_COMPLAINTS_NORMAL: {
                holder.setText(R.id.tv_key, item.getmText());
                holder.setText(R.id.tv_value, item.getmValue());

                AppCompatImageView ivArrow = holder.getView(R.id.iv_arrow);
                if (item.getArrowRes() == 0) {
                    ivArrow.setVisibility(View.GONE);
                } else {
                    ivArrow.setVisibility(View.VISIBLE);
                    ivArrow.setImageResource(item.getArrowRes());
                }

                break;
            }
            case ListItemType.ITEM_THERAPIST_CHECK: {
                RadioGroup radioGroup = holder.getView(R.id.radioGroup_update);
                // The listener is replaced before check() below, because check() fires it. In the
                // reverse order, a recycled view's old listener would write into the previous
                // row's bean.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radio_update) {
                            // Either button writes 1 or 0 back into the bean, so the choice
                            // survives rebinding.
                            item.isCheckRadio = 1;
                        } else if (checkedId == R.id.radio_noupdate) {
                            item.isCheckRadio = 0;
                        }
                    }
                });

                // Only 1 and 0 select a button. The initial -1 clears the group, so a recycled
                // view shows no selection.
                if (item.isCheckRadio == 1) {
                    radioGroup.check(R.id.radio_update);
                } else if (item.isCheckRadio == 0) {
                    radioGroup.check(R.id.radio_noupdate);
                } else {
                    radioGroup.clearCheck();
                }
                holder.setText(R.id.update_tv, item.getmText());
                break;
            }
            case ListItemType.ITEM_DOCTOR_CHECK: {
                RadioGroup radioGroup = holder.getView(R.id.radioGroup_update);
                // Same order as the therapist branch: the listener is replaced first, then check()
                // runs.
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        if (checkedId == R.id.radio_update) {
                            item.isCheckRadio = 1;
                        } else if (checkedId == R.id.radio_noupdate) {
                            item.isCheckRadio = 0;
                        }
                    }
                });

                if (item.isCheckRadio == 1) {
                    radioGroup.check(R.id.radio_update);
                } else if (item.isCheckRadio == 0) {
                    radioGroup.check(R.id.radio_noupdate);
                } else {
                    radioGroup.clearCheck();
                }

                holder.setText(R.id.update_tv, item.getmText());
                break;
            }

            // Types without a branch, such as the builder's default of 0, are left unbound.
            default:
                break;
        }
    }
}
