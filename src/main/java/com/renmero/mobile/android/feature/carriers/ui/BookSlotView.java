/*
 * Contract for the slot-booking screen. It combines slot display, slot messages, delivery-option
 * callbacks, booking, carrier analytics and notification handling. It adds callbacks for address,
 * basket, carrier, eco-info and slot interactions, plus commands for loading, progress and bottom
 * sheets. getEventFlow exposes the event StateFlow, and refreshSlots has a static bridge so that
 * callers can omit its arguments.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsSink;
import com.renmero.mobile.android.feature.carriers.ui.bottomsheets.DeliveryOptionsCallbacks;
import com.renmero.mobile.android.feature.carriers.ui.selectors.CarrierOption;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingView;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotMessageListener;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotView;
import com.renmero.mobile.android.lib.address.dds.bottomsheet.ui.BottomSheetState;
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler;

import java.time.LocalDate;

import kotlinx.coroutines.flow.StateFlow;

public interface BookSlotView extends SlotView, SlotMessageListener, DeliveryOptionsCallbacks, SlotBookingView, CarrierAnalyticsSink, NotificationHandler {
   // Default-argument bridge for refreshSlots: the flag defaults to true, the date to null.
   static void refreshSlots$default(BookSlotView view, boolean forceRefresh, LocalDate date, int defaultsMask, Object superMarker) {
      // Only a null marker is accepted; any non-null value reaches the exception below, so this
      // bridge cannot serve a super call.
      if (superMarker == null) {
         // Bit 1 of defaultsMask replaces forceRefresh with true and bit 2 replaces date with
         // null. For example, mask 3 calls refreshSlots(true, null) whatever was passed, while
         // mask 0 forwards both arguments unchanged.
         view.refreshSlots((defaultsMask & 1) != 0 ? true : forceRefresh, (defaultsMask & 2) != 0 ? null : date);
         return;
      }
      throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: refreshSlots");
   }

   /**
    * Declared with a raw StateFlow type, so collectors receive untyped values and must cast them.
    */
   StateFlow getEventFlow();

   void hideBottomSheet();

   void hideLoading2();

   void hideProgress();

   void onAddressChangeClick();

   void onAddressChangeClicked(DeliveryMethod deliveryMethod);

   void onAddressChangeDismissed(DeliveryMethod deliveryMethod);

   void onAddressChangedDialogConfirmed();

   void onAddressChangedDialogDismissed();

   void onBasketChangeConfirmed();

   void onBasketChangeDismissed();

   void onCarrierChangeClick();

   void onCarrierSelected(CarrierOption option);

   void onCarriersSelectionShown();

   void onCloseClick();

   void onDismissCarriersSelection();

   void onEcoInfoClick();

   void onLoginClick();

   void onNavigateBack();

   void onPropositionSelectorClosed();

   void onRefresh();

   void onRetry();

   void onScreenStarted();

   void onSlotCancelled();

   void onSlotConfirmed();

   void onSlotSelected(SlotImpressionData slot, int position);

   void openAddressList();

   void showBottomSheetAction(BottomSheetState.Action action);

   void showEcoInfo(DeliveryMethod deliveryMethod);

   void showLoading2();

   void showProgress();

   void showSelector(CarrierOption option);

   void showSlotsForDate(DeliveryMethod deliveryMethod);

   void showSnackbar();

   void showState(SlotsAdvisingReason reason);

   void refreshSlots(boolean forceRefresh, LocalDate date);
}
