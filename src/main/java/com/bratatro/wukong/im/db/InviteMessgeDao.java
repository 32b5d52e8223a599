package com.bratatro.wukong.im.db;

import android.content.Context;

/**
 * The invitation messages of the IM user's database.
 */
public class InviteMessgeDao {
    public InviteMessgeDao(Context context) {
    }

    /** Drops the messages from this user (when his conversation is deleted). */
    public void deleteMessage(String from) {
        DemoDBManager.getInstance().db().delete(DemoDBManager.TABLE, "username = ?", new String[]{from});
    }
}
