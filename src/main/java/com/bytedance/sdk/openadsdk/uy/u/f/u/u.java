/*
 * Turns video playback events into calls on a wrapped Bridge. Each method packs its arguments into
 * a value set by slot index and calls a fixed type code, asking for a Void result. The methods
 * that carry an object put the video info in slot 0, and the two-number methods fill slots 0 and
 * 1. Codes 161101 to 161107 are the same cases that the listener adapter in the u.u.f package
 * dispatches.
 */
package com.bytedance.sdk.openadsdk.uy.u.f.u;

import app.bridge.proto.values.core.util.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.m.f.f.d;

public class u {
	private final Bridge u;

	public u(Bridge bridge) {
		// Falls back to the empty bridge when null is passed, so every sender method can call it
		// directly.
		if (bridge == null) {
			this.u = ValueSetBuilder.EMPTY_BRIDGE;
		} else {
			this.u = bridge;
		}
	}

	public void ci(d videoInfo) {
		ValueSetBuilder builder = ValueSetBuilder.create(1);
		builder.putObject(0, videoInfo);
		u.call(161107, builder.build(), Void.class);
	}

	public void f(d videoInfo) {
		ValueSetBuilder builder = ValueSetBuilder.create(1);
		builder.putObject(0, videoInfo);
		u.call(161104, builder.build(), Void.class);
	}

	public void it(d videoInfo) {
		ValueSetBuilder builder = ValueSetBuilder.create(1);
		builder.putObject(0, videoInfo);
		u.call(161105, builder.build(), Void.class);
	}

	public void u(d videoInfo) {
		ValueSetBuilder builder = ValueSetBuilder.create(1);
		builder.putObject(0, videoInfo);
		u.call(161101, builder.build(), Void.class);
	}

	public void z(d videoInfo) {
		ValueSetBuilder builder = ValueSetBuilder.create(1);
		builder.putObject(0, videoInfo);
		u.call(161103, builder.build(), Void.class);
	}

	/**
	 * Error report: what goes in slot 0 and extra in slot 1, sent as 161102.
	 */
	public void u(int what, int extra) {
		ValueSetBuilder builder = ValueSetBuilder.create(2);
		builder.putInt(0, what);
		builder.putInt(1, extra);
		u.call(161102, builder.build(), Void.class);
	}

	/**
	 * Progress report: current position in slot 0 and total duration in slot 1, both longs, sent
	 * as 161106.
	 */
	public void u(long current, long duration) {
		ValueSetBuilder builder = ValueSetBuilder.create(2);
		builder.putLong(0, current);
		builder.putLong(1, duration);
		u.call(161106, builder.build(), Void.class);
	}
}
