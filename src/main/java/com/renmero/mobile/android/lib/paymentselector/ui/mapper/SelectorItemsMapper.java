/*
 * Turns a raw, untyped list of items into a single InstalmentViewState.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.mapper;

import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;

import java.util.List;

public interface SelectorItemsMapper {
    InstalmentViewState toViewState(List items);
}
