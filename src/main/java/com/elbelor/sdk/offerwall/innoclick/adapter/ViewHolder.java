package com.elbelor.sdk.offerwall.innoclick.adapter;

import android.widget.TextView;

/** One row's view, kept as the row's tag. */
class ViewHolder {
	final ContactAdapter adapter;
	TextView textView;

	ViewHolder(ContactAdapter adapter) {
		this.adapter = adapter;
	}
}
