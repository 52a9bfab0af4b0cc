/*
 * Declares the steps that attach and initialise an Application, with an enabled flag for context
 * setup and the app class to use.
 */
package app.bridge.api.config.info;

import android.app.Application;
import android.content.Context;

public interface ApplicationHooks {
    void attachApplication(Application application);

    Class<?> getAppClass();

    void initContext(Context context,boolean enabled);

    void initApplication(Application application);
}
