package module.mivatra.common.utils.oss;

import android.content.Context;

import com.module.base.url.UrisServerDefine;
import com.module.library.http.rx.RxRestClient;
import com.module.library.utils.CheckUtil;
import com.module.library.utils.JsonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import module.mivatra.common.ui.model.UploadSingleResult;

/**
 * Uploads files to the object storage through the gateway's upload endpoint (UrisServerDefine.UPLOAD_FILE)
 * and gives back the stored file's url.
 */
public class MyOssUtils {

    private static final MyOssUtils INSTANCE = new MyOssUtils();

    public static MyOssUtils getInstance() {
        return INSTANCE;
    }

    public interface OssUpCallback {
        void onUploadSuccess(String url);

        void onUploadFailure(String error);

        void onUploadProgress(String progress);
    }

    /**
     * Uploads the local file as objectName into the bucket; blocks, so call it off the main thread.
     *
     * @return the url of the stored file, or null when the upload failed
     */
    public String uploadSynchronousImage(Context context, String bucket, String objectName, String localPath) {
        try {
            String body = RxRestClient.builder().url(UrisServerDefine.UPLOAD_FILE)
                    .params("type", 1)
                    .params("bucket", bucket)
                    .params("objectKey", objectName)
                    .file("file", localPath)
                    .build().uploadSync().execute().body();
            if (CheckUtil.isEmpty(body)) {
                return null;
            }
            UploadSingleResult result = JsonUtil.toObject(body, UploadSingleResult.class);
            if (result != null && result.isSuccessful() && result.data != null) {
                return result.data.url;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uploads the bytes as dir/fileName into the bucket on a background thread; the callback runs on that thread.
     */
    public void uploadImageWithDir(Context context, String bucket, OssUpCallback callback, String dir, String fileName, byte[] bytes) {
        new Thread(() -> {
            String url = null;
            try {
                File file = new File(context.getCacheDir(), fileName);
                try {
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                    url = uploadSynchronousImage(context, bucket, dir + "/" + fileName, file.getAbsolutePath());
                } finally {
                    file.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (url != null) {
                callback.onUploadSuccess(url);
            } else {
                callback.onUploadFailure("upload failed");
            }
        }).start();
    }
}
