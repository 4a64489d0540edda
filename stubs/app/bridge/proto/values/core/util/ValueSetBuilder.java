// Stand-in for the other ad SDK's value-set builder: puts values under an index and builds the
// ValueSet that a Bridge call carries; also its empty value set and its bridge that does nothing.
package app.bridge.proto.values.core.util;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.HashMap;
import java.util.Map;

public final class ValueSetBuilder {
    public static final ValueSet EMPTY_VALUES = new Values(new HashMap<>());

    public static final Bridge EMPTY_BRIDGE = new Bridge() {
        @Override
        public <T> T call(int type, ValueSet values, Class<T> returnClass) {
            return null;
        }

        @Override
        public ValueSet values() {
            return EMPTY_VALUES;
        }
    };

    private final Map<Integer, Object> values;

    private ValueSetBuilder(int size) {
        values = new HashMap<>(Math.max(size, 1));
    }

    public static ValueSetBuilder create() {
        return new ValueSetBuilder(0);
    }

    public static ValueSetBuilder create(int size) {
        return new ValueSetBuilder(size);
    }

    public ValueSetBuilder putInt(int key, int value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putLong(int key, long value) {
        values.put(key, value);
        return this;
    }

    public ValueSetBuilder putObject(int key, Object value) {
        values.put(key, value);
        return this;
    }

    public ValueSet build() {
        return new Values(new HashMap<>(values));
    }

    private static final class Values implements ValueSet {
        private final Map<Integer, Object> map;

        Values(Map<Integer, Object> map) {
            this.map = map;
        }

        @Override
        public int intValue(int key) {
            Object v = map.get(key);
            return v instanceof Number ? ((Number) v).intValue() : 0;
        }

        @Override
        public long longValue(int key) {
            Object v = map.get(key);
            return v instanceof Number ? ((Number) v).longValue() : 0L;
        }

        @Override
        public <T> T objectValue(int key, Class<T> type) {
            Object v = map.get(key);
            return type.isInstance(v) ? type.cast(v) : null;
        }
    }
}
