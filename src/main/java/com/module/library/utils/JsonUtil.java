/*
 * Gson-based helpers convert objects to JSON text and back, or pick one member out of a JSON
 * object and parse it as a list or a single bean. The overloads taking a note first extract that
 * member's JSON text through getNoteJsonString, then reparse it with the plain overload. Each of
 * those stages throws RuntimeException on empty input or the wrong JSON shape. A new Gson is
 * created per call, and an assets file is read line by line and joined.
 */
package com.module.library.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class JsonUtil {

	/**
	 * 将object转换成json字符串
	 */
	public static String toJson(Object object) {
		Gson gson = new Gson();
		return gson.toJson(object);
	}

	/**
	 * Json字符串转成对象
	 */
	public static <T> T toObject(String json, Class<T> cls) {
		Gson gson = new Gson();
		try {
			// Parse failures are logged and returned as null instead of propagating, unlike the
			// other converters here.
			return gson.fromJson(json, cls);
		} catch (Exception e) {
			Log.e("TAG", "json syntax exception", e);
			return null;
		}
	}

	/**
	 * json字符串转成list
	 */
	public static <T> List<T> toList(String json, Class<T> cls) {
		Gson gson = new Gson();
		// TypeToken.getParameterized builds List of cls at runtime so Gson knows the element type
		// despite erasure.
		return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());

	}

	/**
	 * 根据json字段取出其中东西
	 *
	 * */
	public static String getNoteJsonString(String json, String note){
		if(TextUtils.isEmpty(json)){
			throw new RuntimeException("json字符串");
		}
		if(TextUtils.isEmpty(note)){
			throw new RuntimeException("note标签不能为空");
		}

		JsonElement jsonElement = new JsonParser().parse(json);
		if(jsonElement.isJsonNull()){
			throw new RuntimeException("得到的jsonElement对象为空");
		}
		// toString gives the member's JSON text, not its bare value, which is what lets the result
		// be parsed again: {"data":[1,2]} with note "data" yields "[1,2]", and a string member
		// keeps its quotes.
		return jsonElement.getAsJsonObject().get(note).toString();
	}

	/**
	 * 将json根据标签转换成对象集合
	 * */
	public static <T> List<T> parserJsonToArrayBeans(String json,String note,Class <T> cls){
		return parserJsonToArrayBeans(getNoteJsonString(json,note),cls);
	}

	/**
	 * 将json数组转换成对象集合
	 * */
	public static <T> List<T> parserJsonToArrayBeans(String json, Class <T> cls){
		if(TextUtils.isEmpty(json)){
			throw new RuntimeException("json字符串为空");
		}
		JsonElement jsonElement = new JsonParser().parse(json);
		if(jsonElement.isJsonNull()){
			throw new RuntimeException("得到的jsonElement对象为空");
		}
		if(jsonElement.isJsonArray()){
			JsonArray jsonElements = jsonElement.getAsJsonArray();
			List <T>ts = new ArrayList<>();
			for(JsonElement element : jsonElements){
				// Each element is converted on its own with cls, so every item becomes a real
				// instance of T.
				ts.add(new Gson().fromJson(element,cls));
			}
			return ts;
		}
		throw new RuntimeException("json字符不是一个数组对象集合");
	}

	/**
	 *将json转换成 单个对象
	 * */
	public static  <T> T parserJsonToArrayBean(String json, Class<T> cls){
		if(TextUtils.isEmpty(json)){
			throw new RuntimeException("json字符串为空");
		}
		JsonElement jsonElement = new JsonParser().parse(json);
		if(jsonElement.isJsonNull()){
			throw new RuntimeException("json字符串为空");
		}
		if(jsonElement.isJsonObject()){
			return new Gson().fromJson(jsonElement, cls);
		}
		throw new RuntimeException("json不是一个对象");
	}

	/**
	 * 将json根据标签转换成 单个对象
	 * */
	public static <T> T parserJsonToArrayBean(String json,String note, Class<T> cls){
		return  parserJsonToArrayBean(getNoteJsonString(json,note),cls);
	}

	/**
	 * 将对象转换成 json字符串
	 *
	 * */
	public static String toJsonString(Object object){
		if(object == null){
			throw new RuntimeException("对象不能为空");
		}
		return new Gson().toJson(object);
	}

	/**
	 * 读取assets目录下的json文件，按行拼接
	 * */

	public static String getAssetsJson(Context context,String path) {
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		try {
			AssetManager am = context.getAssets();
			br = new BufferedReader(new InputStreamReader(am.open(path)));
			String next = "";
			// Lines are appended without separators, so newlines vanish; on an IOException the
			// text read so far, possibly empty, is returned.
			while (null != (next = br.readLine())) {
				sb.append(next);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}
}
