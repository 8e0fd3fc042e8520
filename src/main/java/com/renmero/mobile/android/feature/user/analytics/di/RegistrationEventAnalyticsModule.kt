/*
 * Declares an empty Dagger Hilt module that provides no bindings itself.
 */
package com.renmero.mobile.android.feature.user.analytics.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class RegistrationEventAnalyticsModule
