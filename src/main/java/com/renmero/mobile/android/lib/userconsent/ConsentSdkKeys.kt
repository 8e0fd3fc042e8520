package com.renmero.mobile.android.lib.userconsent

/** Names of the configured SDK list to their [UserConsentKey]s. */
object ConsentSdkKeys {

    /** The key named [sdkName], or null when no key has that name. */
    fun keyFor(sdkName: String): UserConsentKey? = UserConsentKey.entries.firstOrNull { it.name == sdkName }
}
