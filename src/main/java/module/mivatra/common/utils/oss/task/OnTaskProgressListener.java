/*
 * Callback that receives a single integer progress value.
 */
package module.mivatra.common.utils.oss.task;

public interface OnTaskProgressListener {
    void onProgress(int progress);
}
