/*
 * A mutable holder for a group's fields, filled one setter at a time; each setter stores its value
 * as given, with no checks, so null stays null.
 */
package com.sytenix.timclientlib.model.bean;

public class TIMGroup {
    private int id;
    private String groupId;
    private String name;
    private String ownerUserId;
    private String description;
    private String avatar;
    /**
     * Both dates are kept as strings here, while TIMUser and TIMGroupMember store createTime as a
     * long.
     */
    private String createTime;
    private String lastUsedDate;

    public void setId(int id) {
        this.id = id;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOwnerUserId(String ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastUsedDate(String lastUsedDate) {
        this.lastUsedDate = lastUsedDate;
    }
}
