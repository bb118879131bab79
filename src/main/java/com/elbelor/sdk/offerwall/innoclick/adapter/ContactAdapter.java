/*
 * Shows a list of strings as fixed-height rows of bold grey text, each with a background that
 * changes colour when pressed. Rows are built in code and reused through a holder kept in the
 * view's tag.
 */
package com.elbelor.sdk.offerwall.innoclick.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbelor.sdk.offerwall.innoclick.resource.ResourceColors;
import com.elbelor.sdk.offerwall.innoclick.util.ViewUtils;

import java.util.ArrayList;

public class ContactAdapter extends BaseAdapter {
	private static final String TAG = "InnovalueContactAdapter";

	private Context context;
	private ArrayList items;

	public ContactAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		// A null list gives an empty list view rather than an exception.
		return items != null ? items.size() : 0;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = new ViewHolder(this);

		// A reused row already carries its holder, so only new rows are built and tagged.
		if (convertView == null) {
			convertView = createView(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// States are matched in order, so pressed wins over focused, and the empty state set is
		// the fallback for every other state.
		StateListDrawable listbg = new StateListDrawable();
		listbg.addState(new int[] { android.R.attr.state_pressed }, new ColorDrawable(0xFFFFF4C7));
		listbg.addState(new int[] { android.R.attr.state_focused }, new ColorDrawable(0x00000000));
		listbg.addState(new int[] {}, new ColorDrawable(0xFFFFFFFF));

		// setBackground exists from API 16 on; older versions use the deprecated equivalent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			convertView.setBackground(listbg);
		} else {

			convertView.setBackgroundDrawable(listbg);
		}
		
		// Items are cast to CharSequence, so the list must hold text values.
		holder.textView.setText((CharSequence) items.get(position));

		return convertView;

	}

	private View createView(ViewHolder holder) {
		LinearLayout layout_title= new LinearLayout(context);
		
		// The row height is 60 dp, converted to pixels for this device.
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(context,60.0F));
		layout_title.setLayoutParams(layoutParams);
		layout_title.setGravity(Gravity.CENTER);
		layout_title.setOrientation(LinearLayout.VERTICAL);
		layout_title.setBackgroundColor(ResourceColors.parseColor("#ffffffff"));

		holder.textView = new TextView(context);
		holder.textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		holder.textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		// Padding is in raw pixels, unlike the text size set below in dp.
		holder.textView.setPadding(15, 0, 15, 0);
		holder.textView.setTextColor(ResourceColors.parseColor("#ff7c7c7c"));
		holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
		holder.textView.setTypeface(null, Typeface.BOLD);

		layout_title.addView(holder.textView);

		return layout_title;
	}
}
