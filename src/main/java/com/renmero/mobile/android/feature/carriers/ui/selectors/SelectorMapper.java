/*
 * Turns delivery channel overviews into selectable delivery method options and wraps them in a
 * method selector that carries one selected id. mapSlots maps each channel through mapSlot in
 * input order, then uses the given id or, when none is given, the first option's id. withSelection
 * builds a new selector with the same displayed options and a different selected id.
 */
package com.renmero.mobile.android.feature.carriers.ui.selectors;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.lib.slot.domain.model.DeliveryChannelOverview;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectorMapper {
    @NotNull
    public final CarrierOption.Method mapSlot(@NotNull DeliveryChannelOverview channel) {
        Integer iconRes;
        String id = channel.getDeliveryMethod().getId();
        String title = channel.getTitle();
        String subtitle = channel.getSubtext();
        DeliveryMethod deliveryMethod = channel.getDeliveryMethod();
        // Only home delivery and customer collection are mapped to an icon drawable; any other
        // delivery method falls to the default branch.
        switch (channel.getDeliveryMethod()) {
            case HOME_DELIVERY:
                int homeDelivery_icon = DrawableIds.homeDeliveryIcon;
                iconRes = Integer.valueOf(homeDelivery_icon);
                break;
            case CUSTOMER_COLLECTION:
                int collectPoint_icon = DrawableIds.collectPointIcon;
                iconRes = Integer.valueOf(collectPoint_icon);
                break;
            default:
                si.a();
                return null;
        }
        return new CarrierOption.Method(id, title, subtitle, deliveryMethod, iconRes);
    }

    @NotNull
    public final CarrierSelector.MethodSelector mapSlots(@NotNull List<DeliveryChannelOverview> channels, @Nullable String selectedId) {
        // Sized up front with collectionSizeOrDefault, which returns the list's size here, so the
        // list never grows while the loop fills it.
        List<CarrierOption.Method> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(channels, 10));

        for (DeliveryChannelOverview channel : channels) {
            list.add(this.mapSlot(channel));
        }

        // Without a selection the first method is selected
        if (selectedId == null) {
            // When selectedId is null, at least one channel is required, because first throws
            // NoSuchElementException on an empty list.
            selectedId = (CollectionsKt.first(list)).getId();
        }

        return new CarrierSelector.MethodSelector(list, selectedId);
    }

    @NotNull
    public final CarrierSelector.MethodSelector withSelection(@NotNull CarrierSelector.MethodSelector $this$withSelection, @NotNull String selectedId) {
        // The new id is not checked against the displayed options, so a caller can select an id
        // that none of them has.
        return $this$withSelection.copy($this$withSelection.getDisplayedOptions(), selectedId);
    }
}
