package module.mivatra.common.utils.oss.task;

/**
 * data holds URL strings or UploadResultBean items, depending on which task calls it.
 */
public interface OnTaskResultListener {
    /**
     * 回调结果
     *
     * @param ok
     * @param msg
     * @param data
     */
    void onResult(boolean ok, String msg, Object data);
}
