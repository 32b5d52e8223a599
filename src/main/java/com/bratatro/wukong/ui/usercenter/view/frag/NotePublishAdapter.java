/*
 * Binds each published note to a card in a two-column list. It sizes the cover to a fixed width
 * while keeping the source image's aspect ratio, loads the avatar and cover with Glide, and fills
 * in the title, name, time and praise state. Taps on the praise area go to the fragment's praise
 * presenter, whose result callbacks update this same row through the views and position passed
 * along. Taps on the card either open the note detail or toggle the row in the fragment's
 * position-keyed selection map, depending on MyNotesActivity's static status.
 */
package com.bratatro.wukong.ui.usercenter.view.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.widget.GlideCircleTransform;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.bratatro.wukong.R;
import com.bratatro.wukong.ui.baitai.view.NoteDetailActivity;
import com.bratatro.wukong.ui.usercenter.model.NotePublishBean;
import com.bratatro.wukong.ui.usercenter.view.MyNotesActivity;

import java.util.concurrent.TimeUnit;

class NotePublishAdapter extends BaseQuickAdapter<NotePublishBean.DataBean, BaseViewHolder> {
    final NotePublishFragment fragment;
    /**
     * Cover width in pixels, computed once by the fragment and applied to every card.
     */
    final int imgWidth;
    NotePublishAdapter(NotePublishFragment fragment, int layoutResId, int imgWidth) {
        super(layoutResId);
        this.fragment = fragment;
        this.imgWidth = imgWidth;
    }

    @Override
    protected void convert(BaseViewHolder holder, NotePublishBean.DataBean dataBean) {
        View view = holder.getView(R.id.iv_bg);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = imgWidth;
        try {
            // Width-to-height ratio of the source image. For example, 800x600 gives 1.333, so with
            // imgWidth 340 the cover gets height 255.
            float scale = 1.0f * dataBean.getImgWidth() / dataBean.getImgHeight();
            params.height = (int) (1.0f * imgWidth / scale);
            // A zero width or height in the data makes the ratio zero, Infinity or NaN, which
            // yields an unusable height. A fixed ratio is used instead.
            if(params.height==0 || scale==0){
                params.height = (int) (1.0f * imgWidth /1.0645162f);
            }
            holder.getView(R.id.iv_bg).setLayoutParams(params);
        }catch (Exception e){
            // A failure while sizing is only printed, so the images and text below are still
            // bound.
            e.printStackTrace();
        }
        Glide.with(mContext)
                .load(dataBean.getUImageUrl())
                .transform(new GlideCircleTransform(mContext))
                .error(R.mipmap.icon_default)
                .placeholder(R.mipmap.icon_default)
                .into((ImageView) holder.getView(R.id.iv_icon));
        Glide.with(mContext)
                .load(dataBean.getImageUrl1())
                .error(R.drawable.icon_lb_default)
                .placeholder(R.drawable.icon_lb_default)
                .into((ImageView) holder.getView(R.id.iv_bg));
        holder.setText(R.id.tv_name,dataBean.getUserName());
        holder.setText(R.id.tv_title,dataBean.getTitle());
        holder.setText(R.id.tv_time,dataBean.getDateFormat());
        // The selection mark is visible only for items whose shown flag is on, which notifyData
        // sets for the whole list at once.
        holder.setVisible(R.id.iv_delete,dataBean.isShown());
        holder.setImageResource(R.id.iv_praise,dataBean.getPraise() == 1 ? R.mipmap.icon_al_praise_selected : R.mipmap.icon_al_praise_normal);
        holder.setText(R.id.tv_praiseNum,dataBean.getPraiseNumDisplay());
        // The map is keyed by adapter position, and a missing entry counts as unselected, so
        // rebinding a recycled row restores its mark.
        if(fragment.map.get(holder.getAdapterPosition()) != null && fragment.map.get(holder.getAdapterPosition())){
            holder.setImageResource(R.id.iv_delete, R.mipmap.icon_topic_myjoin_selected);
        }else{
            holder.setImageResource(R.id.iv_delete, R.mipmap.icon_topic_myjoin_normal);
        }
        // throttleFirst keeps only the first tap in each second, so a quick double tap sends a
        // single request.
        RxView.clicks(holder.getView(R.id.ll_praise))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A praise value of 1 means already praised, so the tap toggles. Type 3, the
                    // id as a string, and this row's views and position go to the presenter so the
                    // result can update the row.
                    if(dataBean.getPraise()==1){
                        fragment.praisePresenter.disPraise(3,dataBean.getId()+"",(ImageView) holder.getView(R.id.iv_praise),(TextView) holder.getView(R.id.tv_praiseNum),holder.getAdapterPosition()) ;
                    }else{
                        fragment.praisePresenter.praise(3,dataBean.getId()+"",(ImageView) holder.getView(R.id.iv_praise),(TextView) holder.getView(R.id.tv_praiseNum),holder.getAdapterPosition()) ;
                    }
                });
        holder.getView(R.id.ll_container).setOnClickListener(v -> {
            // EDIT_STATUS is the state in which the activity's button reads 编辑 and no selection is
            // in progress, so a tap opens the detail page.
            if(MyNotesActivity.currentStatus == MyNotesActivity.EDIT_STATUS){
                // Remembered so that the fragment's noteImage event writes praise changes from the
                // detail page back to this item.
                fragment.detailPositon = holder.getAdapterPosition();
                NoteDetailActivity.startThisActivity(mContext,dataBean.getId(),(ImageView) holder.getView(R.id.iv_bg),dataBean.getImageUrl1(),dataBean.getImgWidth(),dataBean.getImgHeight(),"dqPublish");
            }else{
                // edit mode: toggle this item's selection
                boolean b = fragment.map.get(holder.getAdapterPosition()) == null ? false : fragment.map.get(holder.getAdapterPosition());
                fragment.map.put(holder.getAdapterPosition(),!b);
                if(fragment.map.get(holder.getAdapterPosition())){
                    holder.setImageResource(R.id.iv_delete, R.mipmap.icon_topic_myjoin_selected);
                }else{
                    holder.setImageResource(R.id.iv_delete, R.mipmap.icon_topic_myjoin_normal);
                }
                // Rebuilds the selected ids and switches the activity's button between delete and
                // cancel.
                fragment.getSelected();
            }
        });
    }
}
