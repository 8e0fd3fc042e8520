/*
 * Supplies the formatting helpers for dates, money and prefixed texts, mostly by building them
 * from the locale, resources and the application context. No provision here is scoped, so each
 * injection gets its own instance.
 */
package com.renmero.mobile.android.injection

import android.content.Context
import android.content.res.Resources
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.CharSequenceFactoryImpl
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object FormatModule {

    /**
     * Hands out the resources-backed object under the DateAndTimePresentationFormat interface.
     * DateTimeFormatter2 receives the same type in the locale-dependent module.
     */
    @Provides
    fun bindDateAndTimePresentationFormat(
        dateAndTimePresentationFormatStringsResources: DateAndTimePresentationFormatResources
    ): DateAndTimePresentationFormat = dateAndTimePresentationFormatStringsResources

    /**
     * The application context is passed in, not an activity's, so the formatter is not tied to one
     * screen's lifetime.
     */
    @Provides
    fun provideMoneyPresentationFormatter(
        localeProvider: LocaleProvider,
        resources: Resources,
        @ApplicationContext
        context: Context
    ): MoneyPresentationFormatter =
        MoneyPresentationFormatter(
            localeProvider = localeProvider,
            resources = resources,
            context = context
        )

    /** The prefixed texts (a shown text with its plain form behind it) that the price and slot formatters build. */
    @Provides
    fun provideCharSequenceFactory(): PrefixedCharSequence.CharSequenceFactory = CharSequenceFactoryImpl()
}
