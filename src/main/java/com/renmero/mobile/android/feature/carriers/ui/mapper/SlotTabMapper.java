/*
 * Builds the tab models for slot priorities. mapTabs walks the priority list in order and calls
 * one of three tab builders for each entry. Every builder reads its title, subtitle and selected
 * text from Resources, attaches a one-element priority list and a fixed tag, and drops the
 * selected text when the tab is not selected.
 */
package com.renmero.mobile.android.feature.carriers.ui.mapper;

import android.content.res.Resources;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.carriers.ui.model.TabUiModel;
import com.renmero.mobile.android.lib.slot.domain.SlotPriority;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class SlotTabMapper {

    public final Resources resources;

    public SlotTabMapper(Resources resources) {
        this.resources = resources;
    }

    public final TabUiModel createMediumTab(boolean isSelected) {
        String string = this.resources.getString(ResourceIds.mediumTabTitle);
        String string2 = this.resources.getString(ResourceIds.mediumTabSubtitle);
        List priorities = CollectionsKt.listOf(SlotPriority.Medium);
        String string3 = this.resources.getString(ResourceIds.mediumTabSelected);
        // Example: with isSelected false the selected text becomes null, while the title and
        // subtitle stay set.
        if (!isSelected) {
            string3 = null;
        }
        String string4 = this.resources.getString(ResourceIds.mediumTabInfo);
        // Info text becomes null when StringsKt.isBlank passes for it.
        return new TabUiModel(string, string2, priorities, string3, "medium_slots_tab_tag", !StringsKt.isBlank(string4) ? string4 : null);
    }

    public final TabUiModel createRegularTab(boolean isSelected) {
        String string = this.resources.getString(ResourceIds.regularTabTitle);
        String string2 = this.resources.getString(ResourceIds.regularTabSubtitle);
        List priorities = CollectionsKt.listOf(SlotPriority.Regular);
        String string3 = this.resources.getString(ResourceIds.regularTabSelected);
        if (!isSelected) {
            string3 = null;
        }
        // Unlike the medium and saver tabs, the regular tab never carries info text.
        return new TabUiModel(string, string2, priorities, string3, "saver_slots_switch_tag_saver_button", null);
    }

    public final TabUiModel createSaverTab(boolean isSelected) {
        String string = this.resources.getString(ResourceIds.saverTabTitle);
        String string2 = this.resources.getString(ResourceIds.saverTabSubtitle);
        List priorities = CollectionsKt.listOf(SlotPriority.Saver);
        String string3 = this.resources.getString(ResourceIds.saverTabSelected);
        if (!isSelected) {
            string3 = null;
        }
        String string4 = this.resources.getString(ResourceIds.saverTabInfo);
        // Saver info text goes through the same blank check as the medium tab.
        return new TabUiModel(string, string2, priorities, string3, "saver_slots_switch_tag_standard_button", !StringsKt.isBlank(string4) ? string4 : null);
    }

    /**
     * Example: [Saver, Regular] with isRegularSelected true gives a saver tab with null selected
     * text, followed by a regular tab with its selected text set.
     */
    public final List<TabUiModel> mapTabs(List<? extends SlotPriority> slotPriorities, boolean isRegularSelected, boolean isMediumSelected, boolean isSaverSelected) {
        // Fewer than two priorities means no tabs are built; the CollectionsKt.emptyList() result is returned instead.
        if (slotPriorities.size() <= 1) {
            return CollectionsKt.emptyList();
        }
        // Output keeps the input order and one tab per entry, so [Regular, MultiDay] gives two
        // regular tabs.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(slotPriorities, 10));
        for (SlotPriority slotPriority : slotPriorities) {
            TabUiModel tab;
            switch (slotPriority) {
                case Regular:
                // MultiDay shares the regular tab, so its model lists SlotPriority.Regular, not
                // MultiDay.
                case MultiDay:
                    tab = createRegularTab(isRegularSelected);
                    break;
                case Medium:
                    tab = createMediumTab(isMediumSelected);
                    break;
                case Saver:
                    tab = createSaverTab(isSaverSelected);
                    break;
                default:
                    // Any other priority calls si.a and returns null for the whole list, not just
                    // for this tab.
                    si.a();
                    return null;
            }
            arrayList.add(tab);
        }
        return arrayList;
    }
}
