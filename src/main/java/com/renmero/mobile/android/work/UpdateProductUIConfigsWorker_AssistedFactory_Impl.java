/*
 * Implements the worker assisted factory by handing create straight to
 * UpdateProductUIConfigsWorker_Factory.createWorker.
 */
package com.renmero.mobile.android.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpdateProductUIConfigsWorker_AssistedFactory_Impl implements UpdateProductUIConfigsWorker_AssistedFactory {
  /**
   * Must be set before create is called; if it is still null, create throws a
   * NullPointerException.
   */
  public UpdateProductUIConfigsWorker_Factory factory;

  @Override
  public UpdateProductUIConfigsWorker create(Context context, WorkerParameters parameters) {
    return factory.createWorker(context, parameters);
  }
}
