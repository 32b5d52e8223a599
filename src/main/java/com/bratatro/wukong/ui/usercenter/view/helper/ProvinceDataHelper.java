package com.bratatro.wukong.ui.usercenter.view.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratatro.wukong.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The region database ProvinceDao reads, filled on creation from res/raw/province_data ("id,parentId,level,name";
 * level 1 province, 2 city, 3 county): administrative_division(id, name, parentId) and city(cityName,
 * provinceId, cityId, countyId, parentId), where a province has parentId 0, a city has its province as parent
 * and countyId 0, a county has its city as parent.
 */
public class ProvinceDataHelper extends SQLiteOpenHelper {
    private final Context context;

    public ProvinceDataHelper(Context context) {
        super(context, "province.db", null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table administrative_division (id integer primary key, name text, parentId integer)");
        db.execSQL("create table city (cityName text, provinceId integer, cityId integer, countyId integer, parentId integer)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(R.raw.province_data), "UTF-8"))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (f.length < 4) continue;
                long id = Long.parseLong(f[0]), parent = Long.parseLong(f[1]);
                int level = Integer.parseInt(f[2]);
                db.execSQL("insert into administrative_division (id, name, parentId) values (?, ?, ?)", new Object[]{id, f[3], parent});
                db.execSQL("insert into city (cityName, provinceId, cityId, countyId, parentId) values (?, ?, ?, ?, ?)",
                        new Object[]{f[3], level == 1 ? id : level == 2 ? parent : 0, level == 2 ? id : level == 3 ? parent : 0, level == 3 ? id : 0, parent});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
