/*
 * Builds GET, form POST, JSON POST and multipart upload requests and runs each one asynchronously
 * on one shared OkHttp client, passing the outcome to a TCallBackUtil. Every request goes through
 * enqueue, which logs it and then either calls onError on a transport failure or calls onSuccess
 * with the response and closes it. Uploads wrap the multipart body so that each chunk written
 * reports progress to the callback.
 */
package com.sytenix.timclientlib.common.http;

import com.sytenix.timclientlib.utils.TLogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * The SDK's HTTP calls, all asynchronous through one OkHttp client.
 */
public class TOkhttpUtil {
    /**
     * One client for all calls, so they share its connection pool and threads; the connect timeout
     * is 15 s and the read timeout 30 s.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();

    public static void okHttpGet(String url, Map<String, String> params, TCallBackUtil<?> callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL on the caller's thread,
        // not through the callback.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // The builder URL-encodes names and values; unlike the POST variants, entries
                // whose value is null are not skipped here.
                builder.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    public static void okHttpPost(String url, Map<String, String> params, TCallBackUtil<?> callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are dropped, so {a: "1", b: null} sends only a=1.
                if (e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    public static void okHttpPostJson(String url, String json, TCallBackUtil<?> callBack) {
        // The string is sent as UTF-8 JSON exactly as given, without being checked.
        RequestBody body = RequestBody.create(MediaType.get("application/json; charset=utf-8"), json);
        enqueue(new Request.Builder().url(url).post(body).build(), callBack);
    }

    /**
     * Posts the file as the multipart part fileKey, with the params as text parts; progress goes
     * to the callback while the body is written.
     */
    public static void okHttpUploadFile(String url, File file, String fileKey, String fileType,
                                        Map<String, String> params, final TCallBackUtil<?> callBack) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    builder.addFormDataPart(e.getKey(), e.getValue());
                }
            }
        }
        // Added after the text parts, under the file's own name, with fileType parsed as the
        // part's media type.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse(fileType), file));
        final RequestBody body = builder.build();
        // Takes its content type and length from the real multipart body and only counts bytes as
        // they pass through.
        RequestBody progressBody = new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // An unknown length is -1, so progress stays 0 instead of being divided by it.
                // With a total of 4000, writes of 1000 and then 1000 bytes report 0.25 and then
                // 0.5.
                final long total = contentLength();
                // A new counting sink is made on every writeTo, so writing the body again counts
                // from zero.
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // Each write posts one progress update to the main thread.
                        callBack.onProgressHandler(total > 0 ? written * 1f / total : 0, total);
                    }
                });
                body.writeTo(counting);
                // Without this flush, bytes still in the Okio buffer would not reach the request
                // sink before writeTo returns.
                counting.flush();
            }
        };
        enqueue(new Request.Builder().url(url).post(progressBody).build(), callBack);
    }

    public static void okHttpDownloadFile(String url, TCallBackUtil<?> callBack) {
        // A plain GET; the callback's onParseResponse decides where the body goes, for example
        // TCallBackFile writes it to disk.
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    private static void enqueue(Request request, final TCallBackUtil<?> callBack) {
        TLogUtils.d("request " + request.method() + " " + request.url());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // onSuccess catches parse exceptions itself. The finally block closes the
                    // response even if something else is thrown, and it must run only after
                    // parsing, because closing frees the body.
                    callBack.onSuccess(call, response);
                } finally {
                    response.close();
                }
            }
        });
    }
}
