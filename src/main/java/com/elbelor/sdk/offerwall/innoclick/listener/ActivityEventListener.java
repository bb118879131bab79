/*
 * InnovalueAdListView calls onFinish on failed loads, onRefresh after clicks.
 */
package com.elbelor.sdk.offerwall.innoclick.listener;

/** What the offer list tells the screen that shows it. */
public interface ActivityEventListener {
	void onFinish();

	void onRefresh();

	void onPointChanged();
}
