/*
 * Writes an OrderEditParam's isEditingOrder flag into an Intent extra under key_editing_order.
 */
@file:JvmName("OrderEditParamKt")

package com.renmero.mobile.android.core.common.ui.model

import android.content.Intent

fun Intent.putOrderEditParam(param: OrderEditParam) {
    putExtra("key_editing_order", param.isEditingOrder)
}
