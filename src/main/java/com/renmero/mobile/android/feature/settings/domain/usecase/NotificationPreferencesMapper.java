/*
 * Flattens an OSP-managed preferences section into the domain NotificationPreferences value. The
 * items of every group are gathered in group order, later duplicates by id are dropped, and each
 * remaining item becomes a PreferenceToUpdate holding its id and checked state.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences;
import com.renmero.mobile.android.feature.settings.domain.model.PreferenceToUpdate;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class NotificationPreferencesMapper {
    @javax.inject.Inject public NotificationPreferencesMapper() {}
    public final NotificationPreferences toDomainPreferences(NotificationPreferencesSection.OspManaged ospSection) {
        Collection<NotificationPreferencesSection.Preference> allPreferences = new ArrayList<>();
        // Groups are visited in the order given, so on a shared id the item from an earlier group
        // wins.
        for (NotificationPreferencesSection.Group category : ospSection.getGroups()) {
            CollectionsKt.addAll(allPreferences, category.getItems());
        }
        // Keep only the first preference for each key
        Set<Object> seen = new HashSet<>();
        ArrayList<NotificationPreferencesSection.Preference> arrayList = new ArrayList<>();
        Iterator<NotificationPreferencesSection.Preference> iterator = allPreferences.iterator();
        while (iterator.hasNext()) {
            NotificationPreferencesSection.Preference preference = iterator.next();
            // Set.add returns false for an id already seen, so a later item is skipped even if its
            // checked state differs. For example, ids a, b, a checked true, false, false give
            // a=true and b=false.
            boolean added = seen.add(preference.getId());
            if (!added) continue;
            arrayList.add(preference);
        }
        // Presized to the deduplicated count, since the source is a list.
        List<PreferenceToUpdate> preferencesToUpdate = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (NotificationPreferencesSection.Preference notificationPreference : arrayList) {
            PreferenceToUpdate preferenceToUpdate = new PreferenceToUpdate(notificationPreference.getId(), notificationPreference.isChecked());
            preferencesToUpdate.add(preferenceToUpdate);
        }
        // No groups, or only empty groups, give an empty preference list, not an error.
        return new NotificationPreferences(preferencesToUpdate);
    }
}
