/*
 * Reads and writes the system-message table defined by SystemMessageHistoryDB. Each call opens its
 * own helper and database, and that database is closed before the call returns.
 */
package com.bratatro.wukong.ui.main.model;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SystemDBHelp {

    public static List<SystemMessageBean> queryAll(Context mContext) {
        SQLiteDatabase db;
        db = new SystemMessageHistoryDB(mContext).getReadableDatabase();
        // A null column list returns every column in table order, so index 0 is system_time and
        // index 1 is system_content. No orderBy is given, so rows come in the database's own
        // order.
        Cursor cursor = db.query(SystemMessageHistoryDB.TABLENAME, null, null, null, null, null, null);
        String time;
        String content;
        List<SystemMessageBean> arrayList = new ArrayList<>();
        while (cursor.moveToNext()) {
            time = cursor.getString(0);
            content = cursor.getString(1);
            SystemMessageBean bean = new SystemMessageBean(time, content);
            arrayList.add(bean);
        }
        cursor.close();
        db.close();
        return arrayList;
    }

    /**
     * Returns false only when execSQL throws SQLException; the database is closed in either case
     * by the finally block.
     */
    public static boolean insert(Context mContext,String time, String message) {
        boolean isSuc = true;
        /**
         * 连接数据库
         */
        SQLiteDatabase db = new SystemMessageHistoryDB(mContext).getWritableDatabase();
        try {
            // 参数绑定，避免拼接 SQL
            String sql = "insert into " + SystemMessageHistoryDB.TABLENAME + "(system_time, system_content) values (?,?)";
            db.execSQL(sql, new Object[]{time, message});
        } catch (SQLException sqlEx) {
            isSuc = false;
            sqlEx.printStackTrace();
        } finally {
            db.close();
        }
        return isSuc;
    }
}
