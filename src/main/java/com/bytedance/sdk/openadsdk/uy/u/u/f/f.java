/*
 * Adapts a feed-ad reward listener to the Bridge interface. Call type 163101 reads an int
 * countdown from slot 0 and passes it to onFeedRewardCountDown. After that, every call goes on to
 * the overridable hook u.
 */
package com.bytedance.sdk.openadsdk.uy.u.u.f;

import app.bridge.proto.values.core.util.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;

public class f implements Bridge {
	private ValueSet u;
	private final TTFeedAd.VideoRewardListener f;

	public f(TTFeedAd.VideoRewardListener listener) {
		this.f = listener;
		u = ValueSetBuilder.EMPTY_VALUES;
	}

	@Override
	public <T> T call(int type, ValueSet valueSet, Class<T> callback) {
		// With no listener nothing is dispatched, and the hook below is skipped too.
		if (this.f == null) {
			return null;
		}
		if (type == 163101) {
			int countDown = valueSet.intValue(0);
			this.f.onFeedRewardCountDown(countDown);
		}

		// Runs for every type code, including ones not handled above.
		u(type, valueSet, callback);
		return null;
	}

	/**
	 * 选择性重载
	 */
	public void u(int type, ValueSet valueSet, Class callback) {

	}

	@Override
	public ValueSet values() {
		return this.u;
	}
}
