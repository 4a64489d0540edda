/*
 * Lazily created singleton Bridge that answers numeric requests. Code 2 returns itself and 3
 * returns the app context. Codes 4 to 8 are forwarded to the caller that the injected f returns
 * for key 4. Code 9 registers an event listener, and 10 looks up a caller by the int in slot 0.
 * Requests 4 to 8 and 10 return null until u(f) has been called.
 */
package com.bytedance.sdk.openadsdk.z;

import app.bridge.proto.values.core.util.ValueSetBuilder;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;

public final class z implements Bridge {
	private static volatile z u;
	
	private f f;
	
	private u z = new u();
	
	public static z u() {
		// Double-checked locking; the volatile field stops other threads from seeing a partly
		// built instance.
		if (u == null) {
			synchronized (z.class) {
				if (u == null) {
					u = new z();
				}
			}
		}
		return u;
	}
	
	@Override
	public <T> T call(int type, ValueSet values, Class<T> returnClass) {
		switch (type) {
		case 2:
			return (T) u();
		case 3:
			return (T) TTAppContextHolder.getContext();
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
			if (this.f != null) {
				Caller bridgeCaller = f.u(4);
				if (bridgeCaller == null) {
					return null;
				}
				return bridgeCaller.call(type, values, returnClass);
			}
			break;
		case 9:
			// Objects that are not an EventListener are ignored silently.
			Object eventListener = values.objectValue(0, Object.class);
			if (eventListener instanceof EventListener){
				u((EventListener)eventListener);
			}
			break;
		// When no f has been injected, this case falls through to the final return null.
		case 10:
			if (this.f != null) {
				return (T) f.u(values.intValue(0));
			}
		}
		
		return null;
	}
	
	@Override
	public ValueSet values() {
		ValueSetBuilder builder = ValueSetBuilder.create();
		builder.putInt(10000, 5);
		return builder.build();
	}
	
	public void u(f caller) {
		this.f = caller;
	}
	
	private void u(final EventListener listener) {
		// Maps the two callbacks to events: f() sends 1 and u() sends 0, both with no payload.
		z.u(new u.u_2() {

			@Override
			public void f() {
				listener.onEvent(1, null);
			}

			@Override
			public void u() {
				listener.onEvent(0, null);
			}
		});
	}
	
	private z() {
	}
}
