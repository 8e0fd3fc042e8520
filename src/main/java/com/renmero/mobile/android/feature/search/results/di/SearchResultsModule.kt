/*
 * An empty Dagger module that declares no bindings or provider methods.
 */
package com.renmero.mobile.android.feature.search.results.di

import dagger.Module
import dagger.hilt.InstallIn

@Module
@InstallIn
abstract class SearchResultsModule
