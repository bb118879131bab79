/*
 * Fetches the user's total points from the server's point path and hands them to onTotalPoint, 0
 * if the reply has none; the listener must not be null.
 */
package com.elbelor.sdk.offerwall.innoclick.network;

import android.content.Context;

import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUser;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueListener;

import org.json.JSONObject;

public class TotalPointRequest extends ServerRequest {
	public TotalPointRequest(Context context, InnovalueUser user, InnovalueListener listener) {
		super(user, "point", listener);
	}

	public void request() {
		execute();
	}

	@Override
	protected void onReply(JSONObject reply) {
		pointListener.onTotalPoint(reply.optInt("point"));
	}
}
