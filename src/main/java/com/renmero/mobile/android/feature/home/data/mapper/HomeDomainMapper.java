/*
 * Converts the home page's network DTO tree into domain models from the top down. mapBlocks turns
 * each area item into a ComponentisedArea, and mapSections turns that item's containers into
 * ComponentisedSections. mapTiles then fills each section either with product tiles from
 * mapProducts or with ContainerElements built by mapShopInShopItem. Missing lists at every level
 * become empty lists rather than nulls, and missing strings mostly become "". Each container's
 * position in its area and each item's position in its container are passed down as sequence
 * numbers into every component's analytics data.
 */
package com.renmero.mobile.android.feature.home.data.mapper;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentAnalyticsData;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ImageRatio;
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.ComponentImageDto;
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.ComponentisedAreaDto;
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.ComponentisedAreaItemDto;
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.GridContainerCompDto;
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.GridItemCompDto;
import com.renmero.mobile.android.lib.home.domain.model.ComponentisedArea;
import com.renmero.mobile.android.lib.home.domain.model.ContainerElement;
import com.renmero.mobile.android.lib.home.domain.model.ComponentisedSection;
import com.renmero.mobile.android.lib.home.domain.model.ProductElement;
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HomeDomainMapper {

    public static final int GRID_SPAN_COUNT = 8;
    /**
     * Supplies ProductItem conversion for carousel products; the mapper holds no other instance
     * state.
     */
    public final ProductItemMapper productMapper;

    public HomeDomainMapper(ProductItemMapper productMapper) {
        this.productMapper = productMapper;
    }

    /**
     * Wraps each mapped product in a ProductElement and keeps the order the product mapper returns.
     */
    public final List mapProducts(List products, List missedPromotions) {
        // second argument left to the mapper's default value
        Iterable productItems = (Iterable) this.productMapper.mapProducts(products, null, missedPromotions);
        // Capacity is the mapped list's size when it is a Collection, otherwise 10.
        ArrayList tiles = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productItems, 10));

        for (ProductItem productItem : (Iterable<ProductItem>) productItems) {
            tiles.add(new ProductElement(productItem));
        }
        return tiles;
    }

    /**
     * Builds one grid Component from an item DTO and fills two parallel sets of strings: the
     * analytics copy and the component's own fields, both with nulls defaulted to "". Layout and
     * type are resolved through their enums' fromValue, and the container supplies the analytics
     * container code and the container type.
     */
    public final Component mapShopInShopItem(
            GridItemCompDto item,
            String layout,
            GridContainerCompDto gridContainer,
            int containerLevelSequence,
            int elementLevelSequence,
            int globalIndexSequence,
            String containerCode,
            String containerName
    ) {
        ComponentLayout mappedLayout = ComponentLayout.Companion.fromValue(layout);
        ComponentType mappedType = ComponentType.Companion.fromValue(item.getType());
        List imageDtos = item.getImages();
        String gridContainerCode = null;
        ArrayList images;
        // A null image list stays null on the component instead of becoming empty. Each image gets
        // "" for missing alt text and a ratio resolved by ImageRatio.fromValue.
        if (imageDtos != null) {
            images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) imageDtos, 10));

            for (ComponentImageDto imageDto : (Iterable<ComponentImageDto>) imageDtos) {
                String altText = imageDto.getAltText();
                images.add(new ComponentImage(imageDto.getUrl(), altText == null ? "" : altText, null, ImageRatio.Companion.fromValue(imageDto.getRatio()), 4, null));
            }
        } else {
            images = null;
        }

        if (gridContainer != null) {
            gridContainerCode = gridContainer.getCode();
        }
        // A null container and a null container code both give an empty analytics container code.
        String analyticsContainerCode = gridContainerCode == null ? "" : gridContainerCode;
        String analyticsLayout = layout == null ? "" : layout;
        String analyticsId = item.getId();
        String analyticsTitle = item.getTitle();
        if (analyticsTitle == null)
            analyticsTitle = "";

        String analyticsSubtitle = item.getSubtitle();
        if (analyticsSubtitle == null)
            analyticsSubtitle = "";

        // Only LEAD_IMAGE items are tagged HERO_IMAGE for analytics; every other type is tagged
        // TILE_IMAGE.
        String imageFormat = mappedType == ComponentType.LEAD_IMAGE ? "HERO_IMAGE" : "TILE_IMAGE";
        String analyticsLinkValue = item.getLinkValue();
        if (analyticsLinkValue == null)
            analyticsLinkValue = "";

        String analyticsLabel = item.getAnalyticsLabel();
        if (analyticsLabel == null)
            analyticsLabel = "";

        String containerTypeValue;
        ComponentContainerType containerType;
        // Falls back to GRID_CONTAINER when there is no container, no container type string, or no
        // match from fromValue. The assignments inside the condition run left to right and stop at
        // the first null.
        if (gridContainer == null || (containerTypeValue = gridContainer.getContainerType()) == null
                || (containerType = ComponentContainerType.Companion.fromValue(containerTypeValue)) == null) {
            containerType = ComponentContainerType.GRID_CONTAINER;
        }

        // The three sequence ints keep fixed positions in this call, and since they share a type,
        // reordering them would still compile while swapping them in analytics.
        ComponentAnalyticsData analyticsData = new ComponentAnalyticsData(
                containerCode,
                containerName,
                null,
                elementLevelSequence,
                analyticsContainerCode,
                analyticsId,
                analyticsTitle,
                analyticsSubtitle,
                "",
                imageFormat,
                analyticsLinkValue,
                analyticsLayout,
                containerLevelSequence,
                globalIndexSequence,
                0,
                analyticsLabel,
                "",
                containerType,
                0,
                278532,
                null
        );
        String id = item.getId();
        String title = item.getTitle();
        if (title == null)
            title = "";

        String subtitle = item.getSubtitle();
        if (subtitle == null)
            subtitle = "";

        String linkValue = item.getLinkValue();
        if (linkValue == null)
            linkValue = "";

        String backgroundColour = item.getBackgroundColour();
        if (backgroundColour == null)
            backgroundColour = "";

        String textColour = item.getTextColour();
        if (textColour == null)
            textColour = "";

        // The component's label reuses the item's analytics label, the same value as
        // analyticsLabel above.
        String label = item.getAnalyticsLabel();
        if (label == null)
            label = "";

        return new Component(id, title, mappedType, mappedLayout, linkValue, subtitle, "", "", images, null, null, analyticsData, backgroundColour, textColour, "", label, 1536, null);
    }

    /**
     * Each container's zero-based position in item.getContainers() becomes its
     * containerLevelSequence for mapTiles; a null container list gives an empty result.
     */
    public final List mapSections(ComponentisedAreaItemDto item) {
        List containers = item.getContainers();
        ArrayList sections;
        if (containers != null) {
            sections = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) containers, 10));
            int index = 0;
            for (Object element : (Iterable) containers) {
                // The counter only goes negative after Integer.MAX_VALUE + 1 elements, and at that
                // point throwIndexOverflow is called instead of a negative sequence being passed
                // on.
                int nextIndex = index + 1;
                // index overflow
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GridContainerCompDto gridContainerCompDto = (GridContainerCompDto) element;
                // Layout and container type are resolved from their strings here and again inside
                // mapTiles. Title and subtitle pass through unchanged and may be null.
                sections.add(new ComponentisedSection(
                        gridContainerCompDto.getCode(),
                        ComponentLayout.Companion.fromValue(gridContainerCompDto.getLayout()),
                        ComponentContainerType.Companion.fromValue(gridContainerCompDto.getContainerType()),
                        mapTiles(gridContainerCompDto, index),
                        gridContainerCompDto.getTitle(),
                        gridContainerCompDto.getSubtitle()
                ));
                index = nextIndex;
            }
        } else {
            sections = null;
        }

        return sections == null ? CollectionsKt.emptyList() : sections;
    }

    /**
     * Product carousels take tiles only from products and ignore items. Every other container type
     * takes tiles only from items. If the relevant list is missing, tiles stays null and the
     * result comes from CollectionsKt.emptyList().
     */
    public final List mapTiles(GridContainerCompDto gridContainer, int containerLevelSequence) {
        List tiles = null;
        if (ComponentContainerType.Companion.fromValue(gridContainer.getContainerType()) == ComponentContainerType.CAROUSEL_PRODUCTS_CONTAINER) {
            List products = gridContainer.getProducts();
            if (products != null) {
                List missedPromotions = gridContainer.getMissedPromotions();
                // Missing promotions are replaced by CollectionsKt.emptyList() rather than being passed as null.
                tiles = this.mapProducts(products, missedPromotions == null ? CollectionsKt.emptyList() : missedPromotions);
            }
        } else {
            List items = gridContainer.getItems();
            if (items != null) {
                tiles = new ArrayList<>();
                // The same index is passed as both elementLevelSequence and globalIndexSequence,
                // so for items a, b, c both values run 0, 1, 2 and start again at 0 in every
                // container.
                int index = 0;
                for (Object element : (Iterable) items) {
                    int nextIndex = index + 1;
                    // index overflow
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }
                    GridItemCompDto gridItemCompDto = (GridItemCompDto) element;
                    // A null container name becomes "" for the analytics data, while layout and
                    // code are passed on as they are.
                    String containerName = gridContainer.getName();
                    // Each item contributes exactly one ContainerElement, and adding it as a
                    // one-element list keeps the tile order identical to the item order.
                    CollectionsKt.addAll(tiles, (Iterable) CollectionsKt.listOf(new ContainerElement(
                            mapShopInShopItem(gridItemCompDto, gridContainer.getLayout(), gridContainer, containerLevelSequence, index, index, gridContainer.getCode(), containerName == null ? "" : containerName)
                    )));
                    index = nextIndex;
                }
            }
        }

        return tiles == null ? CollectionsKt.emptyList() : tiles;
    }

    /**
     * Entry point for a whole componentised area: one ComponentisedArea per item, in order, with a
     * null id or title replaced by "" and sections taken from mapSections. A null item list gives
     * an empty list.
     */
    public final List mapBlocks(ComponentisedAreaDto componentisedArea) {
        List items = componentisedArea.getItems();
        ArrayList blocks;
        if (items != null) {
            blocks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));

            for (ComponentisedAreaItemDto item : (Iterable<ComponentisedAreaItemDto>) items) {
                String id = item.getId();
                if (id == null)
                    id = "";

                String title = item.getTitle();
                if (title == null)
                    title = "";

                blocks.add(new ComponentisedArea(id, title, this.mapSections(item)));
            }
        } else {
            blocks = null;
        }

        return blocks == null ? CollectionsKt.emptyList() : blocks;
    }
}
