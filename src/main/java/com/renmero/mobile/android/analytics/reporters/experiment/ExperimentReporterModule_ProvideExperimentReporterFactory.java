/*
 * Wraps ExperimentReporterModule's provideExperimentReporter as a Factory of AnalyticsReporter.
 * The module object sits in its own field, so both module and loggerProvider must be set before
 * get(), which passes the module and a resolved ExperimentLogger to the static method.
 */
package com.renmero.mobile.android.analytics.reporters.experiment;

import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExperimentReporterModule_ProvideExperimentReporterFactory implements Factory<AnalyticsReporter> {
  public ExperimentReporterModule module;

  public Provider<ExperimentLogger> loggerProvider;

  @Override
  public AnalyticsReporter get() {
    return provideExperimentReporter(module, loggerProvider.get());
  }

  public static AnalyticsReporter provideExperimentReporter(ExperimentReporterModule module,
      ExperimentLogger logger) {
    // A null return from the module method becomes a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(module.provideExperimentReporter(logger));
  }
}
