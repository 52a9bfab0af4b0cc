package app.bridge.api.registry;

/**
 * 服务定位器，通过此单例获取所需获得的module
 */
public final class ServiceLocator {
    public static final ServiceLocator instance;

    public final <T extends Module> T getService(Class<T> clazz) {
        return ServiceManager.instance.getService(clazz);
    }

    static {
        ServiceLocator locator = new ServiceLocator();
        instance = locator;
    }
}
