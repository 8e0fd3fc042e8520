/*
 * Produces VoucherListMapper objects from a MoneyPresentationFormatter and Android Resources.
 * get() resolves both provider fields and newInstance forwards them to the constructor, returning
 * a new mapper on each call.
 */
package com.renmero.mobile.android.lib.voucher.model;

import android.content.res.Resources;

import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoucherFormatter_Factory implements Factory<VoucherListMapper> {
  public Provider<MoneyPresentationFormatter> formatterProvider;

  /**
   * Must be set along with formatterProvider before get(); Resources is read again on every get()
   * call.
   */
  public Provider<Resources> resourcesProvider;

  @Override
  public VoucherListMapper get() {
    return newInstance(formatterProvider.get(), resourcesProvider.get());
  }

  public static VoucherListMapper newInstance(MoneyPresentationFormatter formatter,
      Resources resources) {
    return new VoucherListMapper(formatter, resources);
  }
}
