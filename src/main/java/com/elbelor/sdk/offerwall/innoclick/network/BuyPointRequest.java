/*
 * Spends points on one package through the server's buy path and passes the points left to
 * onBuyPoint, 0 if the reply lacks them; the listener must not be null.
 */
package com.elbelor.sdk.offerwall.innoclick.network;

import android.content.Context;

import com.elbelor.sdk.offerwall.innoclick.data.InnovalueUser;
import com.elbelor.sdk.offerwall.innoclick.listener.InnovalueListener;

import org.json.JSONObject;

public class BuyPointRequest extends ServerRequest {
	public BuyPointRequest(Context context, int packageId, InnovalueUser user, InnovalueListener listener) {
		super(user, "buy", listener);
		param("package", packageId);
	}

	public void request() {
		execute();
	}

	@Override
	protected void onReply(JSONObject reply) {
		pointListener.onBuyPoint(reply.optInt("point"));
	}
}
