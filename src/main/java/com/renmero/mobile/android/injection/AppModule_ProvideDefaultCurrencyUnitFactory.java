/*
 * Supplies the app's default Joda-Money CurrencyUnit, which AppModule works out from a Context.
 * Each get() takes a fresh Context from the provider; the static method throws
 * NullPointerException rather than return a null currency.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import org.joda.money.CurrencyUnit;

@DaggerGenerated
public final class AppModule_ProvideDefaultCurrencyUnitFactory implements Factory<CurrencyUnit> {
  /**
   * Consulted once per get(); the currency is recomputed by AppModule each time, not stored.
   */
  private final Provider<Context> contextProvider;

  public AppModule_ProvideDefaultCurrencyUnitFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CurrencyUnit get() {
    return provideDefaultCurrencyUnit(contextProvider.get());
  }

  public static CurrencyUnit provideDefaultCurrencyUnit(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultCurrencyUnit(context));
  }
}
