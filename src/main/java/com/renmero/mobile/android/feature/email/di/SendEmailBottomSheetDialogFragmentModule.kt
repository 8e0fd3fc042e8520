/*
 * Supplies the email feature's intent and text builders to the ViewModel-scoped Hilt graph. Each
 * builder is assembled from dependencies found elsewhere in the graph: the string-to-URI mapper
 * for intents, and the resources, metadata provider and config for text.
 */
package com.renmero.mobile.android.feature.email.di

import android.content.res.Resources
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.feature.email.data.EmailIntentFactory
import com.renmero.mobile.android.feature.email.data.EmailMetadataProvider
import com.renmero.mobile.android.feature.email.data.EmailTextProvider
import com.renmero.mobile.android.lib.config.model.ConfigModel
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
internal object SendEmailBottomSheetDialogFragmentModule {

    /**
     * These provider methods carry no scope annotation, so each injection site gets a freshly
     * built instance.
     */
    @Provides
    fun provideEmailIntentBuilder(
        uriParser: StringToUriMapper
    ) = EmailIntentFactory(
        uriParser
    )

    @Provides
    fun provideCustomerEmailBuilder(
        resources: Resources,
        deviceInfoFieldsBuilder: EmailMetadataProvider,
        config: ConfigModel
    ) = EmailTextProvider(
        resources,
        deviceInfoFieldsBuilder,
        config
    )
}
