// Stand-in for the Hyphenate IM SDK's EMGroupManager: the app joins no groups.
package com.hyphenate.chat;

public class EMGroupManager {
    public void loadAllGroups() {
    }
}
