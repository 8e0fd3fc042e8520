package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.sync.Mutex

internal class ThrottledAction(private val intervalMillis: Long) {
    private val mutex = Mutex()
    private val isRunning = AtomicBoolean(false)
    private var lastRunMillis: Long = 0L

    fun isCoolingDown(): Boolean = System.currentTimeMillis() - lastRunMillis < intervalMillis

    /**
     * Runs [block] unless a run is already in progress or the previous one
     * started less than [intervalMillis] ago.
     */
    suspend fun run(block: suspend () -> Unit) {
        // The non-suspending checks drop any concurrent caller instead of queueing it.
        if (isRunning.get() || !mutex.tryLock()) return
        try {
            if (isCoolingDown()) return
            isRunning.set(true)
            // Stamped before block runs, so the interval counts from the start of the previous
            // run.
            lastRunMillis = System.currentTimeMillis()
        } finally {
            mutex.unlock()
        }
        try {
            block()
        } finally {
            // Reset in finally, so a throwing or cancelled block still frees later runs.
            isRunning.set(false)
        }
    }
}
