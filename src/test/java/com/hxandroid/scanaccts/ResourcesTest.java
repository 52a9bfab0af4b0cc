/*
 * Checks that two androidx lifecycle ids resolve to their own entry names in the built resources,
 * and that app_name reads "Security".
 */
package com.hxandroid.scanaccts;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The build's resources: ids that the code names keep their values in the linked apk. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsResolveToTheirNames() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // A mismatch would show that the id constant and the linked resources disagree.
        assertEquals("view_tree_lifecycle_owner",
                res.getResourceEntryName(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner));
        assertEquals("view_tree_view_model_store_owner",
                res.getResourceEntryName(androidx.lifecycle.viewmodel.savedstate.R.id.view_tree_view_model_store_owner));
        assertEquals("Security", res.getString(R.string.app_name));
    }
}
