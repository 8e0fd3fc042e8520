/*
 * Wraps Firebase Crashlytics in one injectable instance whose reporting switch is read once from
 * the build config when it is constructed. applySettings passes that switch to Crashlytics and
 * sets the user id from the stored login state. After that, the custom-key and user-id setters do
 * nothing while reporting is off.
 */
package com.renmero.mobile.android.core.util

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmero.mobile.android.core.BuildConfigProvider
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.testing.OpenForTesting
import javax.inject.Inject
import javax.inject.Singleton

@OpenForTesting
@Singleton
open class CrashlyticsUtil @Inject internal constructor(
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val preferenceStore: PreferenceStore,
    private val buildConfigProvider: BuildConfigProvider,
) {
    private val collectionEnabled = buildConfigProvider.isCrashReportingEnabled()

    open fun applySettings() {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(collectionEnabled)
        setUserLoggedIn(preferenceStore.isLoggedIn())
    }

    /**
     * Forwards the throwable without checking collectionEnabled.
     */
    fun recordError(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
    }

    open fun setLastRequestId(requestId: String) {
        if (collectionEnabled) {
            firebaseCrashlytics.setCustomKey("Last Request Id", requestId)
        }
    }

    fun setUserLoggedIn(isUserLoggedIn: Boolean) {
        if (collectionEnabled) {
            // A fixed label is sent for each login state in place of an account identifier.
            val customerId = if (isUserLoggedIn) "customer-id" else "not-logged-in-user"
            firebaseCrashlytics.setUserId(customerId)
        }
    }

    fun clearUser() = setUserLoggedIn(isUserLoggedIn = false)
}
