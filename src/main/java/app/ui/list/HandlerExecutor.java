/*
 * Adapts an Android Handler to Executor: each command is posted to the handler's queue and runs on
 * its thread.
 */
package app.ui.list;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {

  public final Handler handler;

  public HandlerExecutor(Handler handler) {
    this.handler = handler;
  }

  @Override
  public void execute(Runnable command) {
    handler.post(command);
  }

  public final Handler getHandler() {
    return handler;
  }
}
