/*
 * The tests hear one onClose per destroyed offerwall activity.
 */
package com.elbelor.sdk.offerwall.innoclick.listener;

/** Hears the offerwall close: 0 closed after an open, 1 opened in portrait, 2 points changed. */
public interface InnovalueCloseListener {
	void onClose(int flag);
}
