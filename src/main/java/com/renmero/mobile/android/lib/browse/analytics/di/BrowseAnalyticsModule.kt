/*
 * Declares an abstract Hilt module that holds no bindings or provider methods.
 */
package com.renmero.mobile.android.lib.browse.analytics.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class BrowseAnalyticsModule
