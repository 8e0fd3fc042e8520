/*
 * Keeps exactly one shared instance of each of the four pre-session smart action types, keyed by
 * its class. Every lookup of a class returns and changes that same object, so state set by one
 * caller is seen by all later callers.
 */
package co.lorbemex.android.smartaction.factory

import co.lorbemex.android.smartaction.PreSessionSmartAction
import co.lorbemex.android.smartaction.presession.PhotoPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.TextPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VerificationPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VideoPreSessionSmartAction

internal object SmartActionsFactory {

    val actionsByClass = hashMapOf<Class<*>, PreSessionSmartAction>(
        VerificationPreSessionSmartAction::class.java to VerificationPreSessionSmartAction(),
        PhotoPreSessionSmartAction::class.java to PhotoPreSessionSmartAction(),
        VideoPreSessionSmartAction::class.java to VideoPreSessionSmartAction(),
        TextPreSessionSmartAction::class.java to TextPreSessionSmartAction()
    )

    /**
     * Returns the same mutable map, not a copy.
     */
    val actions get() = actionsByClass

    @Suppress("UNCHECKED_CAST")
    fun <T : PreSessionSmartAction> getAction(c: Class<T>): T {
        // Throws NullPointerException for any class that is not one of the four keys. The
        // unchecked cast holds because each key maps to an instance of that key's class.
        return actionsByClass[c]!! as T
    }
}
