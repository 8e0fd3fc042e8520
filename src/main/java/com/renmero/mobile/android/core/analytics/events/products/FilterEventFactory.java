/*
 * Builds the analytics events for the product listing and filter screens, each tied to the id of
 * the view or event it belongs to. The two no-results events share one conversion that turns the
 * selected filters into page attributes, the menu event carries one fixed attribute, and the
 * remaining methods only wrap their arguments in the matching event type.
 */
package com.renmero.mobile.android.core.analytics.events.products;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.model.Filter;
import com.renmero.mobile.android.core.common.domain.model.FilterGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class FilterEventFactory {
    /**
     * Constructor marked for injection; the factory keeps no state.
     */
    @javax.inject.Inject
    public FilterEventFactory() {
    }


    /**
     * Reports that applying filters left the page empty, listing every selected filter.
     */
    public final PageEvent createNoResultsEvent(UUID parentViewId, List<FilterGroup> filters) {
        return new PageEvent(parentViewId,
                new PageEvent.Type("NO_FILTERED_RESULTS_RETURNED",
                        "Applying filter(s) causes a new page view to be displayed to the user with no results."),
                toFilterEntries(filters));
    }

    public final PageEvent createClearFiltersEvent(UUID parentViewId, List<FilterGroup> filters) {
        return new PageEvent(parentViewId,
                new PageEvent.Type("NO_FILTERED_RESULTS_RETURNED_CLEAR_FILTERS_BUTTON_CLICKED",
                        "The user is on a page that should have results, but applying filters produced no results, so the user clicked the button to clear filters."),
                toFilterEntries(filters));
    }

    public final PageEvent createMenuOpenedEvent(UUID parentViewId) {
        return new PageEvent(parentViewId, new PageEvent.Type("OPEN_MENU_CLICKED", "User clicked to open a menu."),
                CollectionsKt.listOf(new PageEvent.PageAttribute("MENU_OPENED", "CATEGORY")));
    }

    public final ProductListEvent productListEvent(UUID sourceEventId, List<FilterGroup> analyticsProductList) {
        return new ProductListEvent(sourceEventId, analyticsProductList);
    }

    public final PageExitEvent pageExitEvent(UUID sourceEventId) {
        return new PageExitEvent(sourceEventId);
    }

    public final RecipesEvent recipesEvent(UUID sourceEventId, List<String> clickedProductsIds) {
        return new RecipesEvent(sourceEventId, clickedProductsIds);
    }

    /**
     * Flattens groups into one attribute per selected filter, named by the group label and valued
     * by the filter label, in group order then filter order; a group "Diet" with "Vegan" selected
     * and "Keto" not gives the single attribute ("Diet", "Vegan"). Groups with nothing selected
     * add nothing, and an empty list yields an empty result.
     */
    public final List<PageEvent.PageAttribute> toFilterEntries(List<FilterGroup> filters) {
        List<PageEvent.PageAttribute> entries = new ArrayList<>();

        for (FilterGroup group : filters) {
            List<Filter> selectedFilters = new ArrayList<>();

            for (Filter filter : group.getFilters()) {
                if (filter.isSelected()) selectedFilters.add(filter);
            }

            Collection<PageEvent.PageAttribute> groupEntries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedFilters, 10));

            for (Filter filter : selectedFilters) {
                groupEntries.add(new PageEvent.PageAttribute(group.getLabel(), filter.getLabel()));
            }

            CollectionsKt.addAll(entries, groupEntries);
        }

        return entries;
    }
}
