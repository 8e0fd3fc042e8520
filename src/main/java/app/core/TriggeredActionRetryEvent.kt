/*
 * An immutable pair of a TriggerSession and a TriggerDispatcher, compared by value as a data
 * class.
 */
package app.core

data class TriggeredActionRetryEvent(
    val originalTriggerEvent: TriggerSession,
    val failedTriggeredAction: TriggerDispatcher
)
