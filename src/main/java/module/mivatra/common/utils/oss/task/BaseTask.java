package module.mivatra.common.utils.oss.task;

import android.os.AsyncTask;

/**
 * Upload task base: reports the end result to its OnTaskResultListener unless interrupted.
 */
public abstract class BaseTask<Params> extends AsyncTask<Params, Integer, Boolean> {

    protected OnTaskResultListener resultListener;
    protected boolean interrupt = false;

    public void setOnResultListener(OnTaskResultListener listener) {
        this.resultListener = listener;
    }

    /** Stops the result from being reported (e.g. when the screen closes). */
    public void interrupt() {
        interrupt = true;
    }
}
