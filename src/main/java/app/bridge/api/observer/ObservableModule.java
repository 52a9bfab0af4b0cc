/*
 * Declares a module whose status is read through boolean queries (supported, enabled, visible,
 * debug, loaded, ready, available) and watched by registering java.util.Observer instances through
 * addObserver.
 */
package app.bridge.api.observer;

import java.util.Observer;

import app.bridge.api.registry.Module;

public interface ObservableModule extends Module {

    /**
     * 是否支持
     */
    boolean isSupported();

    /**
     * 观察者的class类型
     */
    Class<?> getObserverClass();

    /**
     * 信息是否启用
     */
    boolean isEnabled();

    /**
     * 是否可见
     */
    boolean isVisible();

    /**
     * 是否debug
     */
    boolean isDebug();

    /**
     * 是否加载完成
     */
    boolean isLoaded();

    /**
     * 是否准备完毕
     */
    boolean isReady();

    /**
     * 添加观察者
     */
    void addObserver(Observer observer);

    /** 云端状态是否已知 */
    boolean isAvailable();
}
