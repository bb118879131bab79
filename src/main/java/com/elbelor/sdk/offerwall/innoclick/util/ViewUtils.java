/*
 * Builds the offerwall's header in code, with no layout resources: a colored bar whose title fills
 * the width the close button leaves. Sizes go through dpToPx and texts through ResourceStrings in
 * the user's language.
 */
package com.elbelor.sdk.offerwall.innoclick.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUserData;
import com.elbelor.sdk.offerwall.innoclick.listener.ViewEventListener;
import com.elbelor.sdk.offerwall.innoclick.resource.ResourceColors;
import com.elbelor.sdk.offerwall.innoclick.resource.ResourceStrings;

public class ViewUtils {
	public static int dpToPx(Context context, float dp) {
		// Rounds to the nearest pixel: 50 dp at density 2.0 gives 100 px, 12 dp at density 1.5
		// gives 18.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * A bar with the title for type in the user's language, and a close button that calls the
	 * listener.
	 */
	public static View createHeader(Context context, final ViewEventListener listener, InnovalueUserData userData, String type) {
		String localeCode = userData.getUser().getLocaleCode();
		LinearLayout header = new LinearLayout(context);
		header.setGravity(Gravity.CENTER_VERTICAL);
		header.setBackgroundColor(ResourceColors.parseColor("#ff3f51b5"));

		TextView title = new TextView(context);
		// type is a ResourceStrings key; "list" gives "Free points" in English, and an unknown
		// type shows as itself.
		title.setText(ResourceStrings.getString(type, localeCode));
		title.setTextColor(ResourceColors.parseColor("#ffffffff"));
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		title.setPadding(dpToPx(context, 12), 0, 0, 0);
		// Width 0 with weight 1 hands the title all width the button leaves; the height is 50 dp.
		header.addView(title, new LinearLayout.LayoutParams(0, dpToPx(context, 50), 1));

		Button close = new Button(context);
		close.setText(ResourceStrings.getString(ResourceStrings.CLOSE, localeCode));
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onClose();
			}
		});
		header.addView(close);
		return header;
	}
}
