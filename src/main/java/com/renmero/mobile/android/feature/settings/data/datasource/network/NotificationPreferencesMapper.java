/*
 * Converts network DTOs for notification preferences into NotificationPreferencesSection domain
 * objects. mapSectionList sends each SectionDto through mapSection, which builds a RetailerManaged
 * section through mapStandardSection or an OspManaged one through mapOspManaged. The OspManaged
 * path nests groups, each group's preferences and each preference's property set. Badge types and
 * property names become enum values through valueOf, and names that match no constant are logged
 * with Timber and dropped instead of being thrown.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network;

import com.renmero.mobile.android.feature.settings.data.datasource.network.model.BadgeDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.FooterDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.GroupDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.NotificationPreferencesDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.PreferenceDto;
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.SectionDto;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import timber.log.Timber;

public final class NotificationPreferencesMapper {

    @Inject
    public NotificationPreferencesMapper() {}

    public NotificationPreferencesSection mapSection(SectionDto source) {
        // True takes the path that needs an external management URL and has no groups; false
        // builds groups and preferences.
        if (source.isRetailerManaged()) {
            return mapStandardSection(source);
        } else {
            return mapOspManaged(source);
        }
    }

    public NotificationPreferencesSection.Badge mapBadge(BadgeDto source) {
        BadgeStyle style;
        try {
            // valueOf matches the exact constant name, case included, so a type differing only in
            // case throws and is handled below.
            style = BadgeStyle.valueOf(source.getType());
        } catch (IllegalArgumentException e) {
            Timber.Forest.e(e, "NotificationPreferencesMapper SaltBadgeType mapping failed");
            // A null badge lets mapSections still build its Group, just without a badge, instead
            // of failing the whole response.
            return null;
        }
        return new NotificationPreferencesSection.Badge(source.getText(), style);
    }

    public List mapValues(List<FooterDto> source) {
        List<FooterDto> footers = source;
        // collectionSizeOrDefault presizes the list from the input size, using 10 only when the
        // Iterable is not a Collection. The output holds one Footer per FooterDto, in input order.
        Collection destination = (List) (new ArrayList<>(CollectionsKt.collectionSizeOrDefault(footers, 10)));
        for (Object item : footers) {
            FooterDto it = (FooterDto) item;
            destination.add(new NotificationPreferencesSection.Footer(
                it.getHeaderText(),
                it.getDescriptionText()
            ));
        }
        return (List) destination;
    }

    public List mapSections(List<GroupDto> source) {
        List<GroupDto> groups = source;
        Collection destination = (List) (new ArrayList<>(CollectionsKt.collectionSizeOrDefault(groups, 10)));
        for (Object item : groups) {
            GroupDto it = (GroupDto) item;
            // A Badge is mapped only when the DTO has one, so an absent badge and an unrecognised
            // badge type both end up as null.
            destination.add(new NotificationPreferencesSection.Group(
                it.getTitleText(),
                it.getSubtitleText(),
                it.getBadge() != null ? mapBadge(it.getBadge()) : null,
                mapItems(it.getPreferences())
            ));
        }
        return (List) destination;
    }

    public NotificationPreferencesSection.Type mapType(String source) {
        // A String switch throws NullPointerException for a null id. Any other unmatched id, for
        // example "promo", becomes UNKNOWN rather than an error.
        switch (source) {
            case "communication":
                return NotificationPreferencesSection.Type.COMMUNICATION;
            case "marketing":
                return NotificationPreferencesSection.Type.MARKETING;
            case "onboarding-marketing":
                return NotificationPreferencesSection.Type.ONBOARDING_MARKETING;
            default:
                return NotificationPreferencesSection.Type.UNKNOWN;
        }
    }

    public List mapItems(List<PreferenceDto> source) {
        List preferences = source;
        Collection destination = (Collection) (new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preferences, 10)));
        for (Object item : preferences) {
            // Preferences keep the DTO's order. A null properties list becomes an empty set, so
            // every Preference gets a non-null set.
            PreferenceDto it = (PreferenceDto) item;
            // Mask 32 leaves the sixth constructor argument at its Kotlin default value
            destination.add(new NotificationPreferencesSection.Preference(
                it.getId(),
                it.getCheckboxText(),
                it.getDescriptionText(),
                it.isChecked(),
                it.getProperties() != null ? mapProperties(it.getProperties()) : SetsKt.emptySet()
            ));
        }
        return (List) destination;
    }

    public Set mapProperties(List<String> source) {
        Iterable properties = source;
        Collection destination = (Collection) (new ArrayList<>());
        for (Object element : properties) {
            String it = (String) element;
            NotificationPreferencesSection.Property p;
            try {
                // For ["A", "junk", "A"] where only A is a constant, "junk" is logged and skipped,
                // leaving A twice for toSet to collapse.
                p = NotificationPreferencesSection.Property.valueOf(it);
            } catch (IllegalArgumentException e) {
                Timber.Forest.e(e, "NotificationPreferencesMapper Property mapping failed");
                p = null;
            }
            if (p != null) {
                destination.add(p);
            }
        }
        // Kotlin's toSet keeps first-seen order and removes duplicates, so the result can be
        // smaller than the input list.
        return CollectionsKt.toSet((Iterable) destination);
    }

    public List<NotificationPreferencesSection> mapSectionList(NotificationPreferencesDto source) {
        Iterable sections = source.getSections();
        Collection destination = (Collection) (new ArrayList<>());
        for (Object element : sections) {
            NotificationPreferencesSection it = mapSection((SectionDto) element);
            // Skips the nulls that mapStandardSection returns, so the list can be shorter than
            // getSections(), or empty.
            if (it != null) {
                destination.add(it);
            }
        }
        return (List) destination;
    }

    public NotificationPreferencesSection.OspManaged mapOspManaged(SectionDto source) {
        return new NotificationPreferencesSection.OspManaged(
            mapType(source.getId()),
            source.getTitleText(),
            source.getHeaderText(),
            mapValues(source.getFooters()),
            mapSections(source.getGroups())
        );
    }

    public NotificationPreferencesSection mapStandardSection(SectionDto source) {
        NotificationPreferencesSection.Type type = mapType(source.getId());
        String title = source.getTitleText();
        String headerText = source.getHeaderText();
        List footers = mapValues(source.getFooters());
        String externalManagementUrl = source.getExternalManagementUrl();
        // Returning null here makes mapSectionList leave the section out instead of building a
        // RetailerManaged section with no URL. The footers mapped above are discarded in that
        // case.
        if (externalManagementUrl == null) {
            return null;
        }
        return new NotificationPreferencesSection.RetailerManaged(
            type,
            title,
            headerText,
            footers,
            externalManagementUrl
        );
    }
}
