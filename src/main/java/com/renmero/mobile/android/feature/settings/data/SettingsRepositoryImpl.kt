/*
 * Notification-settings repository that turns network delegate calls into domain results.
 * Successful payloads are mapped into NotificationPreferencesSection values inside a try block
 * that rethrows CancellationException and wraps any other throwable as a failure. Delegate
 * failures pass through untouched. Saving maps domain preferences to a request body before the
 * update call.
 */
package com.renmero.mobile.android.feature.settings.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toResultFailure
import com.renmero.mobile.android.core.util.archcomponents.result.toResultSuccess
import com.renmero.mobile.android.feature.settings.data.datasource.network.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.data.datasource.network.SettingsNetworkDelegate
import com.renmero.mobile.android.feature.settings.data.datasource.network.SettingsRequestMapper
import com.renmero.mobile.android.feature.settings.data.datasource.network.mapper.NotificationPreferencesSectionMapper
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.NotificationPreferencesDto
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import java.util.concurrent.CancellationException
import javax.inject.Inject

class SettingsRepositoryImpl @Inject constructor(
    private val settingsNetworkDelegate: SettingsNetworkDelegate,
    private val notificationPreferencesMapper: NotificationPreferencesMapper,
    private val settingsRequestMapper: SettingsRequestMapper,
    private val notificationPreferencesSectionMapper: NotificationPreferencesSectionMapper,
) : NotificationPreferencesRepository {

    /**
     * The delegate's result is returned directly with no mapping; it carries no data, only success
     * or failure.
     */
    override suspend fun getPreferences(): Result<Unit, Throwable> = settingsNetworkDelegate.getSettings()

    override suspend fun setPushEnabled(enabled: Boolean): Result<List<NotificationPreferencesSection>, Throwable> {
        // When enabled is true only notification preferences are fetched; when false all
        // preferences are fetched, and either payload goes through the same mapSectionList step.
        val notificationsResult = when {
            enabled -> settingsNetworkDelegate.getNotificationPreferences()
            else -> settingsNetworkDelegate.getAllPreferences()
        }
        return when (notificationsResult) {
            // Cancellation propagates; any other mapping error becomes a failure result.
            is Result.Success -> try {
                notificationPreferencesMapper.mapSectionList(notificationsResult.value).toResultSuccess()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.toResultFailure()
            }

            is Result.Failure -> notificationsResult
        }
    }

    /**
     * An exception thrown by toNetworkRequest is not caught here and propagates to the caller,
     * unlike the mapping errors in the other methods.
     */
    override suspend fun savePreferences(preferences: NotificationPreferences): Result<Unit, Throwable> =
        settingsRequestMapper.toNetworkRequest(preferences).let { body ->
            settingsNetworkDelegate.updatePreferences(body)
        }

    /**
     * The section type is converted to its key before the fetch, so the request names the section
     * by that key; the single returned section is mapped with mapSection.
     */
    override suspend fun updateSection(section: NotificationPreferencesSection.Type): Result<NotificationPreferencesSection, Throwable> =
        notificationPreferencesSectionMapper.toSectionKey(section).let { sectionKey ->
            when (val sectionResult = settingsNetworkDelegate.getPreferencesSection(sectionKey)) {
                // Cancellation propagates; any other mapping error becomes a failure result.
                is Result.Success -> try {
                    notificationPreferencesMapper.mapSection(sectionResult.value).toResultSuccess()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    e.toResultFailure()
                }

                is Result.Failure -> sectionResult
            }
        }
}
