/*
 * Turns an OkHttp response into a typed result and hands results, failures and progress to the
 * subclass on the main thread. TOkhttpUtil's enqueue calls onSuccess or onError on OkHttp's
 * callback thread. onSuccess parses there with onParseResponse and posts only the parsed value to
 * the main looper, because the response is closed as soon as onSuccess returns. Two ready
 * subclasses either parse the body as a JSONObject or save it as a file.
 */
package com.sytenix.timclientlib.common.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * OkHttp callback: the response is parsed on the network thread, the result and failures are
 * delivered on the main thread.
 */
public abstract class TCallBackUtil<T> {
    /**
     * Bound to the main looper, so every posted callback runs on the UI thread whichever thread
     * posts it.
     */
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Empty by default; override it to receive the updates that onProgressHandler posts.
     */
    public void onProgress(float progress, long total) {
    }

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    public abstract T onParseResponse(Call call, Response response) throws Exception;

    void onError(final Call call, final Exception e) {
        MAIN.post(() -> onFailure(call, e));
    }

    void onSuccess(Call call, Response response) {
        try {
            // Parsing must finish here, on the calling thread, because enqueue closes the response
            // right after this returns. Any parse exception, including the HTTP error thrown by
            // TCallBackFile, goes to onFailure instead of onResponse.
            final T result = onParseResponse(call, response);
            MAIN.post(() -> onResponse(result));
        } catch (Exception e) {
            onError(call, e);
        }
    }

    void onProgressHandler(final float progress, final long total) {
        MAIN.post(() -> onProgress(progress, total));
    }

    public abstract static class TCallBackJSONObject extends TCallBackUtil<JSONObject> {
        @Override
        public JSONObject onParseResponse(Call call, Response response) throws Exception {
            // The whole body is read as one string; a body that is not a JSON object throws
            // JSONException, which onSuccess turns into onFailure.
            return new JSONObject(response.body().string());
        }
    }

    /**
     * Saves the body as dir/name and hands over that file.
     */
    public abstract static class TCallBackFile extends TCallBackUtil<File> {
        private final String dir;
        private final String name;

        public TCallBackFile(String dir, String name) {
            this.dir = dir;
            this.name = name;
        }

        @Override
        public File onParseResponse(Call call, Response response) throws Exception {
            // A non-2xx status ends in onFailure with a message such as "http 404", and no file is
            // written.
            if (!response.isSuccessful()) {
                throw new RuntimeException("http " + response.code());
            }
            File folder = new File(dir);
            // The return value is ignored: if the folder cannot be made, the FileOutputStream
            // below throws and the failure reaches onFailure.
            folder.mkdirs();
            File file = new File(folder, name);
            // An existing file with this name is overwritten, and both streams are closed even
            // when copying fails.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        }
    }
}
