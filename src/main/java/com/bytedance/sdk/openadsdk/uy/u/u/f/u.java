/*
 * Receives bridge calls and replays them on a feed-ad video listener, as the receiving side of
 * event codes 161101 to 161107. Object events read a Bridge from slot 0 and wrap it in a new oe
 * before passing it on. Error events read two ints and progress events read two longs. After
 * dispatch each call reaches the empty hook u, which subclasses may override. values returns the
 * empty value set assigned in the constructor.
 */
package com.bytedance.sdk.openadsdk.uy.u.u.f;

import app.bridge.proto.values.core.util.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.m.u.u.oe;

public class u implements Bridge {
	private final TTFeedAd.VideoAdListener f;
	private ValueSet u;

	public u(TTFeedAd.VideoAdListener listener) {
		this.f = listener;
		u = ValueSetBuilder.EMPTY_VALUES;
	}

	@Override
	public <T> T call(int type, ValueSet valueSet, Class<T> callback) {
		if (this.f == null) {
			return null;
		}
		// Unknown type codes skip the listener but still reach the hook below.
		switch (type) {
		case 161101:
			// Each video event wraps a fresh oe around the slot-0 bridge rather than reusing an
			// earlier one.
			Bridge bridge2 = valueSet.objectValue(0, Bridge.class);
			oe video = new oe(bridge2);
			this.f.onVideoLoad(video);
			break;
		case 161102:
			int what = valueSet.intValue(0);
			int extra = valueSet.intValue(1);
			this.f.onVideoError(what, extra);
			break;
		case 161103:
			Bridge bridge3 = valueSet.objectValue(0, Bridge.class);
			oe video1 = new oe(bridge3);
			this.f.onVideoAdPaused(video1);
			break;
		case 161104:
			Bridge bridge4 = valueSet.objectValue(0, Bridge.class);
			oe video2 = new oe(bridge4);
			this.f.onVideoAdStartPlay(video2);
			break;
		case 161105:
			Bridge bridge5 = valueSet.objectValue(0, Bridge.class);
			oe video3 = new oe(bridge5);
			this.f.onVideoAdContinuePlay(video3);
			break;
		case 161106:
			long current = valueSet.longValue(0);
			long duration = valueSet.longValue(1);
			this.f.onProgressUpdate(current, duration);
			break;
		case 161107:
			Bridge bridge7 = valueSet.objectValue(0, Bridge.class);
			oe video4 = new oe(bridge7);
			this.f.onVideoAdComplete(video4);
			break;
		}
		u(type, valueSet, callback);
		// Returns null whatever callback class was requested.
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
