/*
 * Creates FetchComposablePageLayoutsWorker instances. The context and WorkerParameters arrive per
 * call from the assisted factory, while the fetch use case comes from useCaseProvider.
 */
package com.renmero.mobile.android.feature.composablepage.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.renmero.mobile.android.lib.composablepage.domain.usecase.FetchComposablePageLayoutsUseCase;

import dagger.internal.DaggerGenerated;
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
public final class FetchComposablePageLayoutsWorker_Factory {
  public Provider<FetchComposablePageLayoutsUseCase> useCaseProvider;

  // Asks useCaseProvider on every call, so each worker receives whatever use case instance that
  // provider returns.
  public FetchComposablePageLayoutsWorker createWorker(Context context, WorkerParameters params) {
    return newInstance(context, params, useCaseProvider.get());
  }

  public static FetchComposablePageLayoutsWorker newInstance(Context context,
      WorkerParameters params, FetchComposablePageLayoutsUseCase useCase) {
    return new FetchComposablePageLayoutsWorker(context, params, useCase);
  }
}
