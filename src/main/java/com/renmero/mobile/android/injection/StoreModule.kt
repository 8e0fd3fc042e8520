package com.renmero.mobile.android.injection

import android.content.Context
import com.renmero.mobile.android.R
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.RegexUrlParser
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

/**
 * The store selector's link parser, as the tree's factories of this module pin it: the store-link (OSP) and
 * region-link patterns read from the context, and the regex parser given as the parser (their
 * RegexStoreSelectorUrlValidator / StoreSelectorUrlValidator). No file holds the patterns' text: their string
 * resources have neutral values, so the parser takes no link for a store or region link.
 */
@Module
@InstallIn(SingletonComponent::class)
object StoreModule {

    @Provides
    @Named("ospRegex")
    fun provideOSPRegex(@ApplicationContext context: Context): String = context.getString(R.string.ospRegex)

    @Provides
    @Named("nonOspRegex")
    fun provideNonOSPRegex(@ApplicationContext context: Context): String = context.getString(R.string.nonOspRegex)

    @Provides
    fun provideStoreUrlValidator(validator: RegexUrlParser): UrlParser = validator
}
