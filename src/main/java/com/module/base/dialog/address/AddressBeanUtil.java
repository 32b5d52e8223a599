/*
 * Loads region data from a bundled asset file. loadJson2Str reads the whole asset into a string,
 * stringToJsonArray parses that into a JSON array, and getJsonData turns each element into an
 * AreaData through a shared Gson. Each step prints and swallows its failures. Callers therefore
 * get an empty string, a null array, or an empty or partial list instead of an exception.
 */
package com.module.base.dialog.address;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * @describe：地址json解析
 */
public class AddressBeanUtil {

    private static final Gson gson = new Gson();
    private final static JsonParser parser = new JsonParser();

    private final static String jsonFile = "addr.json";

    public static List<com.module.base.dialog.address.AreaData> getJsonData(Context context) {
        List<AreaData> addressList = new ArrayList<>();
        try {
            String json = loadJson2Str(context, jsonFile);
            JsonArray jsonElements = stringToJsonArray(json);
            // A failed read or a top level that is not an array arrives here as null, which gives
            // an empty list.
            if (jsonElements == null) {
                return addressList;
            }
            for (JsonElement e : jsonElements) {
                AreaData jsonBean = gson.fromJson(e, AreaData.class);
                addressList.add(jsonBean);
            }
        } catch (Exception e) {
            // If turning one element into AreaData throws, the list keeps the elements added
            // before it.
            e.printStackTrace();
        }
        return addressList;
    }

    /**
     * 读取assets文件
     */
    public static String loadJson2Str(Context context, String file) {
        InputStream is = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            is = context.getAssets().open(file);
            byteArrayOutputStream = new ByteArrayOutputStream();
            // Copies the asset in chunks of up to 4096 bytes. len holds how many bytes each read
            // filled.
            byte[] cache = new byte[1024 * 4];
            int len = -1;
            while ((len = is.read(cache)) != -1) {// -1表示读取完成
                byteArrayOutputStream.write(cache, 0, len); // len当前读到的字节长度
            }
            // Decodes with the platform default charset, which is UTF-8 on Android.
            return new String(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * string to JsonArray
     */
    public static JsonArray stringToJsonArray(String json) {
        JsonArray jsonArray = null;
        try {
            JsonElement jsonElement = parser.parse(json);
            jsonArray = jsonElement.getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when parsing fails or the parsed element is not a JSON array.
        return jsonArray;
    }

}
