package com.renmero.mobile.android.feature.settings.ui.delegate;

import com.renmero.mobile.android.feature.settings.ui.DialogItem;

/**
 * Exposes screen state and takes dialog item events and refresh requests.
 */
public interface ScreenStateDelegate {

   kotlinx.coroutines.flow.Flow stateFlow();

   void onAction(DialogItem.DialogItemEvent.DialogItemEventFirst dialogItemAction);

   Object refresh(kotlin.coroutines.Continuation continuation);
}
