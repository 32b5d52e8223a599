/*
 * Chooses the RxJava service call from what the builder gathered. A prepared JSON body switches
 * post, put and delete to their raw variants. upload turns the parameter map and the files into
 * multipart parts. Each verb method returns a fresh Observable, and Retrofit sends the request
 * only when it is subscribed. uploadSync makes the same multipart request through the plain Call
 * service, and the caller must execute or enqueue it.
 */
package com.module.library.http.rx;

import com.module.library.http.RestCreator;
import com.module.library.http.rx.factory.JSONFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * One request to the API over Retrofit: built with builder().url(..).params(..)/raw(..)/file(..),
 * then sent with get/post/put/delete/upload. Without a url it goes to the requestType's
 * "action=" entry (TYPE_NORMAL unless set). raw(..) sends a JSON body, otherwise params go as a
 * form (query for get/delete).
 */
public final class RxRestClient {

    private static final MediaType JSON = MediaType.parse("application/json;charset=UTF-8");

    private final String url;
    private final Map<String, Object> params;
    private final RequestBody body;
    private final Map<String, File> files;

    private RxRestClient(Builder builder) {
        this.url = builder.url != null ? builder.url : builder.requestType.getUrl();
        this.params = builder.params;
        // The body is built once here, so later raw(..) calls on the builder do not affect this
        // client. params and files differ: their maps are shared with the builder.
        this.body = builder.raw == null ? null : RequestBody.create(JSON, builder.raw);
        this.files = builder.files;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * get ignores any raw body and always sends params as the query.
     */
    public Observable<String> get() {
        return RestCreator.getRxRestService().get(url, params);
    }

    public Observable<String> post() {
        return body == null ? RestCreator.getRxRestService().post(url, params) : RestCreator.getRxRestService().postRaw(url, body);
    }

    public Observable<String> put() {
        return body == null ? RestCreator.getRxRestService().put(url, params) : RestCreator.getRxRestService().putRaw(url, body);
    }

    public Observable<String> delete() {
        return body == null ? RestCreator.getRxRestService().delete(url, params) : RestCreator.getRxRestService().deleteRaw(url, body);
    }

    public Observable<String> upload() {
        return RestCreator.getRxRestService().upload(url, partParams(), fileParts());
    }

    public Call<String> uploadSync() {
        return RestCreator.getRestService().upload(url, partParams(), fileParts());
    }

    private Map<String, RequestBody> partParams() {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value becomes a text part through String.valueOf, so params("age", 3) yields a
            // part named age containing 3.
            parts.put(entry.getKey(), RequestBody.create(MultipartBody.FORM, String.valueOf(entry.getValue())));
        }
        return parts;
    }

    private List<MultipartBody.Part> fileParts() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, File> entry : files.entrySet()) {
            File file = entry.getValue();
            // The media type is the multipart/form-data type re-parsed from its string. OkHttp
            // reads the file when the request body is written, not here.
            RequestBody fileBody = RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), file);
            // The map key is the form field name and the file's own name is sent as the filename.
            // Each key holds one file, because file(..) with an existing key replaces it.
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(), fileBody));
        }
        return parts;
    }

    public static final class Builder {
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();
        private String raw;
        private RequestType requestType = RequestType.TYPE_NORMAL;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder params(String key, Object value) {
            // Null values are dropped, and this also applies to entries passed through
            // params(Map).
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder params(Map<String, ?> map) {
            for (Map.Entry<String, ?> entry : map.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
            return this;
        }

        /**
         * A JSON body: text is sent as is, any other object as its JSON.
         */
        public Builder raw(Object raw) {
            // raw(null) is not a String, so Gson serialises it to the text null and that becomes
            // the body. Each call replaces the previous raw body.
            this.raw = raw instanceof String ? (String) raw : JSONFactory.getGson().toJson(raw);
            return this;
        }

        public Builder file(String name, String path) {
            files.put(name, new File(path));
            return this;
        }

        public Builder file(Map<String, File> map) {
            files.putAll(map);
            return this;
        }

        public Builder requestType(RequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public RxRestClient build() {
            return new RxRestClient(this);
        }
    }
}
