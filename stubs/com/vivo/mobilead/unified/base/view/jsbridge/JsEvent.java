// Stand-in for the ad SDK's event that an ad page's bridge sends back to the page, which the tree
// lacks: the callback it answers, its scope, and its payload (a kind and the data: a player's state
// and position, or a visibility state), written as JSON.
package com.vivo.mobilead.unified.base.view.jsbridge;

import org.json.JSONException;
import org.json.JSONObject;

public class JsEvent {
    public enum EventScope { CALLBACK }

    public enum EventKind { SUCCESS, FAILURE }

    public enum EventType { IDLE, PLAYING, PAUSED, ERROR, COMPLETED }

    public enum EventState { VISIBLE, INVISIBLE }

    public static class EventPayload {
        private final EventKind kind;
        private final JSONObject data;

        public EventPayload(EventKind kind, JSONObject data) {
            this.kind = kind;
            this.data = data;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("kind", kind.name());
            json.putOpt("data", data);
            return json;
        }
    }

    public static class EventDetail {
        private final EventType type;
        private final long position;

        public EventDetail(EventType type, long position) {
            this.type = type;
            this.position = position;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("type", type.name());
                json.put("position", position);
            } catch (JSONException ignored) {
                // both values are plain
            }
            return json;
        }
    }

    public static class StateDetail {
        private final EventState state;

        public StateDetail(EventState state) {
            this.state = state;
        }

        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("state", state.name());
            } catch (JSONException ignored) {
                // the value is plain
            }
            return json;
        }
    }

    private EventScope scope;
    private EventPayload payload;
    private String callbackId;

    public JsEvent setScope(EventScope scope) {
        this.scope = scope;
        return this;
    }

    public JsEvent setPayload(EventPayload payload) {
        this.payload = payload;
        return this;
    }

    public JsEvent setCallbackId(String callbackId) {
        this.callbackId = callbackId;
        return this;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("callbackId", callbackId);
            json.putOpt("scope", scope == null ? null : scope.name());
            json.putOpt("payload", payload == null ? null : payload.toJson());
        } catch (JSONException ignored) {
            // all values are plain
        }
        return json.toString();
    }
}
