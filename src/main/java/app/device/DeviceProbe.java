/*
 * Gathers device-environment signals as static checks: clock skew against a network time source,
 * mock location, SIM presence, charging state, ADB and a secure setting, screen size, monkey runs,
 * and matching certificates in a key store. Root, hook and emulator detection are handed to
 * separate checker classes. Most checks catch their own exceptions and fall back to false, so a
 * failing system service reads as a clean result. Server time, file content and the certificate
 * verdict are cached in public static fields on first use and reused afterwards. When DEBUG is
 * true, several checks first consult string overrides from AppContextHolder and log timings.
 */
package app.device;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.annotation.WorkerThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.util.Enumeration;

import sdk.env.core.AppContextHolder;
import app.security.detect.checks.root.EnvironmentChecker;
import app.security.detect.checks.root.RootChecker;
import app.security.detect.checks.root.ThrowableInspector;
import vendor.runtime.strings.config.paths.ObjectSink;
import vendor.runtime.strings.config.paths.StringDecoder;
import device.net.netinfo.NetworkTimeSource;
import app.autostart.util.Strings;

public class DeviceProbe {

    /**
     * Filled by getFileContent; an empty or null value makes the next call read the file again.
     */
    public static String cachedFileContent;
    /**
     * Milliseconds, set by fetchServerTime; 0 means "not fetched yet", so a parsed value of 0 is
     * never treated as cached.
     */
    public static long cachedServerTimeMillis = 0;

    /**
     * Gates every override, log and stack-trace branch below; with false they are all skipped and
     * only the real checks run.
     */
    public static final Boolean DEBUG = false;

    /**
     * Does a blocking network time fetch, hence the worker-thread requirement. Any failure returns
     * false, so unreachable time reads as "not skewed".
     */
    @WorkerThread
    public static boolean isClockSkewed() {
        // Timing only starts when DEBUG is on; otherwise 0 is stored and never read.
        final long startTime = DEBUG.booleanValue() ? System.currentTimeMillis() : 0L;
        boolean result;
        long serverTime;
        try {
            serverTime = NetworkTimeSource.getNetworkTime();
        } catch (Exception e) {
            if (DEBUG) {
                Log.v(Strings.decode(""), "", e);
            }
            return false;
        }
        // A zero server time is treated like a failed fetch rather than compared, which would
        // otherwise report a huge skew.
        if (serverTime == 0) {
            return false;
        }
        long localTime = System.currentTimeMillis();
        long diff = Math.abs(localTime - serverTime);
        // The threshold is 300,000 ms, checked in both directions by the absolute value. Example:
        // local 1,000,000 and server 1,400,000 give 400,000 > 300,000, so skewed; exactly 300,000
        // is not.
        result = diff > 5 * 60 * 1000L;
        if (DEBUG) {
            long endTime = System.currentTimeMillis();
            Log.v(Strings.decode(""), Strings.decode("") + result + Strings.decode("") + (endTime - startTime));
        }
        return result;
    }

    public static boolean isMockLocationEnabled() {
        // In debug builds a stored override value can force the result
        if (DEBUG) {
            // The override is compared against two decoded strings, one forcing true and one
            // forcing false; any other non-empty value falls through to the real setting.
            String mockLocationEnabled = AppContextHolder.getDebugOverrides().getValue(Strings.decode(""));
            if (!TextUtils.isEmpty(mockLocationEnabled)) {
                if (mockLocationEnabled.equals(Strings.decode(""))) {
                    return true;
                }
                if (mockLocationEnabled.equals(Strings.decode(""))) {
                    return false;
                }
            }
        }
        boolean isEnabled = false;
        try {
            // Reads a secure setting with default 0, so an absent setting counts as disabled; any
            // nonzero value counts as enabled.
            int mock = Settings.Secure.getInt(AppContextHolder.getContext().getContentResolver(), Strings.decode(""), 0);
            isEnabled = mock != 0;
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + isEnabled);
        }
        return isEnabled;
    }

    /**
     * 判断是否有手机卡
     */
    public static boolean isSimAbsent() {
        if (DEBUG) {
            // Same override pattern as the mock-location check: one decoded value forces true,
            // another false, anything else is ignored.
            String simAbsent = AppContextHolder.getDebugOverrides().getValue(Strings.decode(""));
            if (!TextUtils.isEmpty(simAbsent)) {
                if (simAbsent.equals(Strings.decode(""))) {
                    return true;
                }
                if (simAbsent.equals(Strings.decode(""))) {
                    return false;
                }
            }
        }
        boolean isAbsent = false;
        try {
            // If the service lookup returns null, getSimState throws inside the try and the result
            // stays false, meaning "SIM present".
            TelephonyManager telephonyManager = (TelephonyManager) AppContextHolder.getContext().getSystemService(Strings.decode(""));
            int simState = telephonyManager.getSimState();
            // Only SIM_STATE_ABSENT counts as absent; unknown, locked or not-ready states are
            // reported as present.
            isAbsent = simState == TelephonyManager.SIM_STATE_ABSENT;
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + isAbsent);
        }
        return isAbsent;
    }

    public static boolean isCharging() {
        if (DEBUG) {
            String isCharging = AppContextHolder.getDebugOverrides().getValue(Strings.decode(""));
            if (!TextUtils.isEmpty(isCharging)) {
                if (isCharging.equals(Strings.decode(""))) {
                    return true;
                }
                if (isCharging.equals(Strings.decode(""))) {
                    return false;
                }
            }
        }
        boolean isCharging = false;
        try {
            // With a null receiver, registerReceiver returns the current sticky intent for the
            // filter, or null; a null intent throws on the next line and yields false.
            Intent batteryStatus = AppContextHolder.getContext().registerReceiver(null,
                    new IntentFilter(Strings.decode("")));
            // The default of -1 matches no status constant, so a missing extra reads as not
            // charging.
            int status = batteryStatus.getIntExtra(Strings.decode(""), -1);
            // A full battery also counts as charging, since it implies external power is still
            // attached.
            isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + isCharging);
        }
        return isCharging;
    }

    /**
     * Unlike the neighbouring checks this one has no debug override; it reads a global setting
     * with default 0, so a missing setting means disabled.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isAdbEnabled() {
        boolean isEnabled = false;
        try {
            ContentResolver cr = AppContextHolder.getContext().getContentResolver();
            isEnabled = Settings.Global.getInt(cr, Strings.decode(""), 0) != 0;
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + isEnabled);
        }
        return isEnabled;
    }

    public static boolean isUnknownSourcesAllowed() {
        if (DEBUG) {
            String unknownSourcesAllowed = AppContextHolder.getDebugOverrides().getValue(Strings.decode(""));
            if (!TextUtils.isEmpty(unknownSourcesAllowed)) {
                if (unknownSourcesAllowed.equals(Strings.decode(""))) {
                    return true;
                }
                if (unknownSourcesAllowed.equals(Strings.decode(""))) {
                    return false;
                }
            }
        }
        boolean isAllowed = false;
        try {
            ContentResolver cr = AppContextHolder.getContext().getContentResolver();
            // The setting name is decoded first and passed on; the value counts as allowed when it
            // is nonzero.
            String secureString = Strings.decode("");
            int value = Settings.Secure.getInt(cr, secureString, 0);
            isAllowed = value != 0;
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + isAllowed);
        }
        return isAllowed;
    }

    public static boolean isRootedDevice(Context context) {
        final long startTime = DEBUG.booleanValue() ? System.currentTimeMillis() : 0L;
        // A fresh RootChecker is built per call, so nothing is cached and every call repeats the
        // full check.
        RootChecker rootChecker = new RootChecker();
        boolean result = rootChecker.isDeviceRooted(context);

        if (DEBUG) {
            long endTime = System.currentTimeMillis();
            Log.v(Strings.decode(""), Strings.decode("") + result + Strings.decode("") + (endTime - startTime));
        }
        return result;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isCameraMissing(Context context) {
        // A null context gives false ("camera present") after handing a decoded string to
        // ObjectSink.discardFirst.
        if (context == null) {
            ObjectSink.discardFirst(Strings.decode(""));
            return false;
        }

        final long startTime = DEBUG ? System.currentTimeMillis() : 0L;
        try {
            // A camera counts as present only when the system feature is declared and at least one
            // camera id exists; missing either one returns true.
            boolean hasFeature = context.getPackageManager().hasSystemFeature(Strings.decode(""));
            CameraManager cameraManager = (CameraManager) context.getSystemService(Strings.decode(""));
            String[] cameraIds = cameraManager.getCameraIdList();
            boolean hasHardware = cameraIds.length >= 1;
            if (hasFeature && hasHardware) {
                if (DEBUG) {
                    long endTime = System.currentTimeMillis();
                    Log.v(Strings.decode(""), Strings.decode("") + (endTime - startTime));
                }
                return false;
            }

            if (DEBUG) {
                long endTime = System.currentTimeMillis();
                Log.v(Strings.decode(""), Strings.decode("") + (endTime - startTime));
            }
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isLargeScreen() {
        int screenLayout = AppContextHolder.getContext().getResources().getConfiguration().screenLayout;
        // The mask isolates the size bits, so the large and xlarge size classes pass while small,
        // normal and undefined fail.
        boolean isLargeScreen = (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (DEBUG) Log.v(Strings.decode(""), Strings.decode("") + isLargeScreen);
        return isLargeScreen;
    }

    public static boolean isMonkeyTest() {
        final long startTime = DEBUG.booleanValue() ? System.currentTimeMillis() : 0L;
        // Asks ActivityManager whether the UI is being driven by the monkey test tool; no caching
        // is done.
        boolean result = ActivityManager.isUserAMonkey();
        if (DEBUG) {
            long endTime = System.currentTimeMillis();
            Log.v(Strings.decode(""), Strings.decode("") + result + Strings.decode("") + (endTime - startTime));
        }
        return result;
    }

    public static long fetchServerTime() {
        // A nonzero cache short-circuits; the decode-and-parse below runs again on each call until
        // it succeeds.
        if (cachedServerTimeMillis != 0) {
            if (DEBUG) Log.d(Strings.decode(""), Strings.decode("") + cachedServerTimeMillis);
            return cachedServerTimeMillis;
        }
        long startTime = System.currentTimeMillis();
        StringDecoder decoder = StringDecoder.getInstance();
        String encoded = Strings.decode("");
        // The decoded text must be a plain decimal number of seconds. A parse failure is caught,
        // the cache stays 0, and 0 is returned.
        String decoded = decoder.decode(encoded);
        try {
            // Example: "1200" parses to 1200, stored as 1,200,000 ms. The multiply is unchecked,
            // so a very large value would wrap silently.
            long timestamp = Long.parseLong(decoded);
            // value is in seconds, cache it in milliseconds
            cachedServerTimeMillis = timestamp * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + cachedServerTimeMillis);
            Log.d(Strings.decode(""), Strings.decode("") + (System.currentTimeMillis() - startTime));
        }
        return cachedServerTimeMillis;
    }

    public static String getFileContent() {
        // Only non-empty content is reused; an unreadable or empty file leaves the cache empty, so
        // the next call tries again.
        if (!TextUtils.isEmpty(cachedFileContent)) {
            if (DEBUG) Log.d(Strings.decode(""), Strings.decode("") + cachedFileContent);
            return cachedFileContent;
        }

        long startTime = System.currentTimeMillis();
        StringBuilder fullContent = new StringBuilder();
        String path = Strings.decode("");
        File file = new File(path);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String line;
            // Lines are appended without separators, so the line breaks are dropped from the
            // cached text.
            while ((line = reader.readLine()) != null) {
                fullContent.append(line);
            }
        } catch (Exception e) {
            if (DEBUG) e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Partial content read before an exception is still cached, since the builder keeps what
        // it has appended.
        cachedFileContent = fullContent.toString();
        if (DEBUG) {
            Log.d(Strings.decode(""), Strings.decode("") + cachedFileContent);
            Log.d(Strings.decode(""), Strings.decode("") + (System.currentTimeMillis() - startTime));
        }
        return cachedFileContent;
    }

    /**
     * Verdict of the last certificate scan; only meaningful once certScanDone is true.
     */
    public static boolean certSuspicious = false;
    /**
     * Set before the scan starts, so a scan that throws is never retried and its false verdict
     * sticks.
     */
    public static boolean certScanDone = false;

    public static boolean hasSuspiciousCertificate() {
        if (DEBUG) {
            String userCertificate = AppContextHolder.getDebugOverrides().getValue(Strings.decode(""));
            if (!TextUtils.isEmpty(userCertificate)) {
                if (userCertificate.equals(Strings.decode(""))) {
                    return true;
                }
                if (userCertificate.equals(Strings.decode(""))) {
                    return false;
                }
            }
        }
        // Debug overrides are checked before the cache, so they win even after a scan has run.
        if (certScanDone) return certSuspicious;
        certScanDone = true;
        final String[] definedCerts = {
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode(""),
                Strings.decode("")
        };
        try {
            KeyStore keyStore = KeyStore.getInstance(Strings.decode(""));
            // Loading with null stream and password is how provider-backed Android key stores are
            // opened.
            keyStore.load(null, null);
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                // Only aliases with the decoded prefix are examined; for each one, its subject and
                // issuer names are searched for every decoded marker string.
                if (alias.startsWith(Strings.decode(""))) {
                    X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
                    String subjectDN = cert.getSubjectDN().toString();
                    String issuerDN = cert.getIssuerDN().getName();
                    for (String definedCert : definedCerts) {
                        if (subjectDN.contains(definedCert) || issuerDN.contains(definedCert)) {
                            if (DEBUG) {
                                Log.d(Strings.decode(""), Strings.decode("") + subjectDN + Strings.decode("") + issuerDN);
                                Log.d(Strings.decode(""), Strings.decode("") + definedCert);
                            }
                            // The first match caches true and stops the scan; later aliases and
                            // markers are not checked.
                            certSuspicious = true;
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (DEBUG) e.printStackTrace();
        }
        if (DEBUG) Log.d(Strings.decode(""), Strings.decode("") + certSuspicious);
        return certSuspicious;
    }

    public static boolean hasHookInStack(Throwable throwable) {
        final long startTime = DEBUG.booleanValue() ? System.currentTimeMillis() : 0L;
        ThrowableInspector inspector = new ThrowableInspector(throwable);
        // Builds a new inspector around the given throwable and reports whether it finds a
        // framework; nothing is cached.
        boolean result = inspector.isFrameworkDetected();
        if (DEBUG) {
            long endTime = System.currentTimeMillis();
            Log.v(Strings.decode(""), Strings.decode("") + result + Strings.decode("") + (endTime - startTime));
        }
        return result;
    }

    public static boolean isEmulator(Context context) {
        final long startTime = DEBUG.booleanValue() ? System.currentTimeMillis() : 0L;
        EnvironmentChecker checker = new EnvironmentChecker(context);
        // A new EnvironmentChecker is built on every call, so repeated calls repeat the full
        // check.
        boolean result = checker.isEnvironmentSuspicious();
        if (DEBUG) {
            long endTime = System.currentTimeMillis();
            Log.v(Strings.decode(""), Strings.decode("") + result + Strings.decode("") + (endTime - startTime));
        }
        return result;
    }
}
