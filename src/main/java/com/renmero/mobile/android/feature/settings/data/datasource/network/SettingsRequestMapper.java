/*
 * Builds the body of a preference update request. Each domain PreferenceToUpdate becomes a
 * PreferenceToUpdateDto carrying only its id and checked flag, in the domain list's order, and the
 * list is wrapped in an UpdatePreferencesDto.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network;

import com.renmero.mobile.android.feature.settings.data.datasource.network.model.PreferenceToUpdateDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdatePreferencesDto;
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences;
import com.renmero.mobile.android.feature.settings.domain.model.PreferenceToUpdate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class SettingsRequestMapper {

    @Inject
    public SettingsRequestMapper() {}

    public UpdatePreferencesDto toNetworkRequest(NotificationPreferences domain) {
        Iterable preferences = domain.getPreferencesToUpdate();
        // Presized from the input. An empty getPreferencesToUpdate() still produces a request,
        // holding an empty list rather than null.
        Collection destination = (Collection)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preferences, 10)));
        Iterator iterator = preferences.iterator();
        while(iterator.hasNext()) {
            Object item = iterator.next();
            PreferenceToUpdate it = (PreferenceToUpdate)item;
            destination.add(new PreferenceToUpdateDto(
                it.getPreferenceId(),
                it.isChecked()
            ));
        }
        return new UpdatePreferencesDto((List)destination);
    }
}
