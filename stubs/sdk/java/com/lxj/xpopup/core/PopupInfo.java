// Stand-in for XPopup 2.x: the options an XPopup.Builder hands to its popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public boolean dismissOnBackPressed = true;
    public boolean dismissOnTouchOutside = true;
    public boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public boolean autoOpenSoftInput;
    public boolean autoFocusEditText = true;
    public boolean moveUpToKeyboard = true;
    public int maxHeight;
    public int maxWidth;
    public PopupAnimation popupAnimation;
    public View atView;
}
