package co.lorbemex.android.smartaction.helper

import android.os.Bundle
import co.lorbemex.android.smartaction.data.SmartActionType

/**
 * Hears the results of pre-session smart actions: a dialog's result, and each action's selected
 * (completed) state.
 */
interface SmartActionResultCallback {
    fun onResult(type: String, bundle: Bundle)
    fun onSmartActionSelected(action: SmartActionType, selected: Boolean)
}
