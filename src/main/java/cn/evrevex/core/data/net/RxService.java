/*
 * Builds Retrofit services that share one OkHttp client (15s connect, 20s read timeouts), use
 * RxJava 1 call adapters, and a Gson converter that turns error envelopes into exceptions. host()
 * lets a system property send every service to another server while keeping the base URL's path.
 */
package cn.evrevex.core.data.net;

import com.bratatro.wukong.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/** Retrofit (RxJava 1) services of the older API, on Constants.BASEURL or the given base URL. */
public class RxService {
    private static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build();

    public static <T> T createApi(Class<T> clazz) {
        return createApi(clazz, Constants.BASEURL);
    }

    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        // Each call builds a new Retrofit instance; only the client and Gson are shared.
        return new Retrofit.Builder().baseUrl(host(baseUrl)).client(CLIENT)
                .addConverterFactory(new CodeConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(clazz);
    }

    /** The setting app.host (e.g. the stub server) replaces scheme, host and port; the path stays. */
    static String host(String url) {
        // Trailing slashes of the setting are dropped before the path is appended. So a setting
        // ending in several slashes, with base path /v1/, still gives exactly one slash before v1.
        // An empty path leaves a single slash.
        String h = System.getProperty("app.host");
        if (h == null || h.isEmpty()) return url;
        String path = URI.create(url).getRawPath();
        if (path == null) path = "";
        return h.replaceAll("/+$", "") + (path.startsWith("/") ? path : "/" + path);
    }

    /** Gson both ways; an answer carrying a non-zero numeric "code" fails as ApiException(code, msg). */
    static class CodeConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try {
                    JsonElement json = JsonParser.parseString(body.string());
                    if (json.isJsonObject()) {
                        JsonObject o = json.getAsJsonObject();
                        JsonElement code = o.get("code");
                        // Only a numeric, non-zero code fails. A string code, a missing code or a
                        // non-object body goes straight to Gson. {"code":401,"msg":"x"} throws
                        // ApiException(401, "x"), and a null or missing msg becomes an empty
                        // message.
                        if (code != null && code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber() && code.getAsInt() != 0) {
                            JsonElement msg = o.get("msg");
                            throw new ApiException(code.getAsInt(), msg == null || msg.isJsonNull() ? "" : msg.getAsString());
                        }
                    }
                    return GSON.fromJson(json, type);
                } finally {
                    // Closing in finally releases the body whether parsing succeeds or throws.
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] p, Annotation[] m, Retrofit retrofit) {
            return value -> RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), GSON.toJson(value, type));
        }
    }
}
