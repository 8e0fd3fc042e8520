/*
 * Turns a list of notification preference sections into section UI models, each pairing the
 * section's type with display text. The TextSource argument picks where that text comes from:
 * APP_STRINGS looks up a localized title in resources by section type, while BACKEND_CONTENT uses
 * the section's own title. Any section whose text resolves to null is dropped, so the output can
 * be shorter than the input but keeps the input order.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.ManageAllNotificationsSectionUiModel;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.allnotifications.model.TextSource;
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class NotificationSectionMapper {

    /**
     * Read only by getSectionTitle, so mapping with BACKEND_CONTENT never touches it.
     */
    public final Resources resources;

    @javax.inject.Inject

    public NotificationSectionMapper(Resources resources) {
        this.resources = resources;
    }

    /**
     * Returns a new list on each call, and an empty input gives an empty list. Example: a
     * MARKETING and an UNKNOWN section mapped with APP_STRINGS yield one model, because UNKNOWN
     * gets no title.
     */
    public List<ManageAllNotificationsSectionUiModel> mapSections(List<? extends NotificationPreferencesSection> sections, TextSource textSource) {
        List<ManageAllNotificationsSectionUiModel> uiModels = new ArrayList<>();
        for (NotificationPreferencesSection section : sections) {
            String text = getSectionText(section, textSource);
            // Sections without text are left out
            if (text != null) {
                uiModels.add(new ManageAllNotificationsSectionUiModel(section.getType(), text));
            }
        }
        return uiModels;
    }

    public String getSectionText(NotificationPreferencesSection section, TextSource textSource) {
        switch (textSource) {
            case APP_STRINGS:
                return getSectionTitle(section);
            case BACKEND_CONTENT:
                return getSectionBackendText(section);
            default:
                si.a();
                return null;
        }
    }

    public String getSectionTitle(NotificationPreferencesSection section) {
        switch (section.getType()) {
            case MARKETING:
                return resources.getString(ResourceIds.marketingTitle);
            case COMMUNICATION:
                return resources.getString(ResourceIds.communicationTitle);
            // These two types get no app string, so in APP_STRINGS mode mapSections leaves them
            // out.
            case ONBOARDING_MARKETING:
            case UNKNOWN:
                return null;
            default:
                si.a();
                return null;
        }
    }

    /**
     * A null title, or one for which StringsKt.isBlank holds, gives null so the section is skipped.
     */
    public String getSectionBackendText(NotificationPreferencesSection section) {
        String content = section.getTitle();
        // The title is returned untrimmed: "  " gives null, but " Offers " comes back with its
        // spaces.
        if (content == null || StringsKt.isBlank(content)) {
            return null;
        }
        return content;
    }
}
