package com.elbelor.sdk.offerwall.innoclick.data;

import java.io.Serializable;

/**
 * What the offerwall needs to know: the user and how the screen is turned.
 */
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
