package com.renmero.mobile.android.feature.basket.data.mapper;

/**
 * The four update results of a basket update, in the order they are read: selection, unselection,
 * selected quantity, unselected quantity.
 */
public enum UpdateType {
    Selection,
    Unselection,
    SelectedQuantity,
    UnselectedQuantity
}
