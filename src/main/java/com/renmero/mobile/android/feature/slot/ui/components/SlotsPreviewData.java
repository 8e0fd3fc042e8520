/*
 * Builds one fixed BookSlotResponse around a home-delivery standard slot with zero GBP amounts. It
 * also builds a SlotBookingView whose callbacks do nothing except null-check their arguments. Both
 * objects are created once, when the class is initialized, and the two getters return those same
 * instances.
 */
package com.renmero.mobile.android.feature.slot.ui.components;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.util.archcomponents.LoadState;
import com.renmero.mobile.android.core.util.time.TimeWindow;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingView;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotMinThreshold;
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse;

import java.time.ZonedDateTime;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.joda.money.CurrencyUnit;

/**
 * Sample data for Slots components.
 */
public abstract class SlotsPreviewData {
    /**
     * Assigned in the static block below, because building it takes several intermediate values.
     */
    public static final BookSlotResponse sampleResponse;
    /**
     * onBookSlotSuccess and onBookSlotError throw a NullPointerException on a null argument
     * through getClass(); the other three methods have empty bodies.
     */
    public static final SlotBookingView emptyCallbacks = new SlotBookingView() {
        @Override
        public void showLoading() {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void onBookSlotSuccess(BookSlotResponse response) {
            response.getClass();
        }

        @Override
        public void onBookSlotError(LoadState error) {
            error.getClass();
        }

        @Override
        public void onDeliveryPassClicked() {

        }
    };

    static {
        List emptyList;
        // Every time comes from ZonedDateTime.now() at class initialization, so the sample times
        // are fixed at first use and do not change on later reads. The time window spans one hour
        // from its own now() call, which can differ slightly from the slot's start and end.
        BookedSlot.StandardSlot standardSlot = new BookedSlot.StandardSlot(ZonedDateTime.now(), ZonedDateTime.now(), new DeliveryAddress("7239713", "1, Example Road, Sampletown, United Kingdom, ZZ1 1ZZ."
                , "1, Example", null, false, null, true, null, null, ""), new TaxationMoney(Objects.requireNonNull(org.joda.money.Money.zero(CurrencyUnit.GBP)), null), null, "1", DeliveryMethod.HOME_DELIVERY, null, null, new TimeWindow(Objects.requireNonNull(ZonedDateTime.now()), Objects.requireNonNull(ZonedDateTime.now().plusHours(1L))));
        emptyList = CollectionsKt.emptyList();
        List emptyList2 = CollectionsKt.emptyList();
        // Both thresholds are zero GBP with no second TaxationMoney value, and the final flag is
        // true.
        BookSlotMinThreshold bookSlotMinThreshold = new BookSlotMinThreshold(new TaxationMoney(Objects.requireNonNull(org.joda.money.Money.zero(CurrencyUnit.GBP)), null),
                new TaxationMoney(Objects.requireNonNull(org.joda.money.Money.zero(CurrencyUnit.GBP)), null),
                true);
        // The two lists are empty, and Boolean.FALSE is passed boxed. bookSlotMinThreshold goes in
        // as the last argument.
        sampleResponse = new BookSlotResponse(standardSlot, emptyList, null, null, emptyList2, false, null, false, Boolean.FALSE, null, bookSlotMinThreshold);
    }

    public static final BookSlotResponse getSampleResponse() {
        return sampleResponse;
    }

    public static final SlotBookingView getEmptyCallbacks() {
        return emptyCallbacks;
    }
}
