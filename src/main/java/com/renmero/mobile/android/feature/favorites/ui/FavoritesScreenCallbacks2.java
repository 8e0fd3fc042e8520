/*
 * Declares two methods: bindCallbacks takes four handlers, and showContent takes a
 * FavoritesAction.Action with a Function2 content and a Function0 dismiss handler.
 */
package com.renmero.mobile.android.feature.favorites.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FavoritesScreenCallbacks2 {
    void bindCallbacks(Function1 onAction, Function1 onSortClick, Function1 onFilterClick, Function0 onClose);

    void showContent(FavoritesAction.Action action, Function2 content, Function0 onDismiss);
}
