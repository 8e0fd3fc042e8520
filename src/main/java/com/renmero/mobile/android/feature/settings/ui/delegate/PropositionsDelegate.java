/*
 * Contract for selecting a proposition by UUID, building a deep-link dialog item from a content
 * block and an initial UUID, and streaming content blocks.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate;

import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;

import java.util.UUID;

public interface PropositionsDelegate {

   void select(UUID uuid);

   DialogItem.Clicked.DeepLinkWithId createItem(ContentBlockUiModel contentBlock, UUID initialUuid);

   kotlinx.coroutines.flow.Flow<ContentBlockUiModel> getItemsFlow();
}
