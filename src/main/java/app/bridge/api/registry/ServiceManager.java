package app.bridge.api.registry;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 模块管理
 */
public final class ServiceManager {
    public static final ServiceManager instance = new ServiceManager();

    //模块map 自定义类名为key
    public static HashMap<String, Module> services = new HashMap<>();

    public final <T extends Module> void register(String serviceName, T t) {
        services.put(serviceName, (Module)t);
    }

    public final <T extends Module> T getService(Class<T> clazz) {
        Object service = services.get(clazz.getName());
        return ((T)service);
    }

    public final void initServices(Context context, List<? extends Module> modules) {
        Iterator iterator = modules.iterator();

        while(iterator.hasNext()) {
            Object elem = iterator.next();
            ((Module)elem).init(context);
        }

    }
}
