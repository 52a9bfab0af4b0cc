/*
 * Pins the rules of BundleValidator.checkBundle. Some codes are refused outright, and 61 keys are
 * refused even under an accepted code. Long string values are shortened in place except under one
 * code. A key of 61 characters throws instead of returning false.
 */
package app.bundle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import sdk.env.core.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class BundleLimitsTest {
    /**
     * Two thousand 'x' characters, far longer than the length values are cut to.
     */
    private static final String LONG = new String(new char[2000]).replace('\0', 'x');

    @Before
    public void init() {
    }

    @Test
    public void codesAndKeyCountAreChecked() {
        assertFalse(BundleValidator.checkBundle(84040820, new Bundle()));
        assertFalse(BundleValidator.checkBundle(-3, new Bundle()));
        Bundle many = new Bundle();
        // Sixty-one keys under the code that accepts an empty bundle are still refused.
        for (int i = 0; i < 61; i++) many.putString("k" + i, "v");
        assertFalse(BundleValidator.checkBundle(84040821, many));
        assertTrue(BundleValidator.checkBundle(84040821, new Bundle()));
    }

    @Test
    public void longValuesAreCutExceptForTheBigCode() {
        Bundle small = new Bundle();
        small.putString("text", LONG);
        BundleValidator.checkBundle(84040821, small);
        // Worked example: the 2000-character value becomes its first 50 characters followed by
        // "2000", 54 characters in all, and it is written back into the same bundle.
        assertEquals(LONG.substring(0, 50) + 2000, small.getString("text"));
        Bundle big = new Bundle();
        big.putString("text", LONG);
        // Under 84047221 the long value is left whole.
        BundleValidator.checkBundle(84047221, big);
        assertEquals(LONG, big.getString("text"));
    }

    @Test(expected = RuntimeException.class)
    public void keyLongerThan60Throws() {
        Bundle b = new Bundle();
        // A 61-character key makes checkBundle throw a RuntimeException.
        b.putString(new String(new char[61]).replace('\0', 'k'), "v");
        BundleValidator.checkBundle(84040821, b);
    }
}
