/*
 * Converts delivery preferences in both directions. mapToDomainModels turns each
 * DeliveryPreferenceDto in a response into a DeliveryPreference. mapToNetworkModel turns each
 * DeliveryPreferenceUpdate into an UpdateDeliveryPreferenceDto inside the update request. Both
 * loops are one-to-one, keep input order and filter nothing, so n items in give n items out.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.settings.data.datasource.network.model.DeliveryPreferenceDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.DeliveryPreferencesDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdateDeliveryPreferenceDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdateDeliveryPreferencesDto;
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference;
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreferenceUpdate;
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingsDomainMapper {
    @javax.inject.Inject public SettingsDomainMapper() {}

    public List<DeliveryPreference> mapToDomainModels(DeliveryPreferencesDto source) {
        Iterable preferences = source.getDeliveryPreferences();
        // collectionSizeOrDefault presizes the list to the input's size, falling back to 10 when
        // the source is not a Collection.
        Collection destination = (List)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preferences, 10)));
        Iterator iterator = preferences.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            DeliveryPreferenceDto it = (DeliveryPreferenceDto)item;
            // The constructor takes its arguments by position in the order key, description, text,
            // value, so the getters must stay in this order to land in the right fields.
            destination.add(new DeliveryPreference(
                it.getPreferenceKey(),
                it.getPreferenceDescription(),
                it.getPreferenceText(),
                it.getPreferenceValue()
            ));
        }
        return (List)destination;
    }

    public UpdateDeliveryPreferencesDto mapToNetworkModel(DeliveryPreferences domain) {
        Iterable preferences = domain.getItems();
        Collection destination = (Collection)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preferences, 10)));
        Iterator iterator = preferences.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            DeliveryPreferenceUpdate it = (DeliveryPreferenceUpdate)item;
            // An update sends only a key and a value. Descriptive text from the response side has
            // no counterpart in the request.
            destination.add(new UpdateDeliveryPreferenceDto(
                it.getKey(),
                it.getValue()
            ));
        }
        // An empty items list still produces a request object, wrapping an empty list.
        return new UpdateDeliveryPreferencesDto((List)destination);
    }
}
