/*
 * Response wrapper whose data field carries the server's latest-version record.
 */
package com.module.base.upgrade;

import com.module.library.http.rx.bean.BaseResponse;

public class VersionResponse extends BaseResponse {
	public VersionServerBean data;
}
