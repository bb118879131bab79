/*
 * Pairs a ContactAdapter with one TextView, which stays null until assigned.
 */
package com.elbelor.sdk.offerwall.innoclick.adapter;

import android.widget.TextView;

class ViewHolder {
	final ContactAdapter adapter;
	TextView textView;

	ViewHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
}
