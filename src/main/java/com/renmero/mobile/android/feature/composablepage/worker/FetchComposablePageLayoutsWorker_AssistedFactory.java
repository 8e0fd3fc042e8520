/*
 * Declares the assisted factory through which WorkManager's Hilt integration creates a
 * FetchComposablePageLayoutsWorker.
 */
package com.renmero.mobile.android.feature.composablepage.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FetchComposablePageLayoutsWorker_AssistedFactory extends WorkerAssistedFactory<FetchComposablePageLayoutsWorker> {
}
