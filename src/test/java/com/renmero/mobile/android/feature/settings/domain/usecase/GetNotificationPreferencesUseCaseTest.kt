/*
 * Tests GetNotificationPreferencesUseCase.fetchPreferences against a fake repository whose only
 * real answer is a preset result from setPushEnabled. The feature check answers true only for a
 * lone NOTIFICATION_PREFERENCES_NEW_CONTENT flag. Under that flag the tests expect the use case to
 * call setPushEnabled(true), drop the onboarding-marketing section, and hand back a failure as the
 * very same error object.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences
import com.renmero.mobile.android.feature.settings.domain.repository.NotificationPreferencesRepository
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection.Type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The notification preferences read: the onboarding-marketing section never reaches the screen. */
class GetNotificationPreferencesUseCaseTest {

    /**
     * The preset result is returned from setPushEnabled, and the argument of that call is
     * recorded.
     */
    private class FakeRepository(private val result: Result<List<NotificationPreferencesSection>, Throwable>) :
        NotificationPreferencesRepository {
        /**
         * Stays null unless setPushEnabled is called, so the assertion on it fails if the use case
         * reads another way.
         */
        var pushEnabledArgument: Boolean? = null
        override suspend fun getPreferences(): Result<Unit, Throwable> = Result.Success(Unit)
        override suspend fun savePreferences(notificationPreferences: NotificationPreferences): Result<Unit, Throwable> = Result.Success(Unit)
        override suspend fun setPushEnabled(enabled: Boolean): Result<List<NotificationPreferencesSection>, Throwable> {
            pushEnabledArgument = enabled
            return result
        }
        /**
         * Any call throws IllegalStateException.
         */
        override suspend fun updateSection(section: Type): Result<NotificationPreferencesSection, Throwable> = error("not read")
    }

    /**
     * A bare OspManaged section of the given type with no groups, which is enough to follow its
     * type through the filter.
     */
    private fun section(type: Type) = NotificationPreferencesSection.OspManaged(type, type.name, null, emptyList(), emptyList())

    private val newContent = object : IsFeatureEnabledUseCase {
        // True only when exactly this one flag is asked for. A call with another flag, or with
        // several flags, reads false.
        override fun isEnabled(vararg featureFlags: FeatureFlag) = featureFlags.toList() == listOf(FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT)
    }

    @Test
    fun `onboarding marketing is dropped and the new-content flag picks the read`() = runBlocking {
        val repository = FakeRepository(Result.Success(listOf(section(Type.MARKETING), section(Type.ONBOARDING_MARKETING), section(Type.COMMUNICATION))))

        val result = GetNotificationPreferencesUseCase(repository, newContent).fetchPreferences() as Result.Success

        // The remaining sections keep their order once ONBOARDING_MARKETING is removed.
        assertEquals(listOf(Type.MARKETING, Type.COMMUNICATION), result.data.map { it.type })
        assertEquals(true, repository.pushEnabledArgument)
    }

    @Test
    fun `a failed read is returned unchanged`() = runBlocking {
        val error = IllegalStateException("offline")

        val result = GetNotificationPreferencesUseCase(FakeRepository(Result.Failure(error)), newContent).fetchPreferences()

        // assertSame: the same Throwable instance comes back, not a wrapped copy.
        assertSame(error, (result as Result.Failure).error)
    }
}
