/*
 * Executor that runs commands on the main thread by posting to a Handler bound to the main Looper.
 */
package app.ui.list;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadExecutor extends HandlerExecutor {

  public MainThreadExecutor() {
    super(new Handler(Looper.getMainLooper()));
  }

  @Override
  public void execute(Runnable command) {
    getHandler().post(command);
  }
}
