/*
 * Holds one contact's data, fixed at construction except for the display name, which can be
 * overridden.
 */
package com.sytenix.timclientlib.model.bean;

import android.text.TextUtils;

/**
 * A contact; the display name is the alias when set, else the contact's user id.
 */
public class TIMContact {
    private final int id;
    private final String appId;
    private final String userId;
    private final String contactUserId;
    private final String alias;
    private final String contactGroupId;
    private final String description;
    private final String createTime;
    private final String avatar;
    private final int auth;
    /**
     * An override that only has a setter; when it is not empty, it wins over both the alias and
     * the user id.
     */
    private String displayName;

    public TIMContact(int id, String appId, String userId, String contactUserId, String alias, String contactGroupId,
                      String description, String createTime, String avatar, int auth) {
        this.id = id;
        this.appId = appId;
        this.userId = userId;
        this.contactUserId = contactUserId;
        this.alias = alias;
        this.contactGroupId = contactGroupId;
        this.description = description;
        this.createTime = createTime;
        this.avatar = avatar;
        this.auth = auth;
    }

    public String getDisplayName() {
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        // An alias that is empty, null or the literal text "null" falls back to contactUserId:
        // alias "null" with contactUserId "u42" gives "u42", while alias "Ann" gives "Ann".
        return TextUtils.isEmpty(alias) || "null".equals(alias) ? contactUserId : alias;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
