package com.renmero.mobile.android.feature.settings.ui.delegate;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ListExtensions;
import com.renmero.mobile.android.feature.settings.domain.model.SettingId;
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

/**
 * Rebuilds the settings dialog so its delivery destination row shows the selected proposition, and
 * switches the bottom sheet state.
 */
public final class DeliveryDestinationsUpdater {

   public final PropositionUiMapper mapper;

   public DeliveryDestinationsUpdater(PropositionUiMapper mapper) {
      // Throws NullPointerException on a null mapper.
      mapper.getClass();
      this.mapper = mapper;
   }

   /**
    * Only the first SettingItem with id DeliveryDestinationsSelector is replaced. If there is no
    * such row, or the selection is null, the input comes back unchanged.
    */
   public final DialogItem updateDeliveryDestination(DialogItem settingsDialogItems, PropositionSelectorData.PropositionData selectedProposition) {
      settingsDialogItems.getClass();
      Iterator it = settingsDialogItems.getItems().iterator();
      int i = 0;
      while (true) {
         if (!it.hasNext()) {
            // -1 marks that no selector row was found.
            i = -1;
            break;
         }
         DialogItem.DialogItemEvent dialogItemEvent = (DialogItem.DialogItemEvent) it.next();
         if ((dialogItemEvent instanceof SettingsListItem.SettingItem) && ((SettingsListItem.SettingItem) dialogItemEvent).getSettingId() == SettingId.DeliveryDestinationsSelector) {
            break;
         }
         i++;
      }
      if (i != -1 && selectedProposition != null) {
         // Mask 8 leaves only the fourth argument at its default.
         PropositionViewState propositionViewState = PropositionUiMapper.mapProposition$default(this.mapper, selectedProposition, false, PropositionDisplayMode.MINI, false, 8, null);
         if (propositionViewState != null) {
            int titleResId = ResourceIds.deliveryDestinationTitle;
            // Mask 30 defaults every field except the item list. If the row is at index 2, only
            // index 2 is rebuilt.
            DialogItem updatedItems = DialogItem.copy$default(settingsDialogItems, ListExtensions.mapAt(settingsDialogItems.getItems(), i, it2 -> createSelectorItem(titleResId, propositionViewState, it2)), null, null, null, false, 30, null);
            if (updatedItems != null) {
               return updatedItems;
            }
         }
         // This runs when the mapper returns null. The row becomes the empty selector.
         return DialogItem.copy$default(settingsDialogItems, ListExtensions.mapAt(settingsDialogItems.getItems(), i, it2 -> createEmptySelectorItem(it2)), null, null, null, false, 30, null);
      }
      return settingsDialogItems;
   }

   public static final DialogItem.DialogItemEvent createSelectorItem(int titleResId, PropositionViewState propositionViewState, DialogItem.DialogItemEvent it) {
      it.getClass();
      // The row gets the name followed by the address name.
      return new SettingsListItem.SettingItem(SettingId.DeliveryDestinationsSelector, titleResId, CollectionsKt.listOfNotNull(new String[]{propositionViewState.getName(), propositionViewState.getAddressName()}), Integer.valueOf(DrawableIds.deliveryDestinationIcon), false, 16, null);
   }

   public static final DialogItem.DialogItemEvent createEmptySelectorItem(DialogItem.DialogItemEvent it) {
      it.getClass();
      // Mask 20 defaults the third and fifth arguments, so this row has no subtitle.
      return new SettingsListItem.SettingItem(SettingId.DeliveryDestinationsSelector, ResourceIds.noDeliveryDestinationTitle, null, Integer.valueOf(DrawableIds.deliveryDestinationIcon), false, 20, null);
   }

   public final DialogItem withDefaultSheet(DialogItem settingsDialogItems) {
      settingsDialogItems.getClass();
      // Mask 27 keeps every field except the bottom sheet state.
      return DialogItem.copy$default(settingsDialogItems, null, null, BottomSheetState.Default.INSTANCE, null, false, 27, null);
   }

   public final DialogItem withPropositionSheet(DialogItem settingsDialogItems) {
      settingsDialogItems.getClass();
      // Opens the proposition sheet and records MORE_CLICKED as the trigger.
      return DialogItem.copy$default(settingsDialogItems, null, null, new BottomSheetState.Open(BottomSheetState.SheetType.SelectProposition, TriggerUserAction.MORE_CLICKED), null, false, 27, null);
   }
}
