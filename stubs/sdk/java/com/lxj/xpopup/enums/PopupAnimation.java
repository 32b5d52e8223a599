// Stand-in for XPopup 2.x PopupAnimation: the animation names the app picks from.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation
}
