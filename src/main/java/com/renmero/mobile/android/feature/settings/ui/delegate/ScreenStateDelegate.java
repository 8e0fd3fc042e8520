/*
 * Contract for a flow of top tab lists, an action callback and refresh, which is a Kotlin suspend
 * function taking a Continuation.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate;

import com.renmero.mobile.android.feature.settings.ui.DialogItem;

public interface ScreenStateDelegate {

   kotlinx.coroutines.flow.Flow<java.util.List<com.renmero.mobile.android.lib.toptabs.domain.model.TopTab>> stateFlow();

   void onAction(DialogItem.DialogItemEvent.DialogItemEventFirst dialogItemAction);

   Object refresh(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
