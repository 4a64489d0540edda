/*
 * Forwards a reward countdown value over a Bridge. It packs the value into a one-slot value set
 * and makes a call of type 163101 that expects no result.
 */
package com.bytedance.sdk.openadsdk.uy.u.f.u;

import app.bridge.proto.values.core.util.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;

public class f {
	private final Bridge u;

	public f(Bridge bridge) {
		// A null bridge is swapped for ValueSetBuilder.EMPTY_BRIDGE, so the field is never left
		// null.
		if (bridge == null) {
			this.u = ValueSetBuilder.EMPTY_BRIDGE;
		} else {
			this.u = bridge;
		}
	}

	public void u(int countDown) {
		ValueSetBuilder builder = ValueSetBuilder.create(1);
		builder.putInt(0, countDown);
		this.u.call(163101, builder.build(), Void.class);
	}
}
