/*
 * Builds the analytics PageEvent for a changed delivery asset, typed DELIVERY_ASSET_CHANGED and
 * tied to the given need identifier. The current asset always becomes the first attribute. The
 * previous asset becomes a second attribute only when it is non-null, so the event carries one or
 * two PageAttributes keyed by Attribute.getKey().
 */
package com.renmero.mobile.android.feature.carriers.ui.bottomsheets.mapper;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.lib.slot.carriers.ui.bottomsheets.DeliveryOptionsEventMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.TuplesKt;
import javax.inject.Inject;

public final class DeliveryAssetEventMapper implements DeliveryOptionsEventMapper {
    @Inject
    public DeliveryAssetEventMapper() {
    }

    @Override
    public PageEvent toPageEvent(UUID needIdentifier, String previousDeliveryAsset, String currentDeliveryAsset) {
        // The previous asset is only reported when there was one
        List attributes = CollectionsKt.listOfNotNull(new Pair[]{
                TuplesKt.to(DeliveryOptionsEventMapper.Attribute.CURRENT_DELIVERY_ASSET, currentDeliveryAsset),
                previousDeliveryAsset != null
                        ? TuplesKt.to(DeliveryOptionsEventMapper.Attribute.PREVIOUS_DELIVERY_ASSET, previousDeliveryAsset)
                        : null});
        PageEvent.Type type = new PageEvent.Type("DELIVERY_ASSET_CHANGED",
                "Delivery asset was changed from packaging card");
        Iterable iterable = (Iterable) attributes;
        // collectionSizeOrDefault returns the list's own size here, so the capacity is 1 or 2; the
        // 10 is used only for an Iterable that is not a Collection.
        ArrayList pageAttributes = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // Order is kept, so the current asset's attribute always comes before the previous one's.
        // A null current asset is not filtered out, because listOfNotNull drops only a null Pair;
        // it reaches PageAttribute as a null value.
        for (Pair pair : (Iterable<Pair>) iterable) {
            DeliveryOptionsEventMapper.Attribute attribute = (DeliveryOptionsEventMapper.Attribute) pair.component1();
            String value = (String) pair.component2();
            pageAttributes.add(new PageEvent.PageAttribute(attribute.getKey(), value));
        }
        return new PageEvent(needIdentifier, type, pageAttributes);
    }
}
