package app.autostart.analytics;

import android.os.Bundle;

import app.autostart.util.Strings;
import bridge.runtime.internal.Checks;

/**
 * Static entry points that turn analytics fields into a Bundle and hand it, with an integer event
 * code, to EventBridge.instance; each builder has a companion overload taking a bitmask that nulls
 * chosen arguments before delegating.
 */
public final class EventTracker {

    static {
        // Runs once when the class is initialized, so this call happens before any logging method
        // below can run.
        Strings.decode("");
    }
    /**
     * Single exit point for every builder here: the bundle and code are passed unchanged to the
     * shared EventBridge instance, so any routing change made here affects all three event
     * families.
     */
    public static final void logBundle(int eventCode, Bundle bundle) {
        EventBridge.instance.track(eventCode, bundle);
    }
    /**
     * Shortcut for logEvent when only category and subAction are known; all other fields are left
     * out of the bundle.
     */
    public static final void logSimpleEvent(
        String category,
        String subAction
    ) {
        // The category is checked before delegation, so the masked overload and logEvent see it
        // already checked.
        Checks.checkNotNull(category, Strings.decode(""));
        // Mask 4092 is 0xFFC, which sets bits 2 through 11; bit 1 (0b10) is clear, so subAction
        // survives as subCategory while cartId through remainingTime are forced to null and never
        // reach the bundle.
        EventTracker.logEvent(category, subAction, null, null, null, null, null, null, null, null, null, null, 4092, null);
    }
    /**
     * Builds one bundle from up to twelve fields and sends it under code 67240565; category is
     * always stored, and each other field is stored only when non-null, so absent values produce
     * no key at all rather than a null entry.
     */
    public static final void logEvent(
        String category,
        String subCategory,
        String cartId,
        String offerId,
        String validationStatus,
        String geoAction,
        Long awsUserId,
        String cartStage,
        String subscriptionId,
        Long daysUntilExpiry,
        String modalSection,
        Long remainingTime
    ) {
        Checks.checkNotNull(category, Strings.decode(""));
        // A fresh bundle per call keeps values from one event out of the next.
        Bundle bundle = new Bundle();
        // Category is stored unconditionally, unlike the optional fields that follow.
        bundle.putString(Strings.decode(""), category);
        if (subCategory != null) {
            bundle.putString(Strings.decode(""), subCategory);
        }
        if (cartId != null) {
            bundle.putString(Strings.decode(""), cartId);
        }
        if (offerId != null) {
            bundle.putString(Strings.decode(""), offerId);
        }
        if (validationStatus != null) {
            bundle.putString(Strings.decode(""), validationStatus);
        }
        if (geoAction != null) {
            bundle.putString(Strings.decode(""), geoAction);
        }
        // The Long is unboxed by putLong; the null check above is what keeps this from failing on
        // a missing value.
        if (awsUserId != null) {
            bundle.putLong(Strings.decode(""), awsUserId);
        }
        if (cartStage != null) {
            bundle.putString(Strings.decode(""), cartStage);
        }
        if (subscriptionId != null) {
            bundle.putString(Strings.decode(""), subscriptionId);
        }
        if (daysUntilExpiry != null) {
            bundle.putLong(Strings.decode(""), daysUntilExpiry);
        }
        if (modalSection != null) {
            bundle.putString(Strings.decode(""), modalSection);
        }
        if (remainingTime != null) {
            bundle.putLong(Strings.decode(""), remainingTime);
        }
        // The event code is fixed for this family; logDetailedEvent and logExtendedEvent use their
        // own codes with the same logBundle path.
        EventTracker.logBundle(67240565, bundle);
    }
    // Each set bit in mask (from bit 1 up) replaces the matching parameter with null.
    public static void logEvent(String category, String subCategory, String cartId, String offerId, String validationStatus, String geoAction, Long awsUserId, String cartStage, String subscriptionId, Long daysUntilExpiry, String modalSection, Long remainingTime, int mask, Object object) {
        // Category has no bit and always passes through; bit 1 maps to the second parameter and
        // each later parameter takes the next power of two, ending at 0x800 for the twelfth.
        // Example: mask 0x44 nulls cartId (4) and awsUserId (0x40).
        subCategory = (mask & 0b10) != 0 ? null : subCategory;
        cartId = (mask & 4) != 0 ? null : cartId;
        offerId = (mask & 8) != 0 ? null : offerId;
        validationStatus = (mask & 0x10) != 0 ? null : validationStatus;
        geoAction = (mask & 0x20) != 0 ? null : geoAction;
        awsUserId = (mask & 0x40) != 0 ? null : awsUserId;
        cartStage = (mask & 0x80) != 0 ? null : cartStage;
        subscriptionId = (mask & 0x100) != 0 ? null : subscriptionId;
        daysUntilExpiry = (mask & 0x200) != 0 ? null : daysUntilExpiry;
        modalSection = (mask & 0x400) != 0 ? null : modalSection;
        remainingTime = (mask & 0x800) != 0 ? null : remainingTime;
        // After masking, the twelve-argument logEvent applies the usual rule that null fields are
        // omitted from the bundle.
        EventTracker.logEvent(category, subCategory, cartId, offerId, validationStatus, geoAction, awsUserId, cartStage, subscriptionId, daysUntilExpiry, modalSection, remainingTime);
    }
    /**
     * Builds an eighteen-field bundle sent under code 67262581; unlike logEvent, a missing or
     * empty category makes the call return quietly instead of going through Checks, so callers get
     * no signal that nothing was logged.
     */
    public static final void logDetailedEvent(
        String category,
        String subCategory,
        String eventType,
        String actionType,
        String screenName,
        String userSegment,
        String promotionId,
        String campaignId,
        String deviceType,
        String platform,
        String appVersion,
        String locale,
        Integer elapsedTime,
        String imageUrl,
        String rawEvent,
        String dumpFingerprint,
        String detailsPayload,
        Long lostRegionId
    ) {
        // The null test comes first so that TextChecks.isEmpty is only reached with a non-null
        // category.
        boolean isBlankCategory = category == null || bridge.text.TextChecks.isEmpty(category);
        // Returning here means no bundle is created and logBundle is never called for this event.
        if (isBlankCategory || category.length() == 0) return;
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), category);
        if (subCategory != null) {
            bundle.putString(Strings.decode(""), subCategory);
        }
        if (eventType != null) {
            bundle.putString(Strings.decode(""), eventType);
        }
        if (actionType != null) {
            bundle.putString(Strings.decode(""), actionType);
        }
        if (screenName != null) {
            bundle.putString(Strings.decode(""), screenName);
        }
        if (userSegment != null) {
            bundle.putString(Strings.decode(""), userSegment);
        }
        if (promotionId != null) {
            bundle.putString(Strings.decode(""), promotionId);
        }
        if (campaignId != null) {
            bundle.putString(Strings.decode(""), campaignId);
        }
        if (deviceType != null) {
            bundle.putString(Strings.decode(""), deviceType);
        }
        if (platform != null) {
            bundle.putString(Strings.decode(""), platform);
        }
        if (appVersion != null) {
            bundle.putString(Strings.decode(""), appVersion);
        }
        if (locale != null) {
            bundle.putString(Strings.decode(""), locale);
        }
        if (elapsedTime != null) {
            // elapsedTime is stored as an int here; logExtendedEvent takes a String with the same
            // name and stores it with putString, so readers of the two events must not expect the
            // same type.
            bundle.putInt(Strings.decode(""), elapsedTime);
        }
        if (imageUrl != null) {
            bundle.putString(Strings.decode(""), imageUrl);
        }
        if (rawEvent != null) {
            bundle.putString(Strings.decode(""), rawEvent);
        }
        if (dumpFingerprint != null) {
            bundle.putString(Strings.decode(""), dumpFingerprint);
        }
        if (detailsPayload != null) {
            bundle.putString(Strings.decode(""), detailsPayload);
        }
        if (lostRegionId != null) {
            // lostRegionId is the only long field in this event; it is unboxed after its null
            // check.
            bundle.putLong(Strings.decode(""), lostRegionId);
        }
        // All fields that passed their null checks go out together in one bundle under this
        // family's code.
        EventTracker.logBundle(67262581, bundle);
    }
    // Each set bit in mask (from bit 1 up) replaces the matching parameter with null.
    public static void logDetailedEvent(String category, String subCategory, String eventType, String actionType, String screenName, String userSegment, String promotionId, String campaignId, String deviceType, String platform, String appVersion, String locale, Integer elapsedTime, String imageUrl, String rawEvent, String dumpFingerprint, String detailsPayload, Long lostRegionId, int mask, Object object) {
        // Same bit layout as the logEvent overload but across seventeen optional parameters, from
        // 0b10 for subCategory up to 0x20000 for lostRegionId. Example: mask 0x3000 sets 0x1000
        // and 0x2000, dropping elapsedTime and imageUrl; category is never masked, so the
        // blank-category early return still applies.
        subCategory = (mask & 0b10) != 0 ? null : subCategory;
        eventType = (mask & 4) != 0 ? null : eventType;
        actionType = (mask & 8) != 0 ? null : actionType;
        screenName = (mask & 0x10) != 0 ? null : screenName;
        userSegment = (mask & 0x20) != 0 ? null : userSegment;
        promotionId = (mask & 0x40) != 0 ? null : promotionId;
        campaignId = (mask & 0x80) != 0 ? null : campaignId;
        deviceType = (mask & 0x100) != 0 ? null : deviceType;
        platform = (mask & 0x200) != 0 ? null : platform;
        appVersion = (mask & 0x400) != 0 ? null : appVersion;
        locale = (mask & 0x800) != 0 ? null : locale;
        elapsedTime = (mask & 0x1000) != 0 ? null : elapsedTime;
        imageUrl = (mask & 0x2000) != 0 ? null : imageUrl;
        rawEvent = (mask & 0x4000) != 0 ? null : rawEvent;
        dumpFingerprint = (mask & 0x8000) != 0 ? null : dumpFingerprint;
        detailsPayload = (mask & 0x10000) != 0 ? null : detailsPayload;
        lostRegionId = (mask & 0x20000) != 0 ? null : lostRegionId;
        // Delegates with the possibly-nulled values; the eighteen-argument method then decides
        // which keys are written.
        EventTracker.logDetailedEvent(category, subCategory, eventType, actionType, screenName, userSegment, promotionId, campaignId, deviceType, platform, appVersion, locale, elapsedTime, imageUrl, rawEvent, dumpFingerprint, detailsPayload, lostRegionId);
    }
    /**
     * Builds a fifteen-field bundle sent under code 67244405; the leading campaignId is the
     * required field here and is always stored, while category moves to an optional slot between
     * userSegment and promotionId.
     */
    public static final void logExtendedEvent(
        String campaignId,
        String subCategory,
        String eventType,
        String actionType,
        String screenName,
        String userSegment,
        String category,
        String promotionId,
        String deviceType,
        String platform,
        String appVersion,
        String locale,
        String elapsedTime,
        String imageUrl,
        Long lostRegionId
    ) {
        // campaignId, not category, is the value checked, since it is the one field written
        // without a null test.
        Checks.checkNotNull(campaignId, Strings.decode(""));
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), campaignId);
        if (subCategory != null) {
            bundle.putString(Strings.decode(""), subCategory);
        }
        if (eventType != null) {
            bundle.putString(Strings.decode(""), eventType);
        }
        if (actionType != null) {
            bundle.putString(Strings.decode(""), actionType);
        }
        if (screenName != null) {
            bundle.putString(Strings.decode(""), screenName);
        }
        if (userSegment != null) {
            bundle.putString(Strings.decode(""), userSegment);
        }
        if (promotionId != null) {
            bundle.putString(Strings.decode(""), promotionId);
        }
        if (category != null) {
            bundle.putString(Strings.decode(""), category);
        }
        if (deviceType != null) {
            bundle.putString(Strings.decode(""), deviceType);
        }
        if (platform != null) {
            bundle.putString(Strings.decode(""), platform);
        }
        if (appVersion != null) {
            bundle.putString(Strings.decode(""), appVersion);
        }
        if (locale != null) {
            bundle.putString(Strings.decode(""), locale);
        }
        // This elapsedTime is a String and goes into the bundle with putString.
        if (elapsedTime != null) {
            bundle.putString(Strings.decode(""), elapsedTime);
        }
        if (imageUrl != null) {
            bundle.putString(Strings.decode(""), imageUrl);
        }
        if (lostRegionId != null) {
            bundle.putLong(Strings.decode(""), lostRegionId);
        }
        // Sent through the same logBundle path as the other families, differing only in its code
        // and keys.
        EventTracker.logBundle(67244405, bundle);
    }
    // Each set bit in mask (from bit 1 up) replaces the matching parameter with null.
    public static void logExtendedEvent(String campaignId, String subCategory, String eventType, String actionType, String screenName, String userSegment, String category, String promotionId, String deviceType, String platform, String appVersion, String locale, String elapsedTime, String imageUrl, Long lostRegionId, int mask, Object object) {
        // Bits run from 0b10 for subCategory to 0x4000 for lostRegionId; campaignId has no bit.
        // Since category sits in the seventh slot it is controlled by 0x40, so a mask written for
        // logEvent's layout would null a different field here.
        subCategory = (mask & 0b10) != 0 ? null : subCategory;
        eventType = (mask & 4) != 0 ? null : eventType;
        actionType = (mask & 8) != 0 ? null : actionType;
        screenName = (mask & 0x10) != 0 ? null : screenName;
        userSegment = (mask & 0x20) != 0 ? null : userSegment;
        category = (mask & 0x40) != 0 ? null : category;
        promotionId = (mask & 0x80) != 0 ? null : promotionId;
        deviceType = (mask & 0x100) != 0 ? null : deviceType;
        platform = (mask & 0x200) != 0 ? null : platform;
        appVersion = (mask & 0x400) != 0 ? null : appVersion;
        locale = (mask & 0x800) != 0 ? null : locale;
        elapsedTime = (mask & 0x1000) != 0 ? null : elapsedTime;
        imageUrl = (mask & 0x2000) != 0 ? null : imageUrl;
        lostRegionId = (mask & 0x4000) != 0 ? null : lostRegionId;
        // Forwards to the fifteen-argument builder, which omits every field that is now null.
        EventTracker.logExtendedEvent(campaignId, subCategory, eventType, actionType, screenName, userSegment, category, promotionId, deviceType, platform, appVersion, locale, elapsedTime, imageUrl, lostRegionId);
    }
}
