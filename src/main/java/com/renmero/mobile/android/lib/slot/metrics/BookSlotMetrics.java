/*
 * Stateless singleton that records slot-booking breadcrumbs: each track method builds a message
 * prefixed "slot booking:" and hands it to Logs.logBreadcrumb on Timber.Forest, so nothing is kept
 * between calls and call order does not matter. Methods with arguments insert them by string
 * concatenation, so booleans appear as true or false and a null String appears as the word null.
 */
package com.renmero.mobile.android.lib.slot.metrics;

import com.renmero.mobile.android.core.util.Logs;

import timber.log.Timber;

public final class BookSlotMetrics {

    /**
     * Single shared instance; the class holds no fields, so it needs no setup before use.
     */
    public static final BookSlotMetrics INSTANCE = new BookSlotMetrics();

    /**
     * Fills defaults for trackBookSlotNavigation: mask bits 4, 8 and 0x10 force isEditingOrder,
     * hasShippingGroup and fromDeliveryMethodSelector to false, while source and checkoutWalk
     * always pass through and marker is unused. Example: mask 0x18 with all flags true logs
     * isEditingOrder=true, hasShippingGroup=false, fromDeliveryMethodSelector=false.
     */
    public static void trackBookSlotNavigation$default(BookSlotMetrics metrics, String source, boolean checkoutWalk, boolean isEditingOrder, boolean hasShippingGroup, boolean fromDeliveryMethodSelector, int mask, Object marker) {
        metrics.trackBookSlotNavigation(source, checkoutWalk, (mask & 4) != 0 ? false : isEditingOrder, (mask & 8) != 0 ? false : hasShippingGroup, (mask & 0x10) != 0 ? false : fromDeliveryMethodSelector);
    }

    /**
     * Argument-free trackers like this one log a constant message, so repeated calls add identical
     * breadcrumbs with nothing to tell them apart.
     */
    public final void trackBasketRefreshed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: basket refreshed");
    }

    /**
     * Log labels differ from the parameter names here: checkoutWalk is written as isCheckingOut,
     * isEditingOrder as isEditOrder and fromDeliveryMethodSelector as fromDeliverySelector, so
     * search logs by the labels; a null destinationOverride prints as null.
     */
    public final void trackBookSlotFlowEntered(boolean checkoutWalk, boolean isEditingOrder, String destinationOverride, boolean hasShippingGroupData, boolean fromDeliveryMethodSelector) {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: entered book slot flow (isCheckingOut=" + checkoutWalk + ", isEditOrder=" + isEditingOrder + ", destinationOverride=" + destinationOverride + ", hasShippingGroupData=" + hasShippingGroupData + ", fromDeliverySelector=" + fromDeliveryMethodSelector + ")");
    }

    /**
     * Unlike trackBookSlotFlowEntered, these labels match the parameter names, and source is
     * inserted bare after "from".
     */
    public final void trackBookSlotNavigation(String source, boolean checkoutWalk, boolean isEditingOrder, boolean hasShippingGroup, boolean fromDeliveryMethodSelector) {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: navigating to book slot from " + source + " (checkoutWalk=" + checkoutWalk + ", isEditingOrder=" + isEditingOrder + ", hasShippingGroup=" + hasShippingGroup + ", fromDeliveryMethodSelector=" + fromDeliveryMethodSelector + ")");
    }

    public final void trackChangeAddressTapped() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: change address tapped");
    }

    public final void trackChangeDeliveryDetailsTapped() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: change delivery details tapped");
    }

    public final void trackCarrierSelected() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: carrier selected");
    }

    /**
     * Six values are logged: destination inside the sentence and the other five as key=value pairs
     * whose labels equal the parameter names.
     */
    public final void trackDestinationResolved(String destination, String destinationOverride, boolean isEditOrder, boolean isCheckingOut, boolean otherCheckoutGroupsChanged, boolean checkoutGroupTypeMinimumNotMet) {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: book slot destination resolved to " + destination + " (destinationOverride=" + destinationOverride + ", isEditOrder=" + isEditOrder + ", isCheckingOut=" + isCheckingOut + ", otherCheckoutGroupsChanged=" + otherCheckoutGroupsChanged + ", checkoutGroupTypeMinimumNotMet=" + checkoutGroupTypeMinimumNotMet + ")");
    }

    public final void trackDeliveryMethodChanged() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: delivery method changed");
    }

    /**
     * position is logged as a plain decimal number, and no range is checked here.
     */
    public final void trackDeliveryMethodSelected(int position) {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: delivery method selected at " + position);
    }

    public final void trackFeaturedSlotsDisplayed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: featured slots displayed");
    }

    /**
     * Despite the word "to", direction is logged as a raw int with no check of its sign or range.
     */
    public final void trackGridPageChanged(int direction) {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: grid page changed to " + direction);
    }

    public final void trackGenericErrorDisplayed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: generic error displayed");
    }

    public final void trackNoAvailableSlotsDisplayed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: no available slots displayed");
    }

    public final void trackNoSeasonalSlotsForFilter() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: no seasonal slots for selected filter");
    }

    public final void trackOtherCheckoutGroupsChangedDisplayed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: other checkout groups changed displayed");
    }

    public final void trackShowAllCarriersTapped() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: show all carriers tapped");
    }

    public final void trackSlotConfirmationAccepted() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: slot confirmation accepted");
    }

    public final void trackSlotConfirmationDismissed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: slot confirmation dismissed");
    }

    public final void trackCheckoutGroupsChangedDisplayed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: checkout groups changed displayed");
    }

    public final void trackEnteredWithStartDate() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: entered with start date");
    }

    public final void trackSlotsGridDisplayed() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: slots grid displayed");
    }

    /**
     * tab is written as its int value, so the breadcrumb shows the index rather than a tab name.
     */
    public final void trackSlotsTabChanged(int tab) {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: slots tab changed to " + tab);
    }

    public final void trackUpcomingOrderDetailsTapped() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: upcoming order details tapped");
    }

    public final void trackOrderedSlotSelected() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: ordered slot selected");
    }

    public final void trackWaitingForBasketRefresh() {
        Logs.logBreadcrumb(Timber.Forest, "slot booking: waiting for basket refresh");
    }
}
