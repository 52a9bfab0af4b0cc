package core.lib.api.ad;

import app.bridge.api.base.AdListener;

/**
 * The ad callbacks under the name the home page uses.
 */
public class AdUnit extends AdListener {
}
