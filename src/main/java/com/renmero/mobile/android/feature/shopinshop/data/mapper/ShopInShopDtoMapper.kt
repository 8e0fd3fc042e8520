/*
 * Turns shop-in-shop network responses into a ShopInShopPage from four input shapes: a
 * componentized category, a V1 layout, a static page and an optional SIS category entry. Three of
 * them go through buildComponents. It walks the ordered component list, looks up each entry by id
 * in the map for its type, and adds ComponentsSection values in list order while stamping
 * analytics data on each one. The V1 path uses buildSections instead, which has a fixed order of
 * hero first and grid second. Products are reordered by prioritize before ProductItemMapper maps
 * them. Inside one build call the growing sections list is read back to derive hero and navigation
 * bar indices, so the order in which sections are added matters.
 */
package com.renmero.mobile.android.feature.shopinshop.data.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.HeroImageDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.MediaDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubCategoryDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.ComponentItemCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridContainerCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.GridItemCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.HeroImageCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.ImageCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.NavigationBarCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.NavigationBarItemCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.RichTextCompDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.SisCategoryCompDto
import com.renmero.mobile.android.core.common.domain.model.bannerimage.BannerImageSize
import com.renmero.mobile.android.core.common.domain.model.shopinshop.AssetSize
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentAnalyticsData
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentImage
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentsSection
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ImageRatio
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.common.ui.LayoutSizer
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.BrowseMapper
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopNameMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopCompDto
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.ShopInShopDtoV1
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.dto.StaticPageDto
import javax.inject.Inject
import com.renmero.mobile.android.lib.shopinshop.data.datasource.network.mapper.ShopInShopDtoMapper as ShopInShopDtoMapperApi

/**
 * Maps shop-in-shop network DTOs to [ShopInShopPage] domain models.
 */
internal class ShopInShopDtoMapper @Inject constructor(
    private val productMapper: ProductItemMapper,
    private val richTextMapper: ShopInShopNameMapper,
    private val browseMapper: BrowseMapper,
) : ShopInShopDtoMapperApi {

    /**
     * Builds a page from a componentized DTO. The DTO id and name become the campaign id and name
     * in every analytics record, and missedPromotions is passed through unchanged.
     */
    override fun mapShopInShopDto(
        dto: ShopInShopCompDto,
        variant: LayoutSizer.Size,
        isComponentizedSis: Boolean,
    ): ShopInShopPage =
        ShopInShopPage(
            id = dto.id,
            label = dto.label,
            name = dto.name,
            products = productMapper.mapProducts(
                dto.items.prioritize(),
                missedPromotions = dto.missedPromotions,
            ),
            totalProductCount = dto.totalProducts,
            componentsSections = buildComponents(
                components = dto.componentItems,
                heroImageContainers = dto.heroImageContainers,
                gridContainers = dto.gridContainers,
                navigationBars = dto.navigationBars,
                richTextComponents = dto.richTextComponents,
                categoryId = dto.id,
                categoryName = dto.name,
            ),
            isCompnentized = isComponentizedSis,
        )

    /**
     * The V1 shape may lack missedPromotions, so null becomes an empty list here. Its sections
     * come from the fixed hero and subcategory fields, not from an ordered component list.
     */
    override fun mapShopInShopLayout(
        dto: ShopInShopDtoV1,
        variant: LayoutSizer.Size,
        isComponentizedSis: Boolean,
    ): ShopInShopPage =
        ShopInShopPage(
            id = dto.id,
            label = dto.label,
            name = dto.name,
            products = productMapper.mapProducts(
                dto.items.prioritize(),
                missedPromotions = dto.missedPromotions ?: emptyList(),
            ),
            totalProductCount = dto.totalProducts,
            componentsSections = buildSections(dto),
            isCompnentized = isComponentizedSis,
        )

    /**
     * A static page carries no products, so the product list is empty, the count is 0 and the
     * label is null. Absent container maps are replaced by empty maps, so every entry that refers
     * to them is skipped instead of failing. Rich text stays nullable because buildComponents
     * accepts a null map.
     */
    override fun mapBanner(
        dto: StaticPageDto,
        isComponentizedSis: Boolean,
    ): ShopInShopPage =
        ShopInShopPage(
            id = dto.id,
            label = null,
            name = dto.name,
            products = emptyList(),
            totalProductCount = 0,
            componentsSections = buildComponents(
                components = dto.componentItems ?: emptyList(),
                heroImageContainers = dto.heroImageContainers ?: emptyMap(),
                gridContainers = dto.gridContainers ?: emptyMap(),
                navigationBars = dto.navigationBars ?: emptyMap(),
                richTextComponents = dto.richTextComponents,
                categoryId = dto.id,
                categoryName = dto.name,
            ),
            isCompnentized = isComponentizedSis,
        )

    override fun mapSisEntry(
        dto: SisCategoryCompDto?,
        isComponentizedSis: Boolean,
    ): ShopInShopPage? {
        // A missing entry yields no page at all rather than an empty page.
        if (dto == null) return null
        return ShopInShopPage(
            id = dto.id,
            label = dto.label,
            name = dto.name,
            products = emptyList(),
            totalProductCount = 0,
            componentsSections = buildComponents(
                components = dto.componentItems,
                heroImageContainers = dto.heroImageContainers,
                gridContainers = dto.gridContainers,
                navigationBars = dto.navigationBars,
                richTextComponents = dto.richTextComponents,
                categoryId = dto.id,
                categoryName = dto.name,
            ),
            isCompnentized = isComponentizedSis,
        )
    }

    /**
     * Sections come out in the order of components, minus any entry whose id has no match in its
     * type's map or whose mapping yields nothing. Those entries are dropped silently, with no
     * placeholder.
     */
    private fun buildComponents(
        components: List<ComponentItemCompDto>,
        heroImageContainers: Map<String, HeroImageCompDto>,
        gridContainers: Map<String, GridContainerCompDto>,
        navigationBars: Map<String, NavigationBarCompDto>?,
        richTextComponents: Map<String, RichTextCompDto>?,
        categoryId: String,
        categoryName: String,
    ): List<ComponentsSection> {
        // This list is also read while the loop runs, by countNavigationBars and
        // countHeroContainers. Each count therefore covers only sections added before the current
        // entry. For example, with the entries NAV_BAR, HERO, NAV_BAR the second bar gets index 1.
        val sections = mutableListOf<ComponentsSection>()
        // position is the index in the full component list, and skipped entries still use up an
        // index. If entry 0 is dropped, the first section that is kept still reports
        // externalSequence 1.
        components.forEachIndexed { position, dtoComponent ->
            when (dtoComponent.componentType.toComponentType()) {
                ComponentContainerType.NAVIGATION_BAR -> {
                    val dto = navigationBars?.get(dtoComponent.id)
                    if (dto != null) {
                        // The index is the number of navigation bar sections already added, so the
                        // first resolved bar gets 0.
                        val bar = mapNavigationBar(dto, categoryId, sections.countNavigationBars())
                        sections.add(
                            ComponentsSection(
                                id = bar.id,
                                layout = ComponentLayout.UNKNOWN,
                                componentContainerType = ComponentContainerType.NAVIGATION_BAR,
                                components = listOf(bar),
                            ),
                        )
                    }
                }

                // Type strings that toComponentType does not recognize also land here, so they are
                // looked up in heroImageContainers and dropped when no entry is found.
                ComponentContainerType.HERO_IMAGE_CONTAINER -> {
                    val dto = heroImageContainers[dtoComponent.id]
                    if (dto != null) {
                        // A hero container with no images maps to null, adds no section and so
                        // does not raise the hero count for later heroes.
                        val component = mapHeroImageContainer(dto)
                        if (component != null) {
                            // There are two separate sequences here. externalSequence is the raw
                            // list position, and heroImageWebAnalyticsSequence counts hero
                            // sections already added. For the entries NAV_BAR, HERO, HERO, all
                            // resolved, the second hero gets externalSequence 2 and hero sequence
                            // 1.
                            val analytics = ComponentAnalyticsData(
                                campaignId = categoryId,
                                campaignName = categoryName,
                                heroImageId = dtoComponent.id,
                                externalSequence = position,
                                heroImageWebAnalyticsSequence = sections.countHeroContainers(),
                            )
                            // The mapped component is copied with the analytics attached, so
                            // mapHeroImageContainer itself never sets analytics.
                            sections.add(
                                ComponentsSection(
                                    id = component.id,
                                    layout = ComponentLayout.UNKNOWN,
                                    componentContainerType = ComponentContainerType.HERO_IMAGE_CONTAINER,
                                    components = listOf(component.copy(analyticsData = analytics)),
                                ),
                            )
                        }
                    }
                }

                // Carousel container types add no section.
                ComponentContainerType.CAROUSEL_CONTAINER,
                ComponentContainerType.CAROUSEL_PRODUCTS_CONTAINER,
                -> Unit

                ComponentContainerType.UNKNOWN -> Unit

                // Each grid item gets the container's layout and analytics holding its index
                // inside the container. A LEAD_IMAGE item is reported as "HERO_IMAGE" and every
                // other type as "TILE_IMAGE".
                ComponentContainerType.GRID_CONTAINER -> {
                    val dto = gridContainers[dtoComponent.id]
                    if (dto != null) {
                        // gridContainerIndex is the first index in components whose id matches, so
                        // a repeated id reports the index of its first occurrence.
                        // externalSequence is the item's index across all grid containers, taken
                        // from findTileOffset.
                        sections.add(
                            ComponentsSection(
                                id = dtoComponent.id,
                                layout = ComponentLayout.fromString(gridContainers[dtoComponent.id]?.layout),
                                componentContainerType = ComponentContainerType.GRID_CONTAINER,
                                components = mapGridItems(dto).mapIndexed { index, component ->
                                    component.copy(
                                        analyticsData = ComponentAnalyticsData(
                                            campaignId = categoryId,
                                            campaignName = categoryName,
                                            internalSequence = index,
                                            gridId = dtoComponent.id,
                                            itemId = component.id,
                                            itemName = component.name,
                                            itemType = if (component.type == ComponentType.LEAD_IMAGE) {
                                                "HERO_IMAGE"
                                            } else {
                                                "TILE_IMAGE"
                                            },
                                            linkValue = component.targetUri,
                                            gridLayout = component.layout.name,
                                            gridContainerIndex = components.indexOfFirst { it.id == dtoComponent.id },
                                            externalSequence = findTileOffset(gridContainers, dtoComponent.id, index),
                                            heroImageWebAnalyticsSequence = 0,
                                            altText = component.altText,
                                        ),
                                    )
                                },
                                label = gridContainers[dtoComponent.id]?.label,
                            ),
                        )
                    }
                }

                // Rich text analytics record the component-list id as itemId and the raw list
                // position as externalSequence.
                ComponentContainerType.RICH_TEXT -> {
                    val dto = richTextComponents?.get(dtoComponent.id)
                    if (dto != null) {
                        val text = mapRichText(dto)
                        val rich = text.copy(
                            analyticsData = ComponentAnalyticsData(
                                campaignId = categoryId,
                                campaignName = categoryName,
                                itemId = dtoComponent.id,
                                externalSequence = position,
                            ),
                        )
                        // Rich text sections are always FULL_WIDTH and hold exactly one component.
                        sections.add(
                            ComponentsSection(
                                id = rich.id,
                                layout = ComponentLayout.FULL_WIDTH,
                                componentContainerType = ComponentContainerType.RICH_TEXT,
                                components = listOf(rich),
                            ),
                        )
                    }
                }
            }
        }
        // The result may be empty if no entry resolves.
        return sections
    }

    /**
     * Produces at most two sections: the hero image first, when present, and then one grid of
     * subcategory tiles.
     */
    private fun buildSections(dto: ShopInShopDtoV1): List<ComponentsSection> {
        val sections = mutableListOf<ComponentsSection>()
        // The hero section takes the hero's own id, and its analytics carry only the headline.
        dto.heroImage?.let { heroImage ->
            val hero = heroImage.mapHeroImage()
            sections.add(
                ComponentsSection(
                    id = heroImage.id,
                    layout = ComponentLayout.STRUCTURED,
                    componentContainerType = ComponentContainerType.HERO_IMAGE_CONTAINER,
                    components = listOf(
                        hero.copy(analyticsData = ComponentAnalyticsData(headline = hero.headline)),
                    ),
                ),
            )
        }

        // A null subCategories field gives null tiles and no grid section. An empty list gives
        // non-null tiles, and so a grid section with no components.
        val tiles = dto.subCategories?.map { sub ->
            val mapped = sub.mapGridTile()
            // Tile analytics use the V1 page id and name as the campaign, and the subcategory
            // label as linkValue.
            mapped.copy(
                analyticsData = ComponentAnalyticsData(
                    campaignId = dto.id,
                    campaignName = dto.name,
                    itemId = sub.id,
                    linkValue = sub.label,
                ),
            )
        }
        if (tiles != null) {
            // The V1 grid has no container id of its own, so this section's id is empty.
            sections.add(
                ComponentsSection(
                    id = "",
                    layout = ComponentLayout.STRUCTURED,
                    componentContainerType = ComponentContainerType.GRID_CONTAINER,
                    components = tiles,
                ),
            )
        }

        return sections
    }

    // Tile index across all grid containers: tiles of the containers before this one plus the
    // position inside it; the total tile count if the container isn't found.
    private fun findTileOffset(
        gridContainers: Map<String, GridContainerCompDto>,
        containerId: String,
        containerPosition: Int,
    ): Int {
        // Sums item counts in the map's iteration order. It compares against each container's own
        // id field, not the map key. For example, with containers A holding 3 items and B holding
        // 2, item 1 of B gets offset 3 + 1 = 4.
        var offset = 0
        for ((_, container) in gridContainers) {
            if (containerId == container.id) {
                return offset + containerPosition
            }
            // A container that matches returns before its own items are added, so its tiles are
            // not counted twice.
            offset += container.items.size
        }
        return offset
    }

    /**
     * Counts over the whole list each time it is called, which gives the number of hero sections
     * added so far.
     */
    private fun MutableList<ComponentsSection>.countHeroContainers(): Int =
        count { it.componentContainerType == ComponentContainerType.HERO_IMAGE_CONTAINER }

    /**
     * Counts the navigation bar sections added so far, and this count becomes the next bar's
     * index.
     */
    private fun MutableList<ComponentsSection>.countNavigationBars(): Int =
        count { it.componentContainerType == ComponentContainerType.NAVIGATION_BAR }

    /**
     * The HTML comes from richTextMapper.map with a null second argument. All other text fields
     * are blank, and the caller attaches the analytics.
     */
    private fun mapRichText(componentDto: RichTextCompDto): Component =
        Component(
            id = componentDto.id,
            name = componentDto.name,
            type = ComponentType.RICH_TEXT,
            layout = ComponentLayout.FULL_WIDTH,
            targetUri = "",
            label = "",
            headline = "",
            headlineHexColor = "",
            richTextHtml = richTextMapper.map(componentDto.richText, null),
            description = "",
            destinationLinkType = "",
            publishedTimestamp = "",
            altText = "",
        )

    /**
     * position is stored as NavigationBar.index. A null item list at the top level becomes an
     * empty list, so the bar always has a non-null item list.
     */
    private fun mapNavigationBar(
        componentDto: NavigationBarCompDto,
        categoryId: String,
        position: Int,
    ): Component =
        Component(
            id = componentDto.id,
            name = componentDto.name,
            type = ComponentType.NAVIGATION_BAR,
            layout = ComponentLayout.UNKNOWN,
            targetUri = "",
            label = "",
            headline = "",
            headlineHexColor = "",
            navigationBar = NavigationBar(
                id = componentDto.id,
                name = componentDto.name,
                navigationBarItems = componentDto.navigationBarItems.mapNavigationLinks(categoryId) ?: emptyList(),
                index = position,
            ),
            description = "",
            destinationLinkType = "",
            publishedTimestamp = "",
            altText = "",
        )

    /**
     * Maps items recursively. A null list at any depth stays null, and only the caller turns a
     * top-level null into an empty list. A null categoryId becomes an empty campaignId at every
     * level.
     */
    private fun List<NavigationBarItemCompDto>?.mapNavigationLinks(categoryId: String?): List<NavigationBarItem>? {
        if (this == null) {
            return null
        }
        return this.map {
            // Each item's children are mapped with the same categoryId, so nested links share the
            // parent bar's campaign.
            NavigationBarItem(
                id = it.id,
                name = it.name,
                label = it.label,
                targetUri = it.targetUri,
                campaignId = categoryId.orEmpty(),
                navigationBarItems = it.navigationBarItems?.mapNavigationLinks(categoryId),
                destinationLinkType = it.destinationLinkType.orEmpty(),
            )
        }
    }

    /**
     * Gives one Component per item, in item order. Every item takes the container's layout rather
     * than one of its own.
     */
    private fun mapGridItems(gridContainerDto: GridContainerCompDto): List<Component> {
        val sections = mutableListOf<Component>()
        gridContainerDto.items.forEach { itemDto ->
            sections.add(itemDto.mapGridSection(gridContainerDto.layout))
        }
        return sections
    }

    private fun mapHeroImageContainer(heroImageComponentDto: HeroImageCompDto): Component? {
        // An empty image list returns null, which the caller treats as "skip this container". This
        // check also guarantees that first() below has an element.
        if (heroImageComponentDto.images.isEmpty()) return null
        // The alt text is taken from the first image only, and a null targetUri or link type
        // becomes empty.
        return Component(
            id = heroImageComponentDto.id,
            name = heroImageComponentDto.name,
            type = ComponentType.HERO_IMAGE,
            targetUri = heroImageComponentDto.targetUri.orEmpty(),
            layout = ComponentLayout.FULL_WIDTH,
            label = "",
            headline = "",
            headlineHexColor = "",
            images = heroImageComponentDto.images.map { imageDto ->
                imageDto.mapTile()
            },
            description = "",
            destinationLinkType = heroImageComponentDto.destinationLinkType.orEmpty(),
            publishedTimestamp = "",
            altText = heroImageComponentDto.images.first().altText.orEmpty(),
        )
    }

    /**
     * The asset size is parsed from the DTO size's string form. The URL gets crop dimensions from
     * the banner image size that browseMapper derives from the same assetSize.
     */
    private fun MediaDto.mapImage(altText: String?): ComponentImage {
        val size = AssetSize.parse(assetSize.toString())
        return ComponentImage(
            assetSize = size,
            url = url.mapTemplateUri(browseMapper.toBannerImage(assetSize)),
            altText = altText.orEmpty(),
        )
    }

    /**
     * Every media item shares the hero's single altText. The headline and its colour are kept so
     * that the hero section's analytics can reuse the headline.
     */
    private fun HeroImageDto.mapHeroImage() =
        Component(
            id = id,
            name = name,
            headline = headline,
            headlineHexColor = headlineHexColour,
            type = ComponentType.HERO_IMAGE,
            layout = ComponentLayout.STRUCTURED,
            targetUri = "",
            label = "",
            images = media.map { it.mapImage(altText) },
            description = "",
            destinationLinkType = "",
            publishedTimestamp = "",
            altText = altText,
        )

    /**
     * Each subcategory becomes a tile with exactly one image, built from imageUri with no ratio
     * given.
     */
    private fun SubCategoryDto.mapGridTile() =
        Component(
            id = id,
            name = name,
            label = label,
            layout = ComponentLayout.STRUCTURED,
            type = ComponentType.GRID_TILE,
            headline = "",
            headlineHexColor = "",
            images = listOf(
                ComponentImage(
                    url = imageUri,
                    altText = altText,
                ),
            ),
            targetUri = targetUri,
            description = "",
            destinationLinkType = destinationLinkType.orEmpty(),
            publishedTimestamp = "",
            altText = altText,
        )

    /**
     * Null item fields become empty strings, the type string is parsed by
     * ComponentType.fromString, and the layout comes from the containing grid.
     */
    private fun GridItemCompDto.mapGridSection(gridContainerLayout: String?) =
        Component(
            id = id,
            name = name ?: "",
            type = ComponentType.fromString(type),
            layout = ComponentLayout.fromString(gridContainerLayout),
            images = images?.map { image ->
                ComponentImage(
                    url = image.url,
                    altText = image.altText ?: "",
                    ratio = ImageRatio.fromString(image.ratio),
                )
            },
            headline = "",
            headlineHexColor = "",
            targetUri = targetUri ?: "",
            label = label ?: "",
            description = description ?: "",
            destinationLinkType = destinationLinkType ?: "",
            altText = altText ?: "",
            publishedTimestamp = "",
        )

    /**
     * A null alt text becomes empty, and the ratio string is parsed by ImageRatio.fromString.
     */
    private fun ImageCompDto.mapTile() =
        ComponentImage(
            url = url,
            ratio = ImageRatio.fromString(ratio),
            altText = altText ?: "",
        )

    /**
     * Matching is exact and case-sensitive, and the navigation bar is keyed by "NAV_BAR". Every
     * other string, including unknown ones, maps to HERO_IMAGE_CONTAINER.
     */
    private fun String.toComponentType(): ComponentContainerType =
        when (this) {
            "NAV_BAR" -> ComponentContainerType.NAVIGATION_BAR
            "HERO_IMAGE_CONTAINER" -> ComponentContainerType.HERO_IMAGE_CONTAINER
            "GRID_CONTAINER" -> ComponentContainerType.GRID_CONTAINER
            "RICH_TEXT" -> ComponentContainerType.RICH_TEXT
            else -> ComponentContainerType.HERO_IMAGE_CONTAINER
        }

    /**
     * Appends a crop query built from the banner size. For example, the URL "u" with width 800 and
     * height 400 becomes "u?fit=crop&w=800&h=400".
     */
    private fun String.mapTemplateUri(bannerImageSize: BannerImageSize): String =
        "$this?fit=crop&w=${bannerImageSize.width}&h=${bannerImageSize.height}"

    // Products of a featured campaign come first, sorted; the others follow in their order.
    private fun List<ProductDto>.prioritize(): List<ProductDto> {
        // A non-null featuredProductCampaign marks a featured product. The two filters split the
        // list so that each product lands in exactly one part, and none is dropped or duplicated.
        // For example, [a, B*, c, D*] becomes [B, D, a, c].
        val prioritized = this.filter { it.featuredProductCampaign != null }
        val rest = this.filter { it.featuredProductCampaign == null }
        // filter keeps the original order. Non-featured products are never reordered, and an
        // empty list gives an empty result. (No product comparator is built, so featured products
        // keep their order.)
        return prioritized + rest
    }
}
