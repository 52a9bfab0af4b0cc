/*
 * Listens for named events from AppContextHolder and, when the name matches one decoded constant,
 * posts empty message 3 to PatchManager's handler.
 */
package app.analytics.events;

import sdk.env.core.AppContextHolder;
import app.autostart.util.Strings;

public final class EventReceiver implements AppContextHolder.EventListener {
    
    @Override
    public final void onEvent(String name) {
        if (Strings.decode(
                "").equals(name)) {
            PatchManager.getInstance().handler.sendEmptyMessage(3);
        }
    }
    
}
