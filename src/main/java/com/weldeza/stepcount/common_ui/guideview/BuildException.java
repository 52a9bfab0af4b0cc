/*
 * Unchecked exception whose getMessage returns a decoded prefix followed by the stored detail.
 */
package com.weldeza.stepcount.common_ui.guideview;

import app.autostart.util.Strings;

/**
 * Throws if we cannot build item.
 */
public class BuildException extends RuntimeException {

	public final static long serialVersionUID = 6208777692136933357L;
	public final String mDetailMessage;

	public BuildException() {
		mDetailMessage = Strings.decode("");
	}
	/**
	 * A null detail is stored as is and shows as the text null in getMessage.
	 */
	public BuildException(String detailMessage) {
		mDetailMessage = detailMessage;
	}
	@Override
	public String getMessage() {
		return Strings.decode("") + mDetailMessage;
	}
}
