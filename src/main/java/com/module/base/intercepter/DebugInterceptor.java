/*
 * OkHttp interceptor that adds a device header to every request. For requests whose URL contains
 * DEBUG_URL, it also logs the request body, the response body and the round-trip time. intercept
 * adds the header and then either proceeds directly or goes through debugResponse. debugResponse
 * calls requestLog, proceeds down the chain, then calls responseLog. Both log methods read from
 * copies of the bodies, so the request is still sent and the caller still receives a readable
 * response body.
 */
package com.module.base.intercepter;

import android.util.Log;

import com.module.library.http.interceptors.BaseInterceptor;
import com.module.library.utils.LatteLogger;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class DebugInterceptor extends BaseInterceptor {


  private static final String TAG = "HttpInterceptor";

  /**
   * Substring compared against each full request URL to decide whether that call is logged.
   */
  private final String DEBUG_URL;
  private final int DEBUG_RAW_ID;

  public DebugInterceptor(String url, int rawId) {
    this.DEBUG_URL = url;
    this.DEBUG_RAW_ID = rawId;
  }

  /**
   * Builds a synthetic 200 OK HTTP/1.1 response with the given JSON as an application/json body,
   * attached to the chain's current request.
   */
  private Response getResponse(Interceptor.Chain chain, String json) {

    return new Response.Builder()
        .code(200)
        .addHeader("Content-Type", "application/json")
        .body(ResponseBody.create(MediaType.parse("application/json"), json))
        .message("OK")
        .request(chain.request())
        .protocol(Protocol.HTTP_1_1)
        .build();
  }

  private Response debugResponse(Interceptor.Chain chain, Request newRequest) throws IOException {

    // Taken before request logging and sending, so the reported time covers both.
    long t1 = System.nanoTime();//请求发起的时间
    String url = requestLog(newRequest);

    Response response = chain.proceed(newRequest);
    responseLog(url, t1, response);
    return response;
  }

  /**
   * 输出请求日志
   */
  private String requestLog(Request newRequest) throws IOException {

    String url = newRequest.url().toString();
    String method = newRequest.method();

    RequestBody body = newRequest.body();

    StringBuilder logRequest = new StringBuilder();
    // Requests without a body, such as a plain GET, are not logged here; only their URL is
    // returned for the response log.
    if (body != null) {
      logRequest.append("Request Body [");
      Buffer buffer = new Buffer();
      body.writeTo(buffer);
      Charset utf8Charset = Charset.forName("UTF-8");
      MediaType contentType = body.contentType();
      //建立了一个默认格式
      Charset charset = utf8Charset;

      if (contentType != null) {
        // Uses the content type's charset parameter and falls back to UTF-8 when it is absent; for
        // example, application/json without charset gives UTF-8.
        charset = contentType.charset(utf8Charset);
      }

      // Binary bodies are logged only by type and length; contentLength can be -1 when the length
      // is unknown.
      if (isPlaintext(buffer)) {
        logRequest.append(buffer.readString(charset))
            .append(" (Content-Type = ")
            .append(contentType)
            .append(",")
            .append(body.contentLength())
            .append("-byte body)");
      } else {
        logRequest.append(" (Content-Type = ")
            .append(contentType)
            .append(",")
            .append("binary ")
            .append(body.contentLength())
            .append("-byte body omitted)");
      }
      logRequest.append("]");
      LatteLogger.d(TAG, String.format(Locale.getDefault(), "request Log: \nurl:%s\nmethod:%s\n%s", url, method, logRequest.toString()));
    }
    return url;
  }


  /**
   * 输出响应日志
   */
  private static void responseLog(String url, long t1, Response response) throws IOException {
    long t2 = System.nanoTime();//收到响应的时间
    //这里不能直接使用response.body().string()的方式输出日志
    //因为response.body().string()之后，response中的流会被关闭，程序会报错，
    //所以读取缓冲区的副本
    Log.i(TAG, String.format(Locale.getDefault(), "Received response for times in %.1fms", (t2 - t1) / 1e6d));
    ResponseBody responseBody = response.body();

    BufferedSource source = responseBody.source();
    // Buffer the entire body.
    source.request(Long.MAX_VALUE);
    Buffer buffer = source.buffer();

    //解析response content
    Charset UTF8 = Charset.defaultCharset();
    MediaType contentType = responseBody.contentType();
    Charset charset = contentType != null ? contentType.charset(UTF8) : UTF8;

    // Reading a clone leaves the source's buffer untouched, so whoever receives the response can
    // still read the full body.
    String jsonString = buffer.clone().readString(charset);

    LatteLogger.d(TAG, String.format("Received response Log\n url:%s\nmessage: [%s] \njson string\n[%s] ", url, response.message(), jsonString));
  }

  private Request addRequestHeader(Interceptor.Chain chain) {
    // Added to every request, whether or not it is logged.
    return chain.request().newBuilder()
        .addHeader("device", "2")
        .build();
  }


  /**
   * 请求地址包含调试地址时输出请求和响应日志
   */
  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    String url = chain.request().url().toString();
    Request newRequest = addRequestHeader(chain);
    return url.contains(DEBUG_URL) ?
        debugResponse(chain, newRequest) :
        chain.proceed(newRequest);
  }

  /**
   * Decodes at most 16 code points from the first 64 bytes and treats any non-whitespace control
   * character as a sign of binary content.
   */
  private boolean isPlaintext(Buffer buffer) {
    try {
      Buffer prefix = new Buffer();
      // A 10-byte body copies all 10 bytes; a 500-byte body copies only 64.
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      // copyTo leaves the source buffer unread, so requestLog can still read the whole body
      // afterwards.
      buffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          break;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false; // Truncated UTF-8 sequence.
    }
  }
}
