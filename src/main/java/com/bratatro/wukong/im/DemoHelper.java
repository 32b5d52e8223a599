package com.bratatro.wukong.im;

import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.bratatro.wukong.utils.Utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The IM session of the older app: the signed-in IM user and the contacts (experts) by IM id.
 */
public class DemoHelper {
    private static final DemoHelper INSTANCE = new DemoHelper();
    private final Map<String, EaseUser> contactList = new ConcurrentHashMap<>();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String userName) {
        currentUserName = userName;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /** The signed-in user's own profile, kept with the contacts under the IM user name. */
    public class UserProfileManager {
        public void asyncGetCurrentUserInfo() {
            if (currentUserName == null) return;
            EaseUser me = new EaseUser(currentUserName);
            me.name = Utils.getNick();
            me.img = Utils.getImageUrl();
            contactList.put(currentUserName, me);
        }
    }
}
