package com.renmero.mobile.android.service.push.internal

import com.google.firebase.messaging.FirebaseMessaging
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The push module's Firebase Cloud Messaging entry point: the process-wide instance. */
@Module
@InstallIn(SingletonComponent::class)
object PushModuleModule {

    @Provides
    fun firebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
