/*
 * Flattens an analytics product item into the nested key-value map sent as Braze properties,
 * leaving optional fields out rather than storing them as null.
 */
package com.renmero.mobile.android.core.analytics.reporters.braze;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.joda.money.Money;

public abstract class ProductPropertiesMapper {

    public static final Map toBrazeProperties(AnalyticsProductItem item, String imageId) {
        // Built with Kotlin's map builder, so build() below returns a read-only map; variant_id
        // and price keys appear only when the item has them.
        Map properties = MapsKt.createMapBuilder();
        properties.put("product_id", item.getRetailerProductId());
        properties.put("product_name", item.getName());
        String variant = item.getVariant();
        if (variant != null) {
            properties.put("variant_id", variant);
        }
        Money price = item.getPrice();
        if (price != null) {
            properties.put("price", price.getAmount().doubleValue());
        }

        Map metadata = MapsKt.createMapBuilder();
        // Stored as the text "true" or "false", not as a boolean, and always present even when no
        // image id is given.
        metadata.put("is_favourite", String.valueOf(item.isFavorite()));
        if (imageId != null) {
            metadata.put("image_id", imageId);
        }
        properties.put("metadata", MapsKt.build(metadata));
        return MapsKt.build(properties);
    }
}
