/*
 * Implements the worker's assisted factory by forwarding each create call, with its context and
 * WorkerParameters, to FetchComposablePageLayoutsWorker_Factory.createWorker.
 */
package com.renmero.mobile.android.feature.composablepage.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FetchComposablePageLayoutsWorker_AssistedFactory_Impl implements FetchComposablePageLayoutsWorker_AssistedFactory {
  // Must be set before create is called, since create forwards to it unchecked.
  public FetchComposablePageLayoutsWorker_Factory delegateFactory;

  @Override
  public FetchComposablePageLayoutsWorker create(Context appContext, WorkerParameters params) {
    return delegateFactory.createWorker(appContext, params);
  }
}
