package com.renmero.mobile.android.service.analytics.di

import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelperImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The page view event reporter helper: the one implementation, shared by the whole app. */
@Module
@InstallIn(SingletonComponent::class)
object PageViewEventReporterHelperModule {

    @Provides
    fun providePageViewEventReporterHelper(impl: PageViewEventReporterHelperImpl): PageViewEventReporterHelper = impl
}
