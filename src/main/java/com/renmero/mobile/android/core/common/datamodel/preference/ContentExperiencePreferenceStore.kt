package com.renmero.mobile.android.core.common.datamodel.preference

/**
 * The stored content experience ids: the user id fetched from the content experience service
 * (null when none was fetched) and the tracking id the experiments send.
 */
interface ContentExperiencePreferenceStore {
    val trackingId: String?

    fun getContentExperienceUserId(): String?

    fun saveContentExperienceUserId(contentExperienceUserId: String?)
}
