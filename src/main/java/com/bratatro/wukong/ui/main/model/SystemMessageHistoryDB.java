/*
 * Defines the on-device SQLite store for system messages: its file name, version 1, and a single
 * table with a time column and a content column. The table is created the first time the database
 * is opened. SystemDBHelp builds a fresh instance for each query or insert.
 */
package com.bratatro.wukong.ui.main.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * *
 * *系统消息记录SQLite数据库操作
 */
public class SystemMessageHistoryDB extends SQLiteOpenHelper {

    /**
     * 数据库名称
     */
    private final static String DBNAME = "dbs_system_message.db";
    /**
     * 版本
     */
    private final static int DBVERSION = 1;
    /**
     * 表名与字段列名
     */
    public final static String TABLENAME = "dbs_system_message";
    public final static String TIME = "system_time";
    public final static String CONTENT = "system_content";

    /**
     * *
     * SystemMessageHistoryDB 构造方法
     */
    public SystemMessageHistoryDB(Context context) {
        // Fixes the name and version, so every caller of this constructor opens the same file.
        this(context, SystemMessageHistoryDB.DBNAME, null, SystemMessageHistoryDB.DBVERSION);
    }

    public SystemMessageHistoryDB(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * *
     * 创建数据表
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // Builds "create table dbs_system_message(system_time varchar(30) ,system_content
        // varchar(200))". SQLite does not enforce varchar lengths, so longer strings are still
        // stored.
        String sql = "create table " + SystemMessageHistoryDB.TABLENAME + "(" + SystemMessageHistoryDB.TIME
                + " varchar(" + "30" + ") ," + SystemMessageHistoryDB.CONTENT + " varchar(" + "200" + ")" + ")";
        db.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
