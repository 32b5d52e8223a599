package com.bratatro.wukong.im.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatro.wukong.im.DemoHelper;
import com.bratatro.wukong.ui.App;

/**
 * The IM user's local database (one file per IM user): the invitation messages.
 */
public class DemoDBManager {
    static final String TABLE = "new_friends_msgs";
    private static final DemoDBManager INSTANCE = new DemoDBManager();
    private SQLiteOpenHelper helper;

    public static DemoDBManager getInstance() {
        return INSTANCE;
    }

    synchronized SQLiteDatabase db() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(App.getAppContext(), DemoHelper.getInstance().getCurrentUserName() + "_demo.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, time INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** Closed before another IM user signs in, so the next one opens his own file. */
    public synchronized void closeDB() {
        if (helper != null) helper.close();
        helper = null;
    }
}
