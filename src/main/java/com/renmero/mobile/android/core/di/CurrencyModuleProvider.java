/*
 * Returns CurrencyModule's PointsCurrency, which first registers "GBX" with Joda-Money at two
 * fraction digits if it is absent; a null result fails fast.
 */
package com.renmero.mobile.android.core.di;

import com.renmero.mobile.android.core.common.datamodel.currency.CurrencyFormat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CurrencyModuleProvider implements Factory {

  public static CurrencyFormat provideCurrency() {
    return Preconditions.checkNotNullFromProvides(CurrencyModule.INSTANCE.provideCurrency());
  }
}
