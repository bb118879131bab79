/*
 * ViewEventHandler implements it to finish the offerwall activity.
 */
package com.elbelor.sdk.offerwall.innoclick.listener;

/** Hears the header's close button. */
public interface ViewEventListener {
	void onClose();
}
