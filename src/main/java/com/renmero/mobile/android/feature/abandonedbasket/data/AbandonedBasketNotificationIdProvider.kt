package com.renmero.mobile.android.feature.abandonedbasket.data

import javax.inject.Inject
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.uuid.UuidGenerator

/**
 * Each scheduled notification gets a new id, which is stored; the later events of that
 * notification (unscheduled, dismissed) report the stored id, or "" when none is stored.
 */
internal class AbandonedBasketNotificationIdProvider @Inject constructor(
    private val uuidGenerator: UuidGenerator,
    private val preferenceStore: PreferenceStore,
) {
    fun scheduledNotificationId(): String {
        val id = uuidGenerator.generate().toString()
        preferenceStore.putString(NOTIFICATION_ID_KEY, id)
        return id
    }

    fun unscheduledNotificationId(): String = preferenceStore.getString(NOTIFICATION_ID_KEY) ?: ""

    private companion object {
        // The same key as AppPreferencesImpl's.
        const val NOTIFICATION_ID_KEY = "abandonedBasketNotificationId"
    }
}
