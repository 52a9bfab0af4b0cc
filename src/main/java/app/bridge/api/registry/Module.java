package app.bridge.api.registry;

import android.content.Context;

/**
 * 对外的模块化
 */
public interface Module {
    /**
     * 上下文初始化
     */
    void init(Context context);
}
