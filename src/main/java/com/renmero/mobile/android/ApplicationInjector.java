/*
 * A Hilt entry point on the singleton component. Its inject method performs members injection on a
 * ShoppingApplication instance from that component.
 */
package com.renmero.mobile.android;

import androidx.annotation.NonNull;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {

    void inject(@NonNull final ShoppingApplication instance);
}
