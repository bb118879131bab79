/*
 * initView builds the ListView and starts the first load, and refreshView reloads on demand. Each
 * load compares the reply's points with the previous load's to fire onPointChanged, then rebuilds
 * rows from the offers array so row i shows offers[i]. A tap sends the offer id to the click path
 * and opens the url returned. All replies arrive on the main thread through ServerRequest.
 */
package com.elbelor.sdk.offerwall.innoclick.ui.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.elbelor.sdk.offerwall.innoclick.adapter.ContactAdapter;
import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUserData;
import com.elbelor.sdk.offerwall.innoclick.listener.ActivityEventListener;
import com.elbelor.sdk.offerwall.innoclick.network.ServerRequest;
import com.elbelor.sdk.offerwall.innoclick.resource.ResourceStrings;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The server's offers as a list; a tap records the click and opens the offer's page. The listener
 * may be null; a failed load finishes the SDK's own activity (inActivity).
 */
public class InnovalueAdListView {
	private final Context context;
	private final InnovalueUserData userData;
	private final ActivityEventListener listener;
	private final boolean inActivity;

	private final ArrayList<CharSequence> rows = new ArrayList<>();
	private JSONArray offers = new JSONArray();
	private ContactAdapter adapter;
	/** The points of the previous load; null before the first. */
	private Integer point = null;

	public InnovalueAdListView(Context context, InnovalueUserData userData, ActivityEventListener listener, boolean inActivity) {
		this.context = context;
		this.userData = userData;
		this.listener = listener;
		this.inActivity = inActivity;
	}

	public View initView() {
		ListView listView = new ListView(context);
		adapter = new ContactAdapter(context, rows);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				click(offers.optJSONObject(position));
			}
		});
		// Runs after adapter is set, since show notifies it; refreshView before initView would
		// find adapter null.
		refreshView();
		return listView;
	}

	public void refreshView() {
		// No listener is given, so the default onFail only logs; the override adds the toast.
		new ServerRequest(userData.getUser(), "list", null) {
			@Override
			protected void onReply(JSONObject reply) {
				show(reply);
			}

			@Override
			protected void onFail(String message) {
				super.onFail(message);
				Toast.makeText(context, ResourceStrings.getString(ResourceStrings.MSG_LOAD_FAILED, userData.getUser().getLocaleCode()), Toast.LENGTH_LONG).show();
				// listener must not be null when inActivity is true.
				if (inActivity) {
					listener.onFinish();
				}
			}
		}.execute();
	}

	private void show(JSONObject reply) {
		int newPoint = reply.optInt("point");
		// The first load only records; later, 0 then 100 fires onPointChanged. The int newPoint
		// unboxes point, so != compares values, not references.
		if (point != null && point != newPoint && listener != null) {
			listener.onPointChanged();
		}
		point = newPoint;
		offers = reply.optJSONArray("offers");
		rows.clear();
		for (int i = 0; i < offers.length(); i++) {
			JSONObject offer = offers.optJSONObject(i);
			rows.add(offer.optString("title") + "  +" + offer.optInt("reward") + "P");
		}
		adapter.notifyDataSetChanged();
	}

	private void click(JSONObject offer) {
		new ServerRequest(userData.getUser(), "click", null) {
			@Override
			protected void onReply(JSONObject reply) {
				// A new task is needed because context may be the application context, as in the
				// tests.
				context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reply.optString("url"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				// A failed click is only logged: neither the page nor onRefresh follows.
				if (listener != null) {
					listener.onRefresh();
				}
			}
		}.param("ad", offer.optInt("id")).execute();
	}
}
