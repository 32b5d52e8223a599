/*
 * Uploads image, file and voice files one at a time. Each public send call queues a request and
 * then tries to start the next upload. The static isSending flag stops a second upload from
 * starting while one is running. Every way an upload can end (a bad path, a failed upload or a
 * success) clears the flag and polls the next request, so the queue drains in the order requests
 * were offered. Results go to each request's listener, which is held through a soft reference.
 */
package com.sytenix.oslib.manager;

import android.text.TextUtils;

import com.sytenix.oslib.Api;
import com.sytenix.oslib.listener.SendResourceListener;
import com.sytenix.oslib.model.bean.ResourceInfo;
import com.sytenix.oslib.utils.HttpParameterUtils;
import com.sytenix.timclientlib.common.http.TOkhttpUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

import org.json.JSONObject;
import okhttp3.Call;
import okhttp3.MultipartBody;

public class OnlineResourceManager {
    
    private static final String FILE = "file";

    private static final String IMAGE = "image";

    private static final String VOICE = "voice";

    private static final String FILE_TYPE_DEFINE = "wav";

    private static final String FILE_TYPE = "fileType";
    private static final String VISITOR_ID = "visitorId";

    /**
     * One queued upload request. Its type is one of the IMAGE, FILE or VOICE keys and selects the
     * endpoint.
     */
    static class SendResourceInfo{
        private String path;

        private String visitorId;

        private String type;

        /**
         * Held softly, so the garbage collector may clear the listener before the upload starts.
         * Every use below checks the result for null.
         */
        private SoftReference<SendResourceListener> refListener;

        public SendResourceInfo(String path, String visitorId, String type, SendResourceListener listener) {
            this.path = path;
            this.visitorId = visitorId;
            this.type = type;
            refListener = new SoftReference<SendResourceListener>(listener);
        }

        public String getPath() {
            return path;
        }

        public String getVisitorId() {
            return visitorId;
        }

        public String getType() {
            return type;
        }

        public SoftReference<SendResourceListener> getRefListener() {
            return refListener;
        }
    }

    /**
     * Pending requests in the order they were offered. The request being uploaded has already been
     * polled off.
     */
    private static Queue<SendResourceInfo> orderQueue = new ArrayDeque<SendResourceInfo>();

    /**
     * True from the moment a request is polled until its outcome is reported. It keeps a second
     * upload from starting during that time.
     */
    private static boolean isSending = false;

    /**
     * Drops only requests that have not started. An upload already running still finishes and
     * reports to its listener.
     */
    public static void clearQueue(){
        orderQueue.clear();
    }

    public static void sendImageMessage(String path, String visitorId, SendResourceListener listener){
        orderQueue.offer(new SendResourceInfo(path, visitorId, IMAGE, listener));
        sendResourceMessage();
    }

    public static void sendFileMessage(String path, String visitorId, SendResourceListener listener){
        orderQueue.offer(new SendResourceInfo(path, visitorId, FILE, listener));
        sendResourceMessage();
    }

    public static void sendVoiceMessage(String path, String visitorId, SendResourceListener listener){
        orderQueue.offer(new SendResourceInfo(path, visitorId, VOICE, listener));
        sendResourceMessage();
    }

    /**
     * Starts the request at the head of the queue if nothing is uploading. It returns at once when
     * an upload is running or the queue is empty.
     */
    private static void sendResourceMessage() {
        if(isSending){
            return;
        }
        if(orderQueue.size() > 0){
            isSending = true;
            SendResourceInfo info = orderQueue.poll();
            sendResourceMessage(info.getPath(),
                    info.getVisitorId(),
                    info.getType(),
                    info.getRefListener().get());
        }
    }

    private static void sendResourceMessage(String path, String visitorId, String type, final SendResourceListener listener) {
        if(TextUtils.isEmpty(path)){
            if(listener != null){
                listener.onFailure(new RuntimeException(path + "path is null or empty"));
            }
            // The flag is cleared before the recursive call so the next request can start. Without
            // this, the queue would stall after a rejected path.
            isSending = false;
            sendResourceMessage();
            return;
        }
        File file = new File(path);
        if(!file.exists() || file.isDirectory()){
            if(listener != null){
                listener.onFailure(new RuntimeException(path + " is not exist or is directory"));
            }
            isSending = false;
            sendResourceMessage();
            return;
        }
        // The signature parameters are generated from an empty map, and visitorId is added
        // afterwards.
        final Map<String,String> parameter = HttpParameterUtils.generatorSignature(new HashMap<String, String>());
        parameter.put(VISITOR_ID, visitorId);

        // A type that matches no case keeps the bare base URL. For voice, fileType is also sent,
        // with the value wav.
        String url = Api.BASE_URL;
        switch (type){
            case IMAGE:
                url = Api.BASE_URL + "/api/app/message/image";
                break;
            case FILE:
                url = Api.BASE_URL + "/api/app/message/file";
                break;
            case VOICE:
                url = Api.BASE_URL + "/api/app/message/voice";
                parameter.put(FILE_TYPE, FILE_TYPE_DEFINE);
                break;
        }
        // Reports progress 0 of 0 before the request is sent, so the caller can show that the
        // upload has started.
        if(listener != null){
            listener.onProgress(0, 0);
        }
        // The type string is also passed to the uploader, together with the multipart form media
        // type.
        TOkhttpUtil.okHttpUploadFile(url, file, type, MultipartBody.FORM.toString(), parameter, new HttpParameterUtils.OnlineCallBackJSONObject() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (listener != null) {
                    listener.onFailure(e);
                }
                isSending = false;
                sendResourceMessage();
            }

            @Override
            public void onProgress(float progress, long total) {
                super.onProgress(progress, total);
                if (listener != null) {
                    listener.onProgress(progress, total);
                }
            }

            @Override
            public void onSuccess(JSONObject jsonObject, Boolean isYUAPIError) {
                super.onSuccess(jsonObject, isYUAPIError);
                if (listener != null) {
                    listener.onSuccess(ResourceInfo.fromJson(jsonObject));
                }
                // The listener is called before the flag is cleared. A send made inside onSuccess
                // is therefore only queued, and it starts right after this line.
                isSending = false;
                sendResourceMessage();
            }
        });
    }
}
