/*
 * Receives the final state string of an upgrade download task.
 */
package com.module.base.upgrade;

public interface TaskCallBack {
	void onFinished(String state);
}
