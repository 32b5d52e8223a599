/*
 * An immutable record of one group member; the constructor copies its twelve arguments in order
 * into final fields and checks none of them.
 */
package com.sytenix.timclientlib.model.bean;

public class TIMGroupMember {
    private final int id;
    private final String appId;
    private final String groupId;
    private final String userId;
    private final int index;
    private final String alias;
    private final String name;
    private final String avatar;
    private final int type;
    private final int auth;
    private final String description;
    /**
     * A long here, while TIMContact stores its createTime as a String.
     */
    private final long createTime;

    public TIMGroupMember(int id, String appId, String groupId, String userId, int index, String alias, String name,
                          String avatar, int type, int auth, String description, long createTime) {
        this.id = id;
        this.appId = appId;
        this.groupId = groupId;
        this.userId = userId;
        this.index = index;
        this.alias = alias;
        this.name = name;
        this.avatar = avatar;
        this.type = type;
        this.auth = auth;
        this.description = description;
        this.createTime = createTime;
    }
}
