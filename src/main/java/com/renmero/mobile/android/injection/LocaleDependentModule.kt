/*
 * Builds the date and time formatter from the locale, the format resources, a time source and a
 * pronunciation string factory.
 */
package com.renmero.mobile.android.injection

import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocaleDependentModule {

    /**
     * The current time reaches the formatter only through the injected TimeProvider, so replacing
     * that binding changes what the formatter treats as now. The method is unscoped, so each
     * injection builds a new DateTimeFormatter2.
     */
    @Provides
    fun provideDateAndTimePresentationFormatter(
        localeProvider: LocaleProvider,
        dateAndTimePresentationFormatStringsResources: DateAndTimePresentationFormatResources,
        timeProvider: TimeProvider,
        alternatePronunciationStringFactory: AlternatePronunciationString.Factory
    ): DateTimeFormatter2 =
        DateTimeFormatter2(
            localeProvider = localeProvider,
            dateAndTimePresentationFormatResources = dateAndTimePresentationFormatStringsResources,
            time = timeProvider,
            alternatePronunciationStringFactory = alternatePronunciationStringFactory
        )
}
