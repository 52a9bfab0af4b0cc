/*
 * Declares a camera page module that is reached through the service registry. It opens and closes
 * the page, reports whether the page is showing, and names the activity class for each result
 * kind.
 */
package app.bridge.api.image;

import android.content.Context;

import com.weldeza.bridge.home.CameraConfig;

import app.autostart.util.Strings;
import app.bridge.api.registry.Module;

public interface CameraModule extends Module {

    /** 启动页面 **/
    void launch(Context context, CameraConfig config, String tag);

    /** 关闭页面 **/
    void finish();

    /** 获取AI识别结果页面 **/
    Class<?> getAiPage();

    Class<?> getCommonPage();

    Class<?> getDefaultPage();
    /** 是否正在显示 **/
    boolean isShowing();

    Class<?> getWordPage();

    Class<?> getSignPage();

    final class Defaults {

        /**
         * Bit 4 of i marks tag as omitted and swaps in the default tag, and a non-null o throws
         * before anything launches. Example: i = 4 replaces the caller's tag, while i = 0 or 2
         * keeps it.
         */
        public static void launch(CameraModule instance, Context context, CameraConfig config, String tag, int i, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(Strings.decode(""));
            }
            if ((i & 4) != 0)
                tag = Strings.decode("");

            instance.launch(context, config, tag);
        }
    }

}
