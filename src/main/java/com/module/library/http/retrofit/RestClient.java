/*
 * Sends an asynchronous GET through the Retrofit service from RestCreator and passes the outcome
 * to whichever of three optional callbacks were set. The builder gathers the url, query parameters
 * and callbacks. get() enqueues a new call each time it is invoked.
 */
package com.module.library.http.retrofit;

import com.module.library.http.RestCreator;
import com.module.library.http.callback.IError;
import com.module.library.http.callback.IFailure;
import com.module.library.http.callback.ISuccess;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback form of a request: success gets the body text, error the HTTP code, failure a
 * request that did not complete. Callbacks run on the main thread.
 */
public final class RestClient {

    private final String url;
    private final Map<String, Object> params;
    private final ISuccess success;
    private final IFailure failure;
    private final IError error;

    private RestClient(Builder builder) {
        this.url = builder.url;
        // The client keeps the builder's own map, not a copy, so params added through the same
        // builder after build() also go out with later get() calls.
        this.params = builder.params;
        this.success = builder.success;
        this.failure = builder.failure;
        this.error = builder.error;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void get() {
        RestCreator.getRestService().get(url, params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Success here means a 2xx status. Any other status goes to error with the HTTP
                // code and reason phrase, so a 404 gives onError(404, msg) and never reaches
                // success.
                if (response.isSuccessful()) {
                    if (success != null) {
                        success.onSuccess(response.body());
                    }
                } else if (error != null) {
                    error.onError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no response arrived at all. The Throwable is dropped, so failure
                // learns nothing about the cause.
                if (failure != null) {
                    failure.onFailure();
                }
            }
        });
    }

    public static final class Builder {
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private ISuccess success;
        private IFailure failure;
        private IError error;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Null values are skipped, not sent as empty. A repeated key keeps its first position in
         * the LinkedHashMap but takes the new value.
         */
        public Builder params(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder failure(IFailure failure) {
            this.failure = failure;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
