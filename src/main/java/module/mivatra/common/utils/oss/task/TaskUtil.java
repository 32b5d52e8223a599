/*
 * Starts an AsyncTask with the given params, choosing its executor by platform version.
 */
package module.mivatra.common.utils.oss.task;

import android.os.AsyncTask;

/**
 * @description:任务处理
 */

public class TaskUtil {

    /**
     * From Honeycomb on, THREAD_POOL_EXECUTOR lets several tasks run in parallel instead of in
     * series.
     */
    public static <Params, Progress, Result> void execute(AsyncTask<Params, Progress, Result> task, Params... params) {
        // 兼容android
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            //noinspection unchecked
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } else {
            task.execute(params);
        }
    }
}
