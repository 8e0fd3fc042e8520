/*
 * Copies the param's editing-order flag into an Intent extra keyed "key_editing_order"; readers
 * must use the same key.
 */
package com.renmero.mobile.android.core.common.ui.model;

import android.content.Intent;

import androidx.annotation.NonNull;

public abstract class EditingOrderExtras {

    public static void putEditingOrder(@NonNull Intent intent, @NonNull final OrderEditParam orderEditParam) {
        intent.putExtra("key_editing_order", orderEditParam.isEditingOrder());
    }
}
