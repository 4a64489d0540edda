package app.task.registry;

import android.support.util.TB6U4N8Xq;

import java.util.HashMap;
import java.util.Map;

/**
 * 按类型获取实例的服务定位器
 */
public abstract class ServiceLocator {

    static {
        TB6U4N8Xq.classes2Init0(488);
    }

    public static native <E extends ServiceLocator> ServiceLocator getInstance(Class<E> cls);


    public static final class InstanceMap {
        public static Map<Class<? extends ServiceLocator>, ServiceLocator> instances = new HashMap<>();

        public static Map getInstances() {
            return instances;
        }
    }

}
