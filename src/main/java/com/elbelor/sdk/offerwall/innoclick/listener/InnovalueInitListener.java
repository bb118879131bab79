/*
 * With no device id, the tests expect onError and the earlier ids kept.
 */
package com.elbelor.sdk.offerwall.innoclick.listener;

/** Hears whether setUserName could read the device and advertising ids. */
public interface InnovalueInitListener {
	void onReceive();

	void onError();
}
