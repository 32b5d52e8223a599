/*
 * Abstract subclass of TOperationCallback that adds no members, giving the online library its own
 * callback type.
 */
package com.sytenix.oslib.listener;

import com.sytenix.timclientlib.callback.TOperationCallback;

public abstract class OnlineOperationCallback extends TOperationCallback {

}
