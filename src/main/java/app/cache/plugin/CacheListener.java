/*
 * Callbacks for cache operations named by a numeric id; CacheBase passes each event to every
 * registered listener.
 */
package app.cache.plugin;

public interface CacheListener {
    // 通知开始操作
    void onStart(long id);

    // 通知开始操作，并携带cache key
    void onStartWithKey(long id, String cacheKey);

    // 通知更新操作
    void onUpdate(long id);

    // 报告错误情况
    void onError(long id, String errorMessage);

    // 更新进度信息
    void onProgress(long id, int percentage);

    // 报告范围变化情况
    void onRange(long id, long start, long end);

    // 通知操作结束
    void onEnd(long id);

    // 通知操作结束，并携带cache key
    void onEndWithKey(long id, String cacheKey);

    /**
     * Leaves every callback empty, so a subclass overrides only the events it needs.
     */
    class CacheListenerAdapter implements CacheListener {
        @Override
        public void onStart(long id) {

        }

        @Override
        public void onStartWithKey(long id, String cacheKey) {

        }

        @Override
        public void onUpdate(long id) {

        }

        @Override
        public void onError(long id, String error) {

        }

        @Override
        public void onProgress(long id, int progress) {

        }

        @Override
        public void onRange(long id, long start, long end) {

        }

        @Override
        public void onEnd(long id) {

        }

        @Override
        public void onEndWithKey(long id, String cacheKey) {

        }
    }
}
