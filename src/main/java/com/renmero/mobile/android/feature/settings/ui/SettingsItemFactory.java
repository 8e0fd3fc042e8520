/*
 * Builds the ordered rows shown on the settings screen from a list of menu entries. buildItems
 * turns each entry into one row through toItem. If the list holds a top-tab placeholder,
 * insertTopTabs replaces it with one row per top tab, framed by spacers. The loyalty row's title
 * and subtitle come from loyaltySummary, which formats the loyalty card stored in preferences, and
 * the version row takes its text from versionProvider. Rows that depend on preferences or
 * versionProvider read them at call time, so rebuilding the list picks up changes.
 */
package com.renmero.mobile.android.feature.settings.ui;

import app.core.si;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter;
import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.feature.settings.domain.model.SettingsMenuItem;
import com.renmero.mobile.android.feature.settings.domain.versionprovider.VersionProvider;
import com.renmero.mobile.android.lib.developer.DeveloperResources;
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter;
import com.renmero.mobile.android.lib.toptabs.domain.model.TopTab;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;

public final class SettingsItemFactory {
    /**
     * Source of the stored loyalty card, read again each time a loyalty row is built.
     */
    public final AppPreferences preferences;
    public final LoyaltyStringFormatter loyaltyFormatter;
    public final MoneyFormatter moneyFormatter;
    public final VersionProvider versionProvider;

    @javax.inject.Inject
    public SettingsItemFactory(VersionProvider versionProvider, AppPreferences preferences, LoyaltyStringFormatter loyaltyFormatter, MoneyFormatter moneyFormatter) {
        this.versionProvider = versionProvider;
        this.preferences = preferences;
        this.loyaltyFormatter = loyaltyFormatter;
        this.moneyFormatter = moneyFormatter;
    }

    /**
     * Returns a pair of a title string resource and subtitle strings. With no stored card it gives
     * the no-card title and an empty list. UNITS gives the units title and one formatted count,
     * and MONEY gives the money title and the amount formatted as a decimal. Any other display
     * type reaches the default branch and yields null after si.a() runs.
     */
    public final Pair<Integer, List<String>> loyaltySummary() {
        LoyaltyAmount loyaltyCard = this.preferences.getLoyaltyCard();
        if (loyaltyCard == null) {
            return TuplesKt.to(Integer.valueOf(ResourceIds.loyaltyNoCardTitle), CollectionsKt.emptyList());
        }
        DisplayType displayType = loyaltyCard.getDisplayType();
        switch (displayType) {
            case UNITS:
                return TuplesKt.to(Integer.valueOf(ResourceIds.loyaltyUnitsTitle), CollectionsKt.listOf(this.loyaltyFormatter.formatCount(loyaltyCard.getUnits())));
            case MONEY:
                return TuplesKt.to(Integer.valueOf(ResourceIds.loyaltyMoneyTitle), CollectionsKt.listOf(this.moneyFormatter.formatMoneyAsDecimal(loyaltyCard.getMoney())));
            default:
                si.a();
                return null;
        }
    }

    /**
     * Replaces the placeholder at topTabsPlaceholderIndex with the top-tab rows, working on a copy
     * so the caller's list stays unchanged. For example, items [A, P, B] with index 1 and tabs
     * [t1, t2] give [A, Spacer, t1, t2, Spacer, B], and with no tabs the result is [A, B]. The
     * index must be valid for items, or List.remove throws IndexOutOfBoundsException.
     */
    public final List<DialogItem.DialogItemEvent> insertTopTabs(List<? extends DialogItem.DialogItemEvent> items, int topTabsPlaceholderIndex, List<TopTab> topTabItems) {
        List<DialogItem.DialogItemEvent> mutable = CollectionsKt.toMutableList(items);
        mutable.remove(topTabsPlaceholderIndex);
        // collectionSizeOrDefault uses the tab list's size as the initial capacity.
        ArrayList<DialogItem.DialogItemEvent> topTabRows = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(topTabItems, 10));
        for (TopTab topTabItem : topTabItems) {
            topTabRows.add(toTopTabItem(topTabItem));
        }
        List<DialogItem.DialogItemEvent> addTopTabsItems = CollectionsKt.toMutableList(topTabRows);
        // A null section marks the empty case, so no spacers are placed around zero tabs.
        List<DialogItem.DialogItemEvent> topTabsSection = !addTopTabsItems.isEmpty() ? addTopTabsItems : null;
        if (topTabsSection != null) {
            // Non-empty top tabs are framed by a spacer on each side
            SettingsListItem.Spacer spacer = SettingsListItem.Spacer.INSTANCE;
            topTabsSection.add(0, spacer);
            topTabsSection.add(spacer);
        }
        if (topTabsSection == null) {
            topTabsSection = CollectionsKt.emptyList();
        }
        // Inserting at the index the placeholder held keeps the rows before and after it in their
        // original order.
        mutable.addAll(topTabsPlaceholderIndex, topTabsSection);
        return mutable;
    }

    public final List<DialogItem.DialogItemEvent> buildItems(List<? extends SettingsMenuItem> menuItems, List<TopTab> topTabItems) {
        // indexOf finds only the first placeholder, and any later one stays as a placeholder row.
        // The index taken from menuItems also holds for list, because list maps entries one to one
        // in the same order.
        int index = menuItems.indexOf(SettingsMenuItem.TobTabPlaceholder);
        ArrayList<DialogItem.DialogItemEvent> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuItems, 10));
        for (SettingsMenuItem menuItem : menuItems) {
            list.add(toItem(menuItem));
        }
        // Without a placeholder, topTabItems is not used at all.
        return index == -1 ? list : insertTopTabs(list, index, topTabItems);
    }

    /**
     * Maps one entry to one row. Each SettingItem takes the entry, a title resource, subtitle
     * strings, an optional icon and a final flag. The icon is null for DeveloperOptions,
     * FeatureFlags, AnalyticsDebugger, Logout, SwitchEnvironment and FopConfigTool, and the flag
     * is false only for Logout.
     */
    public final DialogItem.DialogItemEvent toItem(SettingsMenuItem menuItem) {
        switch (menuItem) {
            case TobTabPlaceholder:
                // When built through buildItems, this placeholder row is swapped for real top-tab
                // rows by insertTopTabs.
                return DialogItem.DialogItemEvent.TopTabRow.Companion.placeholder();
            case Login:
                return new SettingsListItem.SettingItem(SettingsMenuItem.Login, ResourceIds.loginTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.loginIcon), true);
            case Register:
                return new SettingsListItem.SettingItem(SettingsMenuItem.Register, ResourceIds.registerTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.registerIcon), true);
            case Orders:
                return new SettingsListItem.SettingItem(SettingsMenuItem.Orders, ResourceIds.ordersTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.ordersIcon), true);
            case DeliveryDestinationsSelector:
                return new SettingsListItem.SettingItem(SettingsMenuItem.DeliveryDestinationsSelector, ResourceIds.deliveryDestinationsTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.destinationIcon), true);
            case AccountSettings:
                return new SettingsListItem.SettingItem(SettingsMenuItem.AccountSettings, ResourceIds.accountSettingsTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.accountSettingsIcon), true);
            case ChatWithUs:
                return new SettingsListItem.SettingItem(SettingsMenuItem.ChatWithUs, ResourceIds.chatWithUsTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.chatWithUsIcon), true);
            case CustomerInformation:
                return new SettingsListItem.SettingItem(SettingsMenuItem.CustomerInformation, ResourceIds.customerInformationTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.customerInformationIcon), true);
            case LanguageSelection:
                return new SettingsListItem.SettingItem(SettingsMenuItem.LanguageSelection, ResourceIds.languageSelectionTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.languageSelectionIcon), true);
            case DeveloperOptions:
                return new SettingsListItem.SettingItem(SettingsMenuItem.DeveloperOptions, DeveloperResources.toggleLabelRes, CollectionsKt.emptyList(), null, true);
            case FeatureFlags:
                return new SettingsListItem.SettingItem(SettingsMenuItem.FeatureFlags, DeveloperResources.clearLabelRes, CollectionsKt.emptyList(), null, true);
            case AnalyticsDebugger:
                return new SettingsListItem.SettingItem(SettingsMenuItem.AnalyticsDebugger, DeveloperResources.resetLabelRes, CollectionsKt.emptyList(), null, true);
            case Logout:
                return new SettingsListItem.SettingItem(SettingsMenuItem.Logout, ResourceIds.logoutTitle, CollectionsKt.emptyList(), null, false);
            case VERSION:
                // The version text is fetched from versionProvider on each call.
                return new DialogItem.DialogItemEvent.VersionRow(this.versionProvider.getVersion());
            case Loyalty: {
                // component1 is the title resource and component2 is the subtitle list from
                // loyaltySummary.
                Pair<Integer, List<String>> pairLoyaltySummary = loyaltySummary();
                return new SettingsListItem.SettingItem(SettingsMenuItem.Loyalty, pairLoyaltySummary.component1().intValue(), pairLoyaltySummary.component2(), Integer.valueOf(DrawableIds.loyaltyIcon), true);
            }
            case SelectStore:
                // SelectStore shares the destination icon with DeliveryDestinationsSelector.
                return new SettingsListItem.SettingItem(SettingsMenuItem.SelectStore, ResourceIds.selectStoreTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.destinationIcon), true);
            case SwitchEnvironment:
                return new SettingsListItem.SettingItem(SettingsMenuItem.SwitchEnvironment, ResourceIds.switchEnvironmentTitle, CollectionsKt.emptyList(), null, true);
            case FopConfigTool:
                return new SettingsListItem.SettingItem(SettingsMenuItem.FopConfigTool, DeveloperResources.flagTitleRes, CollectionsKt.emptyList(), null, true);
            case DeliveryPass:
                return new SettingsListItem.SettingItem(SettingsMenuItem.DeliveryPass, ResourceIds.deliveryPassTitle, CollectionsKt.emptyList(), Integer.valueOf(DrawableIds.deliveryPassIcon), true);
            case Spacer:
                return SettingsListItem.Spacer.INSTANCE;
            // Unlisted entries reach this branch and get null after si.a() runs.
            default:
                si.a();
                return null;
        }
    }

    /**
     * insertTopTabs calls this once per tab, in the tab list's order, and the final flag is always
     * true.
     */
    public final DialogItem.DialogItemEvent.TopTabRow toTopTabItem(TopTab topTabItem) {
        // Each top tab row carries the tab's id, label, icon url and target uri.
        return new DialogItem.DialogItemEvent.TopTabRow(topTabItem.getId(), topTabItem.getLabel(), topTabItem.getIconUrl(), topTabItem.getTargetUri(), true);
    }
}
