/*
 * Provides one app-wide coroutine scope on the main thread and a helper that launches blocks in
 * it.
 */
package co.lorbemex.android.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * SupervisorJob stops one failed child from cancelling the scope or the other children.
 */
val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

/**
 * Starts the block in the main-thread scope.
 */
fun launchMain(block: suspend CoroutineScope.() -> Unit): Job = mainScope.launch(block = block)
