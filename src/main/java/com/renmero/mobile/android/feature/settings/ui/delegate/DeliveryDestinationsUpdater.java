/*
 * Rewrites a settings DialogItem so that its delivery-destinations selector row shows a chosen
 * proposition, and switches the dialog's bottom sheet between hidden and proposition selection.
 * updateDeliveryDestination finds the selector row and maps the proposition to a MINI view state
 * through the injected PropositionUiMapper. It then replaces only that row through
 * ListExtensions.mapAt, using createSelectorItem or createEmptySelectorItem. The rewrite path and
 * both sheet methods build their result with copy(...), changing one field and passing the others
 * through.
 */
package com.renmero.mobile.android.feature.settings.ui.delegate;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ListExtensions;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem;
import com.renmero.mobile.android.feature.settings.ui.DialogItem;
import com.renmero.mobile.android.feature.settings.ui.SettingsListItem;
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState;
import com.renmero.mobile.android.lib.address.dds.propositions.domain.model.PropositionSelectorData;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.mapper.PropositionUiMapper;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionViewState;
import com.renmero.mobile.android.lib.address.dds.propositions.ui.model.PropositionDisplayMode;
import com.renmero.mobile.android.lib.address.domain.analytics.TriggerUserAction;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class DeliveryDestinationsUpdater {

   /**
    * Used only in updateDeliveryDestination, to turn a proposition into a view state.
    */
   public final PropositionUiMapper mapper;

   @javax.inject.Inject
   public DeliveryDestinationsUpdater(PropositionUiMapper mapper) {
      // getClass() on a null mapper throws NullPointerException, so a null dependency fails at
      // construction; the same idiom guards the non-null parameters below.
      mapper.getClass();
      this.mapper = mapper;
   }

   public final DialogItem updateDeliveryDestination(DialogItem settingsDialogItems, PropositionSelectorData.PropositionData selectedProposition) {
      settingsDialogItems.getClass();
      // Linear search for the first SettingItem whose id is DeliveryDestinationsSelector, with i
      // counting the items passed. For items [header, toggle, selector, selector], i ends at 2 and
      // the later match is ignored; with no match the loop leaves through the hasNext check with i
      // = -1.
      Iterator it = settingsDialogItems.getItems().iterator();
      int i = 0;
      while (true) {
         if (!it.hasNext()) {
            i = -1;
            break;
         }
         DialogItem.DialogItemEvent dialogItemEvent = (DialogItem.DialogItemEvent) it.next();
         if ((dialogItemEvent instanceof SettingsListItem.SettingItem) && ((SettingsListItem.SettingItem) dialogItemEvent).getSettingId() == SettingsMenuItem.DeliveryDestinationsSelector) {
            break;
         }
         i++;
      }
      // With no matching row or a null proposition, the same DialogItem instance is returned
      // untouched.
      if (i != -1 && selectedProposition != null) {
         // A null result from the mapper skips the filled row and falls through to the empty
         // selector row.
         PropositionViewState propositionViewState = PropositionUiMapper.mapProposition$default(this.mapper, selectedProposition, false, PropositionDisplayMode.MINI, false, 8, null);
         if (propositionViewState != null) {
            int titleResId = ResourceIds.deliveryDestinationTitle;
            // Every field but the item list is kept. If the row is at index 2, only
            // index 2 is rebuilt.
            DialogItem updatedItems = settingsDialogItems.copy(ListExtensions.mapAt(settingsDialogItems.getItems(), i, it2 -> createSelectorItem(titleResId, propositionViewState, (DialogItem.DialogItemEvent) it2)), settingsDialogItems.getContentBlock(), settingsDialogItems.getBottomSheetState(), settingsDialogItems.getStyle(), settingsDialogItems.isLoading());
            if (updatedItems != null) {
               return updatedItems;
            }
         }
         // Reached when the mapper gives null: the row is still replaced, by the no-destination
         // row, rather than kept with its previous content.
         return settingsDialogItems.copy(ListExtensions.mapAt(settingsDialogItems.getItems(), i, it2 -> createEmptySelectorItem((DialogItem.DialogItemEvent) it2)), settingsDialogItems.getContentBlock(), settingsDialogItems.getBottomSheetState(), settingsDialogItems.getStyle(), settingsDialogItems.isLoading());
      }
      return settingsDialogItems;
   }

   /**
    * Builds the filled selector row; the old item is only null-checked. The subtitle parts come
    * from listOfNotNull, so a name "Home" with a null address name gives ["Home"], and two nulls
    * give an empty list.
    */
   public static final DialogItem.DialogItemEvent createSelectorItem(int titleResId, PropositionViewState propositionViewState, DialogItem.DialogItemEvent it) {
      it.getClass();
      return new SettingsListItem.SettingItem(SettingsMenuItem.DeliveryDestinationsSelector, titleResId, CollectionsKt.listOfNotNull(new String[]{propositionViewState.getName(), propositionViewState.getAddressName()}), Integer.valueOf(DrawableIds.deliveryDestinationIcon), true);
   }

   /**
    * Builds the selector row with the no-delivery-destination title and the same icon as the
    * filled row; the old item is only null-checked.
    */
   public static final DialogItem.DialogItemEvent createEmptySelectorItem(DialogItem.DialogItemEvent it) {
      it.getClass();
      // No format arguments, so this row has no subtitle.
      return new SettingsListItem.SettingItem(SettingsMenuItem.DeliveryDestinationsSelector, ResourceIds.noDeliveryDestinationTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.deliveryDestinationIcon), true);
   }

   /**
    * Hides the sheet by setting BottomSheetState.Hidden.
    */
   public final DialogItem withDefaultSheet(DialogItem settingsDialogItems) {
      settingsDialogItems.getClass();
      // Keeps every field except the bottom sheet state.
      return settingsDialogItems.copy(settingsDialogItems.getItems(), settingsDialogItems.getContentBlock(), BottomSheetState.Hidden.INSTANCE, settingsDialogItems.getStyle(), settingsDialogItems.isLoading());
   }

   /**
    * Opens the proposition sheet as ShowSheet with action SelectProposition and trigger
    * MORE_CLICKED, carrying every other field over.
    */
   public final DialogItem withPropositionSheet(DialogItem settingsDialogItems) {
      settingsDialogItems.getClass();
      return settingsDialogItems.copy(settingsDialogItems.getItems(), settingsDialogItems.getContentBlock(), new BottomSheetState.ShowSheet(BottomSheetState.Action.SelectProposition, TriggerUserAction.MORE_CLICKED), settingsDialogItems.getStyle(), settingsDialogItems.isLoading());
   }
}
