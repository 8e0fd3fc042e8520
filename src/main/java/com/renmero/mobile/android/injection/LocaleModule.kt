/*
 * Reads the app's language tag from a string resource.
 */
package com.renmero.mobile.android.injection

import android.content.res.Resources
import com.renmero.mobile.android.core.util.LanguageTag
import com.ocadoretail.mobile.android.R
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object LocaleModule {

    /**
     * The value is whichever R.string.language_tag the injected Resources resolve, so
     * locale-qualified resource folders decide the tag. It is read anew on each injection.
     */
    @Provides
    fun provideLanguageTag(resources: Resources): LanguageTag {
        return LanguageTag(resources.getString(R.string.language_tag))
    }
}
