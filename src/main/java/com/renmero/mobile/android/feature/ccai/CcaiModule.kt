/*
 * Hilt singleton module for the contact-center feature: it binds the sign repository as the
 * CcaiDataService and the context-based navigator as the ErrorNavigator, and exposes ContactCenter
 * through the CcaiController interface. It also adds the UJET push handler to the multibound set
 * of PushMessageHandler instances, so it is delivered alongside any other handlers.
 */
package com.renmero.mobile.android.feature.ccai

import com.renmero.mobile.android.feature.ccai.fcm.UjetRemotePushHandler
import com.renmero.mobile.android.lib.ccai.CcaiController
import com.renmero.mobile.android.lib.remotepush.PushMessageHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet

@Module
@InstallIn(SingletonComponent::class)
abstract class CcaiModule {
    @dagger.Binds
    abstract fun bindCcaiDataService(repository: com.renmero.mobile.android.feature.ccai.data.CcaiSignRepository): com.renmero.mobile.android.feature.ccai.data.CcaiDataService

    @dagger.Binds
    abstract fun bindErrorNavigator(navigator: com.renmero.mobile.android.feature.ccai.ui.ContextErrorNavigator): com.renmero.mobile.android.feature.ccai.ui.ErrorNavigator

    companion object {

        @Provides
        fun provideCcai(ccai: ContactCenter): CcaiController = ccai

        @Provides
        @IntoSet
        fun provideRemotePush(ccaiRemotePushHandler: UjetRemotePushHandler): PushMessageHandler = ccaiRemotePushHandler
    }
}
