/*
 * Produces ExperimentReporter instances: get() takes one ExperimentLogger from loggerProvider, and
 * newInstance passes it to the constructor, returning a new reporter per call.
 */
package com.renmero.mobile.android.analytics.reporters.experiment;

import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class ExperimentReporter_Factory implements Factory<ExperimentReporter> {
  public Provider<ExperimentLogger> loggerProvider;

  @Override
  public ExperimentReporter get() {
    return newInstance(loggerProvider.get());
  }

  // This can be called directly with a logger when no provider is at hand.
  public static ExperimentReporter newInstance(ExperimentLogger logger) {
    return new ExperimentReporter(logger);
  }
}
