/*
 * Wraps one order-editing flag; the empty companion allows companion extensions.
 */
package com.renmero.mobile.android.core.common.ui.model

data class OrderEditParam(
    val isEditingOrder: Boolean
) {
    companion object
}
