/*
 * get() reads formatterProvider, which yields a VoucherListMapper, and helperProvider, which
 * yields a PageViewEventReporterHelper. newInstance then calls the VoucherAnalyticsTracker
 * constructor with them in that order and keeps nothing.
 */
package com.renmero.mobile.android.lib.voucher.analytics;

import com.renmero.mobile.android.feature.voucher.analytics.VoucherAnalyticsTracker;
import com.renmero.mobile.android.lib.voucher.model.VoucherListMapper;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsManagerVoucherReporter_Factory implements Factory<VoucherAnalyticsTracker> {
  /**
   * Its value becomes the constructor's first argument, named formatter here although its type is
   * VoucherListMapper.
   */
  public Provider<VoucherListMapper> formatterProvider;

  public Provider<PageViewEventReporterHelper> helperProvider;

  @Override
  public VoucherAnalyticsTracker get() {
    return newInstance(formatterProvider.get(), helperProvider.get());
  }

  public static VoucherAnalyticsTracker newInstance(VoucherListMapper formatter,
      PageViewEventReporterHelper helper) {
    return new VoucherAnalyticsTracker(formatter, helper);
  }
}
