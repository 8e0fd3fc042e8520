/*
 * Converts domain areas into UI area items. Each section in an area is turned, by its container
 * type, into a product carousel, a componentized grid or a componentized carousel. Sections of
 * other types, and those with too few usable elements, are dropped. Areas left with no sections
 * are dropped as well, and both areas and sections keep their input order.
 */
package com.renmero.mobile.android.feature.home.ui.mapper;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout;
import com.renmero.mobile.android.feature.home.ui.model.ComponentizedAreaItem;
import com.renmero.mobile.android.lib.home.domain.model.ComponentisedArea;
import com.renmero.mobile.android.lib.home.domain.model.ComponentisedSection;
import com.renmero.mobile.android.lib.home.domain.model.ContainerElement;
import com.renmero.mobile.android.lib.home.domain.model.ProductElement;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public abstract class HomeSectionMapper {
    /**
     * Floor for carousel containers and for the minimum that toUiSections passes down.
     */
    private static final int MINIMUM_CONTAINER_ITEM_SIZE = 1;
    private static final int MINIMUM_GRID_CONTAINER_ITEM_SIZE = 1;

    /**
     * Only the product-carousel case uses minimumSectionSize; grid and component-carousel sections
     * use the fixed floors.
     */
    public static final List<ComponentizedAreaItem> toUiSections(List<ComponentisedArea> areas, int minimumSectionSize) {
        ArrayList<ComponentizedAreaItem> areaItems = new ArrayList<>();
        for (ComponentisedArea area : areas) {
            // coerceAtLeast clamps the minimum to at least 1, e.g. 0 or -3 become 1 while 4 stays
            // 4.
            List areaSections = toUiContainers(
                    area.getSections(),
                    RangesKt.coerceAtLeast(minimumSectionSize, MINIMUM_CONTAINER_ITEM_SIZE));

            ComponentizedAreaItem areaItem;
            // An area whose sections were all filtered out becomes null and is then skipped, so
            // the result never holds an area with an empty section list.
            if (!areaSections.isEmpty()) {
                areaItem = new ComponentizedAreaItem(area.getId(), area.getTitle(), areaSections);
            } else {
                areaItem = null;
            }
            if (areaItem != null) {
                areaItems.add(areaItem);
            }
        }
        return areaItems;
    }

    /**
     * Because this method is public, it can be called with a minimum below 1. The isEmpty checks
     * below still keep empty sections out in that case.
     */
    public static final List toUiContainers(List<ComponentisedSection> sections, int minimumSectionSize) {
        ArrayList uiSections = new ArrayList<>();
        for (ComponentisedSection component : sections) {
            ComponentContainerType containerType = component.getComponentContainerType();
            Object section = null;
            // Switching on an enum throws NullPointerException if the container type is null.
            switch (containerType) {
                case CAROUSEL_PRODUCTS_CONTAINER: {
                    ArrayList<ProductElement> productElements = new ArrayList<>();
                    // Elements that are not ProductElement are ignored here rather than rejected.
                    for (Object element : component.getSectionElements()) {
                        if (element instanceof ProductElement) {
                            productElements.add((ProductElement) element);
                        }
                    }
                    ArrayList products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productElements, 10));
                    for (ProductElement element : productElements) {
                        products.add(element.getProduct());
                    }
                    // Example: with minimumSectionSize 3, a section with two products yields
                    // nothing and three or more yields a carousel.
                    if (!products.isEmpty() && products.size() >= minimumSectionSize) {
                        String label = component.getLabel();
                        section = new ComponentizedAreaItem.Section.ProductCarousel(
                                products,
                                component.getFeedType(),
                                component.getId(),
                                label != null ? label : "");
                    }
                    break;
                }
                case GRID_CONTAINER: {
                    ArrayList<ContainerElement> containerElements = new ArrayList<>();
                    for (Object element : component.getSectionElements()) {
                        if (element instanceof ContainerElement) {
                            containerElements.add((ContainerElement) element);
                        }
                    }
                    ArrayList components = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(containerElements, 10));
                    for (ContainerElement element : containerElements) {
                        components.add(element.getComponent());
                    }
                    // With the floor fixed at 1, this amounts to requiring at least one component.
                    if (!components.isEmpty() && components.size() >= MINIMUM_GRID_CONTAINER_ITEM_SIZE) {
                        String label = component.getLabel();
                        ComponentLayout componentLayout = component.getComponentLayout();
                        // Unlike the carousel cases, the grid also carries its container type and
                        // layout.
                        section = new ComponentizedAreaItem.Section.ComponentizedGrid(
                                components,
                                component.getComponentContainerType(),
                                componentLayout,
                                component.getId(),
                                label != null ? label : "");
                    }
                    break;
                }
                case CAROUSEL_CONTAINER: {
                    ArrayList<ContainerElement> containerElements = new ArrayList<>();
                    for (Object element : component.getSectionElements()) {
                        if (element instanceof ContainerElement) {
                            containerElements.add((ContainerElement) element);
                        }
                    }
                    ArrayList components = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(containerElements, 10));
                    for (ContainerElement element : containerElements) {
                        components.add(element.getComponent());
                    }
                    // Component carousels use the fixed floor of 1, so any non-empty one is kept
                    // regardless of minimumSectionSize.
                    if (!components.isEmpty() && components.size() >= MINIMUM_CONTAINER_ITEM_SIZE) {
                        String label = component.getLabel();
                        section = new ComponentizedAreaItem.Section.ComponentizedCarousel(
                                components,
                                component.getId(),
                                label != null ? label : "");
                    }
                    break;
                }
                // Container types not listed above never produce a section.
                default:
                    break;
            }
            if (section != null) {
                uiSections.add(section);
            }
        }
        return uiSections;
    }
}
