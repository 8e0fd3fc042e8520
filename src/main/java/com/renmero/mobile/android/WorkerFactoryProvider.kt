/*
 * Exposes a HiltWorkerFactory to module-internal code through one read-only property.
 */
package com.renmero.mobile.android

import androidx.hilt.work.HiltWorkerFactory

internal interface WorkerFactoryProvider {

    val workerFactory: HiltWorkerFactory
}
