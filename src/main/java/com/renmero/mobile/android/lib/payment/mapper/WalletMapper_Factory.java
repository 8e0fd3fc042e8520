/*
 * Creates WalletMapper instances for Dagger: get() takes Resources from resourcesProvider and
 * passes them to newInstance, which calls the mapper's constructor.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WalletMapper_Factory implements Factory<WalletMapper> {
  public Provider<Resources> resourcesProvider;

  @Override
  public WalletMapper get() {
    // The provider must be set before this runs, and each call yields a new mapper.
    return newInstance(resourcesProvider.get());
  }

  public static WalletMapper newInstance(Resources resources) {
    return new WalletMapper(resources);
  }
}
