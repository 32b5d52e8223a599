/*
 * A mutable holder for a user's fields; each setter stores its argument as given, with no checks
 * or conversion.
 */
package com.sytenix.timclientlib.model.bean;

public class TIMUser {
    private int id;
    private String accountId;
    private String appId;
    private String userId;
    private String name;
    private String avatar;
    /**
     * active, type and auth are kept as the raw ints supplied.
     */
    private int active;
    private int type;
    private int auth;
    /**
     * A long, as in TIMGroupMember, while TIMGroup keeps its createTime as a string.
     */
    private long createTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
