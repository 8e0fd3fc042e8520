/*
 * Runs h8, built from eventStorage and dataSource and cast to a suspend block, on
 * com.braze.coroutine.b.a_5's coroutine context, suspending until it returns.
 */
package app.core

import com.braze.d6
import com.braze.events.i
import com.braze.h8
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class EventDispatchBlock(
    private val eventStorage: i,
    private val dataSource: d6,
) {
    suspend operator fun invoke() {
        @Suppress("UNCHECKED_CAST")
        withContext(
            com.braze.coroutine.b.a_5.coroutineContext,
            h8(eventStorage, dataSource, null) as suspend CoroutineScope.() -> Any?,
        )
    }
}
