/*
 * A Hilt module in the singleton component that makes PushTokenRepositoryImpl the injected
 * CustomerPushTokenSubmitter.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The push token repository, bound as the customer push token submitter. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class PushTokenSubmitterBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmitter bindCustomerPushTokenSubmitter(com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenRepositoryImpl impl);
}
