package com.renmero.mobile.android.feature.email.di

import android.content.res.Resources
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.feature.email.data.CustomerEmailBuilder
import com.renmero.mobile.android.feature.email.data.DeviceInfoFieldsBuilder
import com.renmero.mobile.android.feature.email.data.EmailIntentBuilder
import com.renmero.mobile.android.lib.config.model.Config
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so its bindings are visible only to view-model-scoped
 * injection, not to activities or fragments.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal object SendEmailBottomSheetDialogFragmentModule {

    fun provideEmailIntentBuilder(
        uriParser: UriParser
    ) = EmailIntentBuilder(
        uriParser
    )

    /**
     * CustomerEmailBuilder needs Resources and Config alongside the device-info builder. All three
     * are passed straight through.
     */
    fun provideCustomerEmailBuilder(
        resources: Resources,
        deviceInfoFieldsBuilder: DeviceInfoFieldsBuilder,
        config: Config
    ) = CustomerEmailBuilder(
        resources,
        deviceInfoFieldsBuilder,
        config
    )
}
