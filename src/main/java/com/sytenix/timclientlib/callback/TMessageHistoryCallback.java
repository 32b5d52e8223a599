/*
 * Result callback specialized to deliver a list of chat messages.
 */
package com.sytenix.timclientlib.callback;

import com.sytenix.timclientlib.model.bean.TIMMessage;

import java.util.List;

public abstract class TMessageHistoryCallback extends TResultCallback<List<TIMMessage>> {
}
