package com.renmero.mobile.android.feature.orderdetails.composedui.mapper;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class ListActionsKt {

    public static void addActionItem(@NonNull List list, @NonNull Function0 function) {
        // The mask 1 leaves the first argument at its default value
        list.add(new ActionItem(0, function, 1, null));
    }

    /**
     * Delegates to addActionItem, so both append one ActionItem to the end of the list.
     */
    public static void addItem(List list, Function0 function) {
        addActionItem(list, function);
    }
}
