/*
 * Creates a ProductImpressionReporterDelegate from an AnalyticsManager, an OldPageEventReporter
 * and a Config. get() queries analyticsManagerProvider, pageEventReporterProvider and
 * configProvider left to right, then passes the three results to newInstance, which calls the
 * constructor and adds nothing. The delegate built here is the type that the impression reporter
 * factory in the product.di package takes as its input.
 */
package com.renmero.mobile.android.feature.product.ui;

import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.OldPageEventReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link ProductImpressionReporterDelegate}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductImpressionReporterDelegate_Factory implements Factory<ProductImpressionReporterDelegate> {
  // Like the other two provider fields, it is read on every get() call and has no default, so it
  // must be assigned beforehand.
  public Provider<AnalyticsManager> analyticsManagerProvider;

  public Provider<OldPageEventReporter> pageEventReporterProvider;

  public Provider<Config> configProvider;

  @Override
  public ProductImpressionReporterDelegate get() {
    return newInstance(analyticsManagerProvider.get(), pageEventReporterProvider.get(), configProvider.get());
  }

  public static ProductImpressionReporterDelegate newInstance(AnalyticsManager analyticsManager,
      OldPageEventReporter pageEventReporter, Config config) {
    return new ProductImpressionReporterDelegate(analyticsManager, pageEventReporter, config);
  }
}
