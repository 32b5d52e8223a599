package com.module.library.http.rx.transformer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.module.library.http.rx.bean.BaseResponse;
import com.module.library.http.rx.exception.APIException;
import com.module.library.http.rx.factory.JSONFactory;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns the response text of RxRestClient into a result on the main thread: a body whose code is
 * not success becomes an APIException(code, msg, body); otherwise obj() maps the JSON to the bean
 * and normal() passes the text on.
 */
public final class JRxCompose {

    public static <T> ObservableTransformer<String, T> obj(final Class<T> cls) {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(json -> JSONFactory.fromJson(checkCode(json), cls))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static ObservableTransformer<String, String> normal() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .map(JRxCompose::checkCode)
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static String checkCode(String json) {
        JsonElement element;
        try {
            element = JsonParser.parseString(json);
        } catch (RuntimeException e) {
            return json;
        }
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            JsonElement code = object.get("code");
            if (code != null && code.isJsonPrimitive() && code.getAsInt() != BaseResponse.CODE_SUCCESS) {
                JsonElement msg = object.get("msg");
                throw new APIException(code.getAsString(), msg == null || msg.isJsonNull() ? "" : msg.getAsString(), json);
            }
        }
        return json;
    }
}
