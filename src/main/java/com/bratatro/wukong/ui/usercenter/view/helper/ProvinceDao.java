/*
 * Translates region codes to names and back through a local SQLite database opened by
 * ProvinceDataHelper, and builds nested province, city and county lists for a three-level picker.
 * getAddressByCode and getCodeByAddress read the administrative_division table, while
 * getProvinceMap reads the city table. Each method opens a readable database into the shared db
 * field, runs its queries and closes it before returning.
 */
package com.bratatro.wukong.ui.usercenter.view.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProvinceDao {
    private ProvinceDataHelper helper;
    /**
     * Set by each method on entry and closed before that method returns.
     */
    private SQLiteDatabase db = null;

    public ProvinceDao(Context context) {
        helper = new ProvinceDataHelper(context);
    }

    /**
     * Each part of a code such as "1-2-3" is parsed as an int and looked up by id, and the names
     * found are joined with "-", so ids 1, 2 and 3 named A, B and C give "A-B-C".
     */
    public String getAddressByCode(String addressCode) {
        if (TextUtils.isEmpty(addressCode)) {
            throw new NullPointerException("address code is not null");
        }

        // split drops trailing empty parts, so "1-2-" yields two parts and is rejected here, while
        // "1--3" yields three parts and then fails in parseInt below.
        String[] codeArr = addressCode.split("-");
        if (codeArr == null || codeArr.length != 3) {
            throw new IllegalStateException("address code format is not xxx-xxx-xxx");
        }

        int province = 0;
        int city = 0;
        int county = 0;
        try {
            // Parsing and then converting back to a string normalises the parts, so "01" and "1"
            // query the same id; a part with spaces or letters ends as an IllegalStateException.
            province = Integer.parseInt(codeArr[0]);
            city = Integer.parseInt(codeArr[1]);
            county = Integer.parseInt(codeArr[2]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            throw new IllegalStateException("parameter addressCode is not number ");
        }

        db = helper.getReadableDatabase();
        Cursor provinceCursor = null;
        Cursor cityCursor = null;
        Cursor countyCursor = null;
        StringBuilder address = new StringBuilder();
        provinceCursor = db.rawQuery("select name  from administrative_division where id = ?", new String[]{String.valueOf(province)});
        if (provinceCursor != null) {
            while (provinceCursor.moveToNext()) {
                // Province and city names carry their own trailing dash and the county name has
                // none, so a missing county row gives "A-B-" and a missing city row gives "A-C".
                address.append(provinceCursor.getString(0) + "-");
            }
        }

        cityCursor = db.rawQuery("select name  from administrative_division where id = ?", new String[]{String.valueOf(city)});
        if (cityCursor != null) {
            while (cityCursor.moveToNext()) {
                address.append(cityCursor.getString(0) + "-");
            }
        }

        countyCursor = db.rawQuery("select name  from administrative_division where id = ?", new String[]{String.valueOf(county)});
        if (countyCursor != null) {
            while (countyCursor.moveToNext()) {
                address.append(countyCursor.getString(0));
            }
        }
        if (provinceCursor != null) provinceCursor.close();
        if (cityCursor != null) cityCursor.close();
        if (countyCursor != null) countyCursor.close();

        if (db != null) {
            db.close();
            db = null;
        }
        return address.toString();
    }

    /**
     * The reverse of getAddressByCode: "province-city-county" names, each matched by name under the
     * one before it (a province has parentId 0), give the three ids joined with "-" the same way.
     */
    public String getCodeByAddress(String addressName) {
        if (TextUtils.isEmpty(addressName)) {
            throw new NullPointerException("addressName is not null");
        }

        String[] codeArr = addressName.split("-");
        if (codeArr == null || codeArr.length != 3) {
            throw new IllegalStateException("addressName format is not xxx-xxx-xxx");
        }

        String province = codeArr[0];
        String city = codeArr[1];
        String county = codeArr[2];
        db = helper.getReadableDatabase();
        Cursor provinceCursor = null;
        Cursor cityCursor = null;
        Cursor countyCursor = null;
        StringBuilder address = new StringBuilder();
        // Provinces are the rows whose parentId is 0; the id column is read with getString, so ids
        // come back in their text form.
        provinceCursor = db.rawQuery("select id  from administrative_division where name = ? and parentId = 0", new String[]{province});
        if (provinceCursor != null) {
            while (provinceCursor.moveToNext()) {
                address.append(provinceCursor.getString(0) + "-");
            }
        }

        // The city is matched by name only among children of a province with the given name, so
        // the same city name under another province is not picked up; if the names match several
        // rows, every id is appended.
        cityCursor = db.rawQuery("select id  from administrative_division where name = ? and parentId in"
                + " (select id from administrative_division where name = ? and parentId = 0)", new String[]{city, province});
        if (cityCursor != null) {
            while (cityCursor.moveToNext()) {
                address.append(cityCursor.getString(0) + "-");
            }
        }

        // The county query nests the same check one level deeper, tying it to both the city name
        // and the province name; the parameters run county, city, province to match the
        // placeholders from outer to inner.
        countyCursor = db.rawQuery("select id  from administrative_division where name = ? and parentId in"
                + " (select id from administrative_division where name = ? and parentId in"
                + " (select id from administrative_division where name = ? and parentId = 0))", new String[]{county, city, province});
        if (countyCursor != null) {
            while (countyCursor.moveToNext()) {
                address.append(countyCursor.getString(0));
            }
        }
        if (provinceCursor != null) provinceCursor.close();
        if (cityCursor != null) cityCursor.close();
        if (countyCursor != null) countyCursor.close();

        if (db != null) {
            db.close();
            db = null;
        }
        return address.toString();
    }


    /**
     * Provinces are city rows with parentId 0, cities have parentId equal to a provinceId and
     * countyId "0", and counties have parentId equal to a cityId and a countyId other than '0'.
     * The map holds each "province-city-county" name mapped to its countyId, plus "proList",
     * "cityList" and "areaList": parallel lists where cityList.get(i) holds the cities of
     * proList.get(i) and areaList.get(i).get(j) holds the counties of city j.
     */
    public HashMap getProvinceMap() {
        HashMap map = new HashMap();
        List<String> proList = new ArrayList<>();
        List<List<String>> cityList = new ArrayList<>();
        List<List<List<String>>> areaList = new ArrayList<>();
        List<List<String>> threeList;
        try {
            db = helper.getReadableDatabase();

            String sql = "select cityName , provinceId  from city where parentId = 0";
            Cursor cursorProvince = db.rawQuery(sql, null);
            String provinceId, parentId, countyId;
            if (cursorProvince != null) {
                while (cursorProvince.moveToNext()) {
                    String provinceName = cursorProvince.getString(cursorProvince.getColumnIndex("cityName"));
                    provinceId = cursorProvince.getString(cursorProvince.getColumnIndex("provinceId"));
                    List<String> twoList = new ArrayList<>();
                    threeList = new ArrayList<>();

                    String sql2 = "select cityName , cityId from city where parentId = ? and countyId = ? ";
                    Cursor cursorCity = db.rawQuery(sql2, new String[]{provinceId, "0"});
                    if (cursorCity != null) {
                        while (cursorCity.moveToNext()) {
                            String cityName = cursorCity.getString(cursorCity.getColumnIndex("cityName"));
                            parentId = cursorCity.getString(cursorCity.getColumnIndex("cityId"));
                            twoList.add(cityName);
                            List<String> countyNames = new ArrayList<>();
                            String sql3 = "select cityName , countyId from city where parentId = ? and countyId != '0' ";
                            Cursor cursorCounty = db.rawQuery(sql3, new String[]{parentId});
                            if (cursorCounty != null) {
                                while (cursorCounty.moveToNext()) {
                                    String countyName = cursorCounty.getString(cursorCounty.getColumnIndex("cityName"));
                                    countyId = cursorCounty.getString(cursorCounty.getColumnIndex("countyId"));
                                    map.put(provinceName + "-" + cityName + "-" + countyName, countyId);
                                    countyNames.add(countyName);
                                }
                            }
                            // A county list is added for every city, even an empty one, so
                            // areaList indexes stay aligned with cityList.
                            threeList.add(countyNames);
                            if (cursorCounty != null) cursorCounty.close();
                        }
                    }
                    proList.add(provinceName);
                    cityList.add(twoList);
                    areaList.add(threeList);
                    if (cursorCity != null) cursorCity.close();
                }
            }
            cursorProvince.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) db.close();
        }
        map.put("proList", proList);
        map.put("cityList", cityList);
        map.put("areaList", areaList);
        return map;
    }
}
