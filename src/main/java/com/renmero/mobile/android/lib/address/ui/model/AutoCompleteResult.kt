package com.renmero.mobile.android.lib.address.ui.model

import java.io.Serializable

/**
 * Both fields are required; Serializable allows instances to be stored or passed in
 * Java-serialized form.
 */
data class AutoCompleteResult(
    val label: String,
    val identifier: String
) : Serializable {
    // The names a few readers use (the shape most callers use is label/identifier).
    val name: String get() = label
    val id: String get() = identifier
}
