package co.lorbemex.android.smartaction

import kotlinx.coroutines.flow.Flow

/**
 * The smart-action pushes, as SmartActionManager collects them.
 */
interface SmartActionPushEventProvider {
    fun getPushEvents(): Flow<SmartActionPushEvent>
}
