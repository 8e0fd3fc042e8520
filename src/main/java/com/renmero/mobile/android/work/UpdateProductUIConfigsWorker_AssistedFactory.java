/*
 * Assisted factory contract for UpdateProductUIConfigsWorker, typed as the Hilt work library's
 * WorkerAssistedFactory.
 */
package com.renmero.mobile.android.work;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UpdateProductUIConfigsWorker_AssistedFactory extends WorkerAssistedFactory<UpdateProductUIConfigsWorker> {
}
