package co.lorbemex.android.common.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * SupervisorJob keeps one failed child from cancelling the rest of this main-thread scope.
 */
val mainScope = CoroutineScope(Dispatchers.Main + SupervisorJob())
