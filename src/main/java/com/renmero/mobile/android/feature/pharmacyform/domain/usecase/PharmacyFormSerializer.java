/*
 * Converts a domain PharmacyProductItem to its data-layer PharmacyProduct through the injected
 * mapper, then encodes that with the injected kotlinx Json using PharmacyProduct's generated
 * serializer. Output settings come from whatever Json configuration is injected.
 */
package com.renmero.mobile.android.feature.pharmacyform.domain.usecase;

import com.renmero.mobile.android.lib.pharmacyform.data.PharmacyProduct;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.PharmacyProductItem;
import com.renmero.mobile.android.lib.pharmacyform.domain.model.mapper.PharmacyFormMapper;

import kotlinx.serialization.json.Json;

/**
 * Serializes a pharmacy product item to a JSON string.
 */
public final class PharmacyFormSerializer {

    public final Json json;
    public final PharmacyFormMapper mapper;

    @javax.inject.Inject
    public PharmacyFormSerializer(Json json, PharmacyFormMapper mapper) {
        this.json = json;
        this.mapper = mapper;
    }

    public final String serialize(PharmacyProductItem pharmacyProduct) {
        // Mapping happens first, so the JSON shape follows the data model PharmacyProduct rather
        // than the domain item.
        PharmacyProduct item = mapper.toData(pharmacyProduct);
        json.getSerializersModule();
        return json.encodeToString(PharmacyProduct.Companion.serializer(), item);
    }
}
