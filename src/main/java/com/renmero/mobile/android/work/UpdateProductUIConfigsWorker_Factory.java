/*
 * Builds UpdateProductUIConfigsWorker instances. It combines the Context and WorkerParameters
 * passed in on each call with an UpdateProductUIConfigsUseCase taken from the provider field.
 */
package com.renmero.mobile.android.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.renmero.mobile.android.lib.product.domain.usecase.UpdateProductUIConfigsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateProductUIConfigsWorker_Factory {
  public Provider<UpdateProductUIConfigsUseCase> useCaseProvider;

  /**
   * Unlike a plain Factory.get(), this needs the two runtime arguments from the caller. Only the
   * use case comes from useCaseProvider, and it is fetched again on every call.
   */
  public UpdateProductUIConfigsWorker createWorker(Context context, WorkerParameters params) {
    return newInstance(context, params, useCaseProvider.get());
  }

  public static UpdateProductUIConfigsWorker newInstance(Context context,
      WorkerParameters params, UpdateProductUIConfigsUseCase useCase) {
    return new UpdateProductUIConfigsWorker(context, params, useCase);
  }
}
