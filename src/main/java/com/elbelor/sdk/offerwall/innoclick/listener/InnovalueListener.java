/*
 * ServerRequest delivers these on the main thread; either call's failure reaches onError.
 */
package com.elbelor.sdk.offerwall.innoclick.listener;

/** Hears the answers to getTotalPoint and getBuyPoint. */
public interface InnovalueListener {
	void onTotalPoint(int point);

	/** The points left after the purchase. */
	void onBuyPoint(int point);

	void onError(String message);
}
