/*
 * Shows a bottom popup listing selectable actions and reports the picked one through
 * IOptionActionListener. Builder collects SheetModel entries and a callback, and build hands them
 * to the dialog. create wraps a SheetPopupView in an XPopup, and show displays it; show does
 * nothing until create has run. The popup view fills a RecyclerView from the list, and an item tap
 * passes that entry's key and name to the listener before closing.
 */
package com.module.base.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.module.base.R;
import com.module.base.dialog.adapter.SheetBottomAdapter;
import com.module.base.dialog.model.SheetModel;
import com.module.library.config.Latte;

import java.util.ArrayList;

/**
 * description: 底部栏Dialog
 */
public class BottomSheetDialog {
  private Context                  mContext;
  private IOptionActionListener    optionActionListener;
  private ArrayList<SheetModel>    actionModels = new ArrayList<>();
  private BasePopupView                     popupWindow;
  
  public BottomSheetDialog(Context context, IOptionActionListener optionActionListener,
                           ArrayList<SheetModel> actionModels) {
    this.mContext = context;
    this.optionActionListener = optionActionListener;
    // The list is kept as passed, so the Builder's list and this dialog share one instance.
    this.actionModels = actionModels;
  }
  
  public BottomSheetDialog create() {
    if (popupWindow != null) popupWindow = null;
    // Each call builds a new popup over the current list and replaces the previous one; back press
    // and outside taps close it.
    popupWindow = new XPopup.Builder(mContext)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(true)
        .asCustom(new SheetPopupView(mContext, optionActionListener, actionModels));
    return this;
  }
  
  public void show() {
    if (popupWindow != null) popupWindow.show();
  }
  
  public static class SheetPopupView extends BottomPopupView {
    private ArrayList<SheetModel>           actionModels = new ArrayList<>();
    private Context                         mContext;
    private final IOptionActionListener     optionActionListener;
    
    public SheetPopupView(Context context, IOptionActionListener optionActionListener,
                          ArrayList<SheetModel> actionModels) {
      super(context);
      this.mContext = context;
      this.optionActionListener = optionActionListener;
      this.actionModels = actionModels;
    }
  
    @Override
    protected int getImplLayoutId() {
      return R.layout.layout_sheet_bottom;
    }
  
    @Override
    protected int getMaxHeight() {
      // Integer division runs first: a 2000-pixel window gives 2000 / 3 = 666, then 666 * 2 = 1332
      // pixels.
      return XPopupUtils.getWindowHeight(Latte.getApplicationContext()) / 3 * 2;
    }
  
    @Override
    protected void onCreate() {
      super.onCreate();
      RecyclerView mActionRecycler = findViewById(R.id.mActionRecycler);
      TextView mButtonCancel = findViewById(R.id.mButtonCancel);
      SheetBottomAdapter sheetBottomAdapter = new SheetBottomAdapter(R.layout.item_sheet, actionModels);
      // Cancel closes the sheet without calling the listener.
      mButtonCancel.setOnClickListener(v -> dismiss());
      mActionRecycler.setLayoutManager(new LinearLayoutManager(mContext));
      mActionRecycler.setAdapter(sheetBottomAdapter);
      sheetBottomAdapter.setOnItemClickListener((adapter, view, position) -> {
        SheetModel sheetModel = (SheetModel) adapter.getData().get(position);
        // With no listener set, a tap neither reports nor closes the sheet.
        if (optionActionListener != null) {
          optionActionListener.option(sheetModel.getKey(), sheetModel.getKeyName());
          dismiss();
        }
      });
    }
  }
  
  public static class Builder {
    private IOptionActionListener optionActionListener;
    private ArrayList<SheetModel> actionModels = new ArrayList<>();
    
    public Builder callback(IOptionActionListener optionActionListener) {
      this.optionActionListener = optionActionListener;
      return this;
    }
    
    public Builder addAction(int option, String optionName) {
      SheetModel build = new SheetModel.Builder()
          .setOptionId(option)
          .setOptionName(optionName)
          .build();
      // An entry is skipped when contains finds an equal one already in the list.
      if (!actionModels.contains(build)) actionModels.add(build);
      return this;
    }
    
    public Builder addAction(SheetModel model) {
      if (!actionModels.contains(model)) actionModels.add(model);
      return this;
    }
    
    public Builder addAction(ArrayList<SheetModel> models) {
      // Unlike the single-entry overloads, this adds every model without checking for duplicates.
      actionModels.addAll(models);
      return this;
    }
    
    public BottomSheetDialog build(Context context) {
      // A null callback is passed through as is; item taps then do nothing, but the cancel button
      // still closes the sheet.
      return new BottomSheetDialog(context, optionActionListener, actionModels);
    }
  }
}
