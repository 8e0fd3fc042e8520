package com.renmero.mobile.android.service.userconsent.lib.onetrust.model

/**
 * The SDKs and data items the app asks consent for. With category mapping on, an item is found in
 * the configured SDK list by its name.
 */
enum class ConsentItem {
    WEB_ANALYTICS_SDK,
    APPSFLYER_SDK,
    SALESFORCE_SDK,
    CONTENT_EXP_ID,
    CUSTOMER_ID_DATA,
    REQUEST_ID_DATA,
    CURRENT_SESSION_ID_DATA,
    SUGGEST_SEARCH_HISTORY_DATA,
    FIREBASE_ANALYTICS_SDK,
    FIREBASE_CRASHLYTICS_SDK,
    USER_NAME_DATA,
    SCHEDULE_NOTIFICATION_DATA,
    FACEBOOK_SDK;

    companion object {
        fun fromName(name: String?): ConsentItem? = entries.firstOrNull { it.name == name }
    }
}
