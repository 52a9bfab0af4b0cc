/*
 * Holds an immutable CameraConfig and int code. equals, hashCode and toString are all built from
 * both fields, so two instances with an equal config and the same code compare equal.
 */
package app.bridge.api.image;

import com.weldeza.bridge.home.CameraConfig;

import app.autostart.util.Strings;
import kotlin.jvm.internal.Intrinsics;

/** 用于在内部viewModel传递配置信息 **/
public final class ResultLaunchInfo {

    public final int code;

    public final CameraConfig config;

    @SuppressWarnings("unused")
    public final int getCode() {
        return code;
    }

    /**
     * A null config throws NullPointerException here, which also keeps hashCode from failing on
     * this.config later.
     */
    public ResultLaunchInfo(CameraConfig config, int code) {
        Intrinsics.checkNotNullParameter(config, Strings.decode(""));
        this.config = config;
        this.code = code;
    }

    public final CameraConfig getConfig() {
        return config;
    }

    /**
     * Returns the same object as getConfig.
     */
    public final CameraConfig getCameraConfig() {
        return config;
    }

    /**
     * Returns true at once for the same reference. Otherwise both the config and the code must
     * match.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResultLaunchInfo) {
                ResultLaunchInfo that = (ResultLaunchInfo) other;
                if (Intrinsics.areEqual(this.config, that.config)) {
                    return this.code == that.code;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Example: a config hash of 2 and code 5 give 2 * 31 + 5 = 67. It uses the same two fields
        // as equals.
        return this.config.hashCode() * 31 + this.code;
    }

    public String toString() {
        StringBuilder builder = (new StringBuilder()).append(Strings.decode("")).append(this.config).append(Strings.decode("")).append(this.code).append(')');
        return builder.toString();
    }

}
