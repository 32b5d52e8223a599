/*
 * Renders yearly news events as a vertical timeline. Each row shows an image, a title, plain-text
 * content and a year-month date. The lines above and below the row's marker depend on whether the
 * row is first, last or in between. A listener interface is also declared for row clicks, taking
 * the position and the item.
 */
package com.module.home.adapter;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.home.R;
import com.module.home.entity.HomeNewsBean;
import com.module.library.glide.ImageLoader;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.DateUtil;
import com.module.ui.roundedimage.RoundedImageView;

import java.util.List;

public class NewsYearAdapter extends BaseQuickAdapter<HomeNewsBean.DataBean.BigEventsListBean, BaseViewHolder> {

    public NewsYearAdapter(List<HomeNewsBean.DataBean.BigEventsListBean> datas) {
        super(R.layout.adapter_news_year, datas);
    }


    public static NewsYearAdapter create(List<HomeNewsBean.DataBean.BigEventsListBean> datas) {
        return new NewsYearAdapter(datas);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeNewsBean.DataBean.BigEventsListBean item) {
        //时间轴上
        View top_line = helper.getView(R.id.top_line);
        //时间轴下
        View bottom_line = helper.getView(R.id.bottom_line);
        //图标
        RoundedImageView bgImage = helper.getView(R.id.news_image);
        //标题
        TextView tvTitle_year = helper.getView(R.id.tv_news_title);
        //内容
        TextView tvContent_year = helper.getView(R.id.tv_news_content);


        // Empty content clears the text view.
        if (!CheckUtil.isEmpty(item.content)) {
            // Concatenating the Spanned from Html.fromHtml with "" keeps only its text, so tags
            // such as <b> are stripped and no styling reaches the view.
            String contents = "" + Html.fromHtml(item.content);
            tvContent_year.setText(contents);
        } else {
            tvContent_year.setText("");
        }
        // getFaceUrl() must be non-null for every event, because its url is read directly.
        ImageLoader.getInstance().loadImage(item.getFaceUrl().url).into(bgImage);
        tvTitle_year.setText(item.bigTitle);

        // The first row hides the top line but keeps its space, and the last row removes the
        // bottom line. A single-row list hides its top line and removes its bottom line.
        if (helper.getAdapterPosition() == 0) {
            top_line.setVisibility(View.INVISIBLE);
            bottom_line.setVisibility(getData().size() == 1 ? View.GONE : View.VISIBLE);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            top_line.setVisibility(View.VISIBLE);
            bottom_line.setVisibility(View.GONE);
        } else {
            top_line.setVisibility(View.VISIBLE);
            bottom_line.setVisibility(View.VISIBLE);
        }
        // createTime is formatted through DateUtil into year and month.
        helper.setText(R.id.tv_date, DateUtil.getFormatDateYarAndMonth(item.createTime));
    }

    /**
     * Callback that receives the row position and its event.
     */
    public interface ConvertClickListener {
        void convertClick(int position, HomeNewsBean.DataBean.BigEventsListBean item);
    }

    /**
     * Holds the click callback and starts as null.
     */
    private ConvertClickListener convertClickListener = null;

}
