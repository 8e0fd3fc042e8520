/*
 * Dispatches a trigger event's action, along with the stored session and timestamp, when this
 * suspend step is invoked.
 */
package app.core

import com.braze.support.SdkLogger.log

internal class TriggeredActionDelayed(
  val event: TriggerEvent,
  val dispatcher: TriggerDispatcher,
  val session: TriggerSession,
  val timestamp: Long,
  val delayMs: Long,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // delayMs is only logged here, and this step does no waiting of its own.
    event.log(msg = { "Performing triggered action after a delay of $delayMs ms." })
    dispatcher.dispatch(
      event.smallPadding,
      event.rowHeightBase,
      session,
      timestamp,
    )
  }
}
