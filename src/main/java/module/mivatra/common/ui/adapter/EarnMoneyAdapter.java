/*
 * Binds EasyPoxRulesDataBean task rows to item_earnmoney, showing a title, coin value, icon
 * resource and status button. Completed items get a disabled button with a fixed completed style.
 * Other items get a background and label chosen by the item's tag, plus an enabled button. Button
 * clicks reach the caller through BaseQuickAdapter's child-click listener.
 */
package module.mivatra.common.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.module.ui.R;

import java.util.List;

import module.mivatra.common.ui.model.EasyPoxRulesDataBean;

public class EarnMoneyAdapter extends BaseQuickAdapter<EasyPoxRulesDataBean, BaseViewHolder> {

    public EarnMoneyAdapter(List<EasyPoxRulesDataBean> data) {
        super(R.layout.item_earnmoney, data);
        // Registers tv_status so the base adapter reports its clicks through the child-click
        // listener. Rows disabled below do not respond to taps.
        addChildClickViewIds(R.id.tv_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, EasyPoxRulesDataBean item) {
        helper.setText(R.id.tv_title, item.title);
        // coin_value is shown in the description view; the layout has no separate coin view bound
        // here.
        helper.setText(R.id.tv_des, item.coin_value);
        ImageView iv_img = helper.getView(R.id.iv_img);
        TextView tv_status = helper.getView(R.id.tv_status);
        iv_img.setImageResource(item.iconRes);
        // completeStatus takes priority over tag: a completed item never reaches the switch,
        // whatever its tag is.
        if (item.completeStatus) {
            tv_status.setBackgroundResource(R.drawable.shape_earnmoney_grey_bg);
            tv_status.setTextColor(Color.parseColor("#919398"));
            tv_status.setText("已完成");
            tv_status.setEnabled(false);
        } else {
            // Tags 1 to 6 use the blue background and tags 7 and 8 use the red one. Tags 1 and 8
            // share a label, as do 3 with 4 and 5 with 6. For example, tag 4 gives the blue
            // background with the same label as tag 3.
            switch (item.tag) {
                case 1:
                    tv_status.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_status.setText("去预约");
                    break;
                case 2:
                    tv_status.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_status.setText("去邀请");
                    break;
                case 3:
                case 4:
                    tv_status.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_status.setText("去发布");
                    break;
                case 5:
                case 6:
                    tv_status.setBackgroundResource(R.drawable.shape_earnmoney_blue_bg);
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_status.setText("去参与");
                    break;
                case 7:
                    tv_status.setBackgroundResource(R.drawable.shape_earnmoney_red_bg);
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_status.setText("去逛逛");
                    break;
                case 8:
                    tv_status.setBackgroundResource(R.drawable.shape_earnmoney_red_bg);
                    tv_status.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_status.setText("去预约");
                    break;
                // Any other tag, such as 0 or 9, changes nothing. The button keeps the background,
                // color and text of the row this holder last showed, yet is still enabled below.
                default:
                    break;
            }
            // Holders are recycled, so a button disabled for a completed row must be re-enabled
            // when the holder shows an unfinished one.
            tv_status.setEnabled(true);
        }
    }
}
