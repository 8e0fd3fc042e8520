/*
 * Derives display decisions for a UnifiedPaymentState, mostly from its PaymentUIVariant. Each
 * static helper takes the state as its only argument: there are three boolean checks and one
 * lookup of the first instalments option's view state.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.model;

import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionItem;
import com.renmero.mobile.android.lib.paymentselector.ui.InstalmentViewState;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class SummaryModelUtilsKt {
   /**
    * False only for InternalSelectorUI; any other variant counts as content.
    */
   public static final boolean hasContent(UnifiedPaymentState $this$hasContent) {
      PaymentUIVariant variant = $this$hasContent.getPaymentUIVariant();
      return !(variant instanceof PaymentUIVariant.InternalSelectorUI);
   }

   /**
    * True as soon as any one of six sources is present; evaluation stops at the first match, so
    * the getters after it are not called.
    */
   public static final boolean hasAdditionalInfo(UnifiedPaymentState $this$hasAdditionalInfo) {
      return $this$hasAdditionalInfo.getPaymentUIVariant().isDisplayable()
         || $this$hasAdditionalInfo.getBufferReservationMessage() != null
         || $this$hasAdditionalInfo.getTotalMayChange() != null
         || $this$hasAdditionalInfo.getLoyaltyPayment().isShown()
         || $this$hasAdditionalInfo.getPaymentInfo() != null
         || $this$hasAdditionalInfo.getPaymentChecksPayment().isShown();
   }

   /**
    * Only an ExternalSelectorUI can be editable, and then only when its disabled flag is false;
    * every other variant gives false.
    */
   public static final boolean isEditable(UnifiedPaymentState $this$isEditable) {
      PaymentUIVariant variant = $this$isEditable.getPaymentUIVariant();
      PaymentUIVariant.ExternalSelectorUI selector = variant instanceof PaymentUIVariant.ExternalSelectorUI
         ? (PaymentUIVariant.ExternalSelectorUI)variant
         : null;
      return selector != null ? !selector.isPaymentSelectorDisabled() : false;
   }

   /**
    * Walks the external selector's items in order, keeps only InstallmentsItem entries and returns
    * the first one's view state. For items [other, A, B] the result is A's state. The result is
    * null for a non-external variant, a null item list or a list with no instalments item.
    */
   public static final InstalmentViewState firstCardSelector(UnifiedPaymentState $this$firstCardSelector) {
      PaymentUIVariant variant = $this$firstCardSelector.getPaymentUIVariant();
      PaymentUIVariant.ExternalSelectorUI selector = variant instanceof PaymentUIVariant.ExternalSelectorUI
         ? (PaymentUIVariant.ExternalSelectorUI)variant
         : null;
      if (selector != null) {
         List items = selector.getItems();
         if (items != null) {
            ArrayList<Object> installments = new ArrayList<>();

            for (Object item : items) {
               if (item instanceof PaymentOptionItem.InstallmentsItem) {
                  installments.add(item);
               }
            }

            PaymentOptionItem.InstallmentsItem firstInstallments = (PaymentOptionItem.InstallmentsItem)CollectionsKt.firstOrNull(installments);
            if (firstInstallments != null) {
               return firstInstallments.getInstalmentViewState();
            }
         }
      }

      return null;
   }
}
