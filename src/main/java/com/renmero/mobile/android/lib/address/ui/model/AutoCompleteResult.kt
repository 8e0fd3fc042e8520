package com.renmero.mobile.android.lib.address.ui.model

import java.io.Serializable

/**
 * Both fields are required; Serializable allows instances to be stored or passed in
 * Java-serialized form.
 */
data class AutoCompleteResult(
    val name: String,
    val id: String
) : Serializable
