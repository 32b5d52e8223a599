/*
 * String checks and hashing helpers, plus reflection that turns an object's fields into maps.
 * getObjectToMap builds on getObjectToMapObject, drops null values and converts the rest with
 * String.valueOf.
 */
package com.sytenix.timclientlib.utils;

import com.sytenix.timclientlib.common.http.THttpParameterUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

public class TStringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }

    public static String getSHA256StrJava(String str) {
        return THttpParameterUtils.getSHA256StrJava(str);
    }

    /**
     * The object's own non-static, non-transient fields with a value, as strings.
     */
    public static Map<String, String> getObjectToMap(Object obj) {
        // LinkedHashMap keeps the order that getDeclaredFields returns, and the JVM does not
        // promise that order.
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : getObjectToMapObject(obj).entrySet()) {
            if (e.getValue() != null) {
                map.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return map;
    }

    public static Map<String, Object> getObjectToMapObject(Object obj) {
        Map<String, Object> map = new LinkedHashMap<>();
        // A null object gives an empty map.
        if (obj == null) {
            return map;
        }
        // Only fields declared on the object's own class are read; inherited fields are not
        // included.
        for (Field f : obj.getClass().getDeclaredFields()) {
            // Static and transient fields are skipped, such as TIMConnectOption's tags map.
            if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
                continue;
            }
            try {
                // setAccessible allows private fields to be read.
                f.setAccessible(true);
                map.put(f.getName(), f.get(obj));
            } catch (Exception e) {
                // unreadable field left out
            }
        }
        return map;
    }
}
