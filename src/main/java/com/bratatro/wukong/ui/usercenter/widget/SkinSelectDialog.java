/*
 * Presents a non-cancellable two-column grid of fixed labels that the user toggles on and off,
 * with cancel and confirm buttons forwarded to an OnDialogClickListener. The selection state lives
 * in the static list ItemBean.itemBeans. The grid adapter displays that list, the item click
 * toggles it, and getSelectedItem, resetList and setSelectedItem read or write it. onCreate
 * rebuilds the list through ItemBean.getData, which clears every selection, so a preselection
 * through setSelectedItem must come after the dialog is shown.
 */
package com.bratatro.wukong.ui.usercenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evrevex.core.utils.DisplayUtils;
import cn.evrevex.core.widget.recyclerview.BaseQuickAdapter;
import cn.evrevex.core.widget.recyclerview.BaseViewHolder;
import cn.evrevex.core.widget.recyclerview.CoreRecyclerView;
import cn.evrevex.core.widget.recyclerview.listener.OnItemClickListener;

import com.bratatro.wukong.R;
import com.bratatro.wukong.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkinSelectDialog extends Dialog implements View.OnClickListener {
    private CoreRecyclerView rv_container;
    private TextView tv_title,tv_cancel,tv_confirm;

    public SkinSelectDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    public SkinSelectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_skin_select_layout);
        tv_title = findViewById(R.id.tv_title);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        rv_container = findViewById(R.id.rv_container);
        // Only the two buttons end the dialog flow; the back key and taps outside are ignored.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        rv_container.init(new GridLayoutManager(getContext(),2), new BaseQuickAdapter<ItemBean,BaseViewHolder>(R.layout.dialog_item_layout) {
            @Override
            protected void convert(BaseViewHolder helper, ItemBean item) {
                helper.setText(R.id.textView,item.getItemName());
                // With two columns, even positions sit in the left column and get a 40dp indicator
                // margin, and odd positions get 15dp. Position 4 is in the left column and
                // position 5 in the right.
                if (helper.getAdapterPosition() % 2 == 0){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_indicator).getLayoutParams();
                    layoutParams.leftMargin = DisplayUtils.dp2px(mContext,40);
                    helper.getView(R.id.iv_indicator).setLayoutParams(layoutParams);
                }else{
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) helper.getView(R.id.iv_indicator).getLayoutParams();
                    layoutParams.leftMargin = DisplayUtils.dp2px(mContext,15);
                    helper.getView(R.id.iv_indicator).setLayoutParams(layoutParams);
                }
                ((ImageView)helper.getView(R.id.iv_indicator))
                        .setImageResource(item.isSelected() ? R.mipmap.icon_skin_selected2 : R.mipmap.icon_skin_normal);
            }
        }).addOnItemClickListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the flag in the shared static list by adapter position. The positions
                // match because the adapter was given that same list, and only the tapped cell is
                // rebound.
                boolean selected = ItemBean.itemBeans.get(position).isSelected();
                ItemBean.itemBeans.get(position).setSelected(!selected);
                rv_container.getAdapter().notifyItemChanged(position);
            }
        });
        // getData clears and refills the static list, so every item starts unselected each time
        // the dialog is created.
        rv_container.getAdapter().setNewData(ItemBean.getData());
    }
    /**
     * Builds a new list of the selected beans in grid order; it is empty when nothing is selected.
     */
    public List<ItemBean> getSelectedItem(){
        List<ItemBean> list = new ArrayList<>();
        for (ItemBean itemBean : ItemBean.itemBeans){
            if (itemBean.isSelected()){
                list.add(itemBean);
            }
        }
        return list;
    }
    /**
     * Only the flags change here; the grid shows them when it next binds or is notified.
     */
    public void resetList(){
        for (ItemBean itemBean : ItemBean.itemBeans){
            itemBean.setSelected(false);
        }
    }
    /**
     * Takes comma-separated codes and selects each bean whose code equals one of them. Codes with
     * no match are ignored, and existing selections are kept, never cleared. For "a,b", the beans
     * coded a and b both end up selected. The refresh needs rv_container from onCreate.
     */
    public void setSelectedItem(String text){
        if (TextUtils.isEmpty(text)){
            return;
        }
        String[] items = text.split(",");
        List<ItemBean> itemBeans = ItemBean.itemBeans;
        for (String item : items){
            for (int i = 0; i < itemBeans.size(); i ++ ){
                if (itemBeans.get(i).getCode().equals(item)){
                    itemBeans.get(i).setSelected(true);
                }
            }
        }
        rv_container.getAdapter().notifyDataSetChanged();
    }
    public static class ItemBean {
        private static final String[] items = new String[]{"螨虫","皮肤干燥","痤疮","酒糟鼻","黑头","激素脸","过敏脸","痘坑","痘印","毛孔粗大","皮肤管理","肽微晶"};
        /**
         * Shared by every dialog instance. getData replaces its contents and setItemBeans replaces
         * the reference, and either change alters what the selection methods see.
         */
        static List<ItemBean> itemBeans = new ArrayList<>();
        private boolean isSelected;
        private String itemName;
        private String code;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public static String[] getItems() {
            return items;
        }

        public static List<ItemBean> getItemBeans() {
            return itemBeans;
        }

        public static void setItemBeans(List<ItemBean> itemBeans) {
            ItemBean.itemBeans = itemBeans;
        }

        /**
         * Rebuilds the shared list in place, one bean per entry of items in array order. Each code
         * is looked up in Utils.getLabels() by the display name, so a name missing from the map
         * leaves a null code.
         */
        public static List<ItemBean> getData(){
            itemBeans.clear();
            Map<String, String> labels = Utils.getLabels();
            for (int i = 0; i < items.length;i++){
                ItemBean itemBean = new ItemBean();
                itemBean.setItemName(items[i]);
                itemBean.setCode(labels.get(items[i]));
                itemBean.setSelected(false);
                itemBeans.add(itemBean);
            }
            return itemBeans;
        }
    }
    /**
     * Ignored before onCreate, since tv_title is found only there.
     */
    public void setTitle(String text){
        if (tv_title != null){
            tv_title.setText(text);
        }
    }
    public interface OnDialogClickListener{
        void onCancel(View view);
        void onConfirm(View view);
    }
    private OnDialogClickListener onDialogClickListener;
    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener){
        this.onDialogClickListener = onDialogClickListener;
    }

    /**
     * Neither button dismisses the dialog; the listener receives the tapped view and handles
     * closing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                if (onDialogClickListener != null){
                    onDialogClickListener.onCancel(tv_cancel);
                }
                break;
            case R.id.tv_confirm:
                if (onDialogClickListener != null){
                    onDialogClickListener.onConfirm(tv_confirm);
                }
                break;
        }
    }
}
