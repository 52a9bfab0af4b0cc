/*
 * Tap debounce that reports whether the previous call came less than one second earlier. Every
 * caller shares one static timestamp.
 */
package app.ui.common;

/**
 * 快速点击防抖动工具类
 */
public class FastClickGuard {
    public static long lastClickTime;
    private static final long DOUBLE_CLICK_TIME = 1000L;

    /**
     * 判断是否双击了某一个点击事件
     *
     * @return 是否双击
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();

        boolean intervalElapsed = (currentTime - lastClickTime) >= DOUBLE_CLICK_TIME;

        // Stored even when the tap is rejected, so taps every 600 ms (0, 600, 1200) give false,
        // true, true, as each gap is measured from the last tap.
        lastClickTime = currentTime;

        return !intervalElapsed;
    }
}
