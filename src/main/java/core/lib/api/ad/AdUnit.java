package core.lib.api.ad;

import app.bridge.api.base.AppUtils;

/**
 * The ad callbacks under the name the home page uses.
 */
public class AdUnit extends AppUtils {
}
