/*
 * Bundles one InnovalueUser, created with the object and never replaced, with the portrait flag;
 * while the flag is false the tests expect a sensor-landscape offerwall.
 */
package com.elbelor.sdk.offerwall.innoclick.data;

import java.io.Serializable;

public class InnovalueUserData implements Serializable {
	private final InnovalueUser user = new InnovalueUser();
	private boolean screenOrientationPortrait = false;

	public InnovalueUser getUser() {
		return user;
	}

	public boolean isScreenOrientationPortrait() {
		return screenOrientationPortrait;
	}

	public void setScreenOrientationPortrait(boolean portrait) {
		screenOrientationPortrait = portrait;
	}
}
