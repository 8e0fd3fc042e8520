package com.renmero.mobile.android.lib.userconsent

/**
 * The SDKs and data items the app asks consent for. With per-SDK category mapping on, a key is
 * found in the configured SDK list by its name (see [ConsentSdkKeys]).
 */
enum class UserConsentKey {
    APPSFLYER_SDK,
    BRAZE_SDK,
    CONTENT_EXP_ID,
    CURRENT_SESSION_ID_DATA,
    CUSTOMER_ID_DATA,
    DEVICE_ID_DATA,
    EMBRACE_SDK,
    EXPERIMENTATION_USER_ID,
    FACEBOOK_SDK,
    FIREBASE_ANALYTICS_SDK,
    FIREBASE_CRASHLYTICS_SDK,
    REQUEST_ID_DATA,
    ROKT_SDK,
    SALESFORCE_SDK,
    SCHEDULE_NOTIFICATION_DATA,
    SUGGEST_SEARCH_HISTORY_DATA,
    USER_NAME_DATA,
    WEB_ANALYTICS_SDK,
}
