/*
 * Supplies CardFormLocationMapper instances to Dagger through the Factory interface, and the
 * mapper needs no dependencies; InstanceHolder keeps one shared factory, so callers need not build
 * their own.
 */
package com.renmero.mobile.android.lib.payment.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardFormLocationMapper_Factory implements Factory<CardFormLocationMapper> {
  @Override
  public CardFormLocationMapper get() {
    // There is no caching here, so each call returns a new mapper.
    return newInstance();
  }

  public static CardFormLocationMapper newInstance() {
    return new CardFormLocationMapper();
  }

  public static final class InstanceHolder {
    public static final CardFormLocationMapper_Factory INSTANCE = new CardFormLocationMapper_Factory();
  }
}
