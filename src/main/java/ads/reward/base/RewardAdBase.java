/*
 * Holds the settings and state of one reward ad slot, which subclasses show through showAd.
 * Callers chain the setters, each of which returns this, to set the position id, unit id,
 * container, activity, size and preload flag before showing. mapPlatformCode and resolveKey turn
 * an integer platform code, and a key string under that code, into other values. A reward reaches
 * the Listener in callback through notifyRewarded, and setApi hands that same Listener an AdApi.
 * release takes the container's views out and drops the view and activity references but leaves
 * the other state as it is.
 */
package ads.reward.base;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.msdk.api.reward.RewardItem;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import app.autostart.util.Strings;
import app.bridge.api.base.AdListener;
import app.ads.mediation.reward.callback.Listener;
import app.ads.reward.api.AdApi;

public abstract class RewardAdBase {

    public String posId;
    /**
     * Set only through setClosed and read through isClosed; nothing in this class changes it on
     * its own.
     */
    public boolean closed;
    public Activity activity;

    public final boolean isLoaded() { return loaded; }
    /**
     * Set from outside through setLoaded, which unlike the other setters returns nothing and so
     * cannot be chained.
     */
    public boolean loaded;
    public final String getPosId() { return posId; }
    public final RewardAdBase setPosition(int p) { position = p; return this; }
    public final RewardAdBase setPosId(String id) { this.posId = id; return this; }
    public final RewardAdBase setClosed(boolean c) { closed = c; return this; }
    public final Activity getActivity() { return activity; }

    /**
     * Returns a boxed Integer so that any code not listed maps to null. Codes 2 and 6 both map to
     * 1. For example, 8 gives 6 and 3 gives null.
     */
    public final Integer mapPlatformCode(int code) {
        switch (code) {
            case 1: return 4;
            case 2: return 1;
            case 4: return 5;
            case 6: return 1;
            case 7: return 0;
            case 8: return 6;
            default:
                return null;
        }
    }

    // Each key is matched by its hash first and then confirmed with equals.
    public final String resolveKey(String rawKey, int code) {
        // A null rawKey stays null and reaches the switch below, where each known code returns
        // null for it.
        String key = rawKey;
        if (rawKey != null) {
            // Locale.ROOT keeps lowercasing the same on every device, so matching does not change
            // with the user's language settings.
            String normalized = rawKey.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(normalized, Strings.decode(""));
            key = normalized != null ? normalized : rawKey;
        }

        // The codes handled here are the same six keys that mapPlatformCode accepts, and any other
        // code returns null without looking at the key.
        switch (code) {
            case 1:
                if (key == null) return null;
                // Every code branch tests the same six hash values in the same order. Two strings
                // can share a hash, so the equals check is what decides a match, and a key that
                // fails it returns null instead of falling through to another case.
                switch (key.hashCode()) {
                    case -995541405: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 3432: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 87957: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 102199: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 119733: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 93498907: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    default: return null;
                }

            case 2:
                if (key == null) return null;
                switch (key.hashCode()) {
                    case -995541405: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 3432: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 87957: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 102199: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 119733: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 93498907: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    default: return null;
                }

            case 4:
                if (key == null) return null;
                switch (key.hashCode()) {
                    case -995541405: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 3432: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 87957: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 102199: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 119733: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 93498907: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    default: return null;
                }

            case 6:
                if (key == null) return null;
                switch (key.hashCode()) {
                    case -995541405: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 3432: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 87957: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 102199: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 119733: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 93498907: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    default: return null;
                }

            case 7:
                if (key == null) return null;
                switch (key.hashCode()) {
                    case -995541405: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 3432: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 87957: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 102199: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 119733: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 93498907: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    default: return null;
                }

            case 8:
                if (key == null) return null;
                switch (key.hashCode()) {
                    case -995541405: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 3432: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 87957: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 102199: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 119733: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    case 93498907: return key.equals(Strings.decode("")) ? Strings.decode("") : null;
                    default: return null;
                }

            default:
                return null;
        }
    }

    /**
     * Only checks that item is not null. None of its contents are passed on, because onRewarded
     * takes no arguments.
     */
    public final void notifyRewarded(RewardItem item) {
        Intrinsics.checkNotNullParameter(item, Strings.decode(""));
        // callback is public and can be set to null from outside, so it is read into a local once
        // and checked before use.
        Listener callback = this.callback;
        if (callback != null) callback.onRewarded();
    }

    /**
     * Stored and read back as is; nothing in this class uses it.
     */
    public int position;
    public ViewGroup container;
    public String unitId;
    /**
     * Starts as true, so a slot preloads unless setPreload(false) is called.
     */
    public boolean preload = true;

    public final RewardAdBase setContainer(ViewGroup c) { this.container = c; return this; }
    public final RewardAdBase setUnitId(String u) { this.unitId = u; return this; }
    public final RewardAdBase setActivity(Activity a) { this.activity = a; return this; }
    /**
     * Has no effect while callback is null. Otherwise each call passes the api to the current
     * Listener.
     */
    public final RewardAdBase setApi(AdApi api) { Listener callback = this.callback; if (callback != null) callback.attach(api); return this; }
    public final RewardAdBase setPreload(boolean p) { this.preload = p; return this; }
    public final Listener getCallback() { return callback; }
    /**
     * Created along with the object, so callback is non-null unless something sets this public
     * field to null.
     */
    public Listener callback = new Listener();
    public int size;
    public AdListener listener;
    public final RewardAdBase setSize(int s) { size = s; return this; }
    public final void setLoaded(boolean v) { loaded = v; }
    /**
     * Each concrete slot decides how to display its ad using the fields set above.
     */
    public abstract void showAd();

    // Getters
    public final int getPosition() { return position; }
    public final ViewGroup getContainer() { return container; }
    public final String getUnitId() { return unitId; }
    public final boolean isPreload() { return preload; }
    public final boolean isClosed() { return closed; }

    /**
     * Safe to call more than once, because the container is null-checked and both references are
     * simply set to null again.
     */
    public void release() {
        ViewGroup container = this.container;
        if (container != null) {
            // Takes out every child view, including views the ad did not add, before the reference
            // is dropped.
            container.removeAllViews();
        }
        // Clearing these fields means this object no longer holds the view tree or the Activity,
        // so a caller must set both again before the slot can be shown.
        this.container = null;
        activity = null;
    }
}
