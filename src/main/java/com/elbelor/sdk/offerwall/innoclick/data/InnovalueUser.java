/*
 * Carries the four ids that ServerRequest puts on every query; an id left null is simply dropped
 * from the URL.
 */
package com.elbelor.sdk.offerwall.innoclick.data;

import java.io.Serializable;
import java.util.Locale;

/**
 * The host app's pid, its user key (null when it gives none), and the device and advertising ids.
 */
public class InnovalueUser implements Serializable {
	private String pid, userID, deviceID, adID;

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getUserID() {
		return userID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public String getAdID() {
		return adID;
	}

	public void setAdID(String adID) {
		this.adID = adID;
	}

	/** The device's language, such as "ko". */
	public String getLocaleCode() {
		// Read at each call rather than stored, so a changed default locale counts from the next
		// call on.
		return Locale.getDefault().getLanguage();
	}
}
