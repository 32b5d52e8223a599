/*
 * The online-side name for the IM disconnect listener; it adds no methods.
 */
package com.sytenix.oslib.listener;

import com.sytenix.timclientlib.listener.TIMDisconnectListener;

public interface OnlineDisconnectListener extends TIMDisconnectListener {
}
