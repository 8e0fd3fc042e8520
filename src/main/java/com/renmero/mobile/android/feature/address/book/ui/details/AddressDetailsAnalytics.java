/*
 * Builds PageEvent analytics records for buttons on the address details screen. Each method wraps
 * the given UUID with a PageEvent.Type holding an event name and a readable description, plus a
 * list of PageAttribute name-value pairs. The event is only returned, not sent, and callers reach
 * the methods through the shared INSTANCE.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import com.renmero.mobile.android.core.analytics.events.PageEvent;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AddressDetailsAnalytics {

    @NotNull
    public static final AddressDetailsAnalytics INSTANCE = new AddressDetailsAnalytics();

    @NotNull
    public final PageEvent addAddressClickEvent(@NotNull UUID uuid, boolean missingMandatoryField, @NotNull String missingFieldName, boolean isAddressGeocoded) {
        // Only this event has attributes: three pairs in fixed order, with booleans turned into
        // text by String.valueOf, so missingMandatoryField true and isAddressGeocoded false become
        // "true" and "false"; missingFieldName is passed through as given.
        return new PageEvent(uuid, new PageEvent.Type("ADD_ADDRESS_BUTTON_CLICKED", "User clicked the add address button"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("missingMandatoryField", String.valueOf(missingMandatoryField)), new PageEvent.PageAttribute("missingFieldName", missingFieldName), new PageEvent.PageAttribute("isAddressGeocoded", String.valueOf(isAddressGeocoded))}));
    }

    @NotNull
    public final PageEvent editAddressClickEvent(@NotNull UUID uuid) {
        // The remaining events carry no attributes, only the UUID and their type.
        return new PageEvent(uuid, new PageEvent.Type("EDIT_ADDRESS_BUTTON_CLICKED", "User clicked the edit address button"), kotlin.collections.CollectionsKt.emptyList());
    }

    @NotNull
    public final PageEvent enterAddressAgainClickEvent(@NotNull UUID uuid) {
        return new PageEvent(uuid, new PageEvent.Type("ENTER_ADDRESS_AGAIN_BUTTON_CLICKED", "User clicked the enter address again button"), kotlin.collections.CollectionsKt.emptyList());
    }

    @NotNull
    public final PageEvent learnMoreClickEvent(@NotNull UUID uuid) {
        return new PageEvent(uuid, new PageEvent.Type("LEARN_MORE_BUTTON_CLICKED", "User clicked the learn more button"), kotlin.collections.CollectionsKt.emptyList());
    }

    @NotNull
    public final PageEvent removeAddressClickEvent(@NotNull UUID uuid) {
        return new PageEvent(uuid, new PageEvent.Type("REMOVE_ADDRESS_BUTTON_CLICKED", "User clicked the remove button"), kotlin.collections.CollectionsKt.emptyList());
    }

    @NotNull
    public final PageEvent updateAddressClickEvent(@NotNull UUID uuid) {
        return new PageEvent(uuid, new PageEvent.Type("UPDATE_ADDRESS_BUTTON_CLICKED", "User clicked the Update button"), kotlin.collections.CollectionsKt.emptyList());
    }
}
