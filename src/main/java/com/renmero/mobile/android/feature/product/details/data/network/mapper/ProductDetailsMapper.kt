/*
 * Converts a product details response into a ProductDetails domain model. Text fields and
 * non-empty tables each become a section that carries its backend order. The two kinds are merged
 * into one list, sorted by that order, and then unwrapped. The product item is mapped on its own,
 * and its promotions are rebuilt from the response's promotions and the item's applied promo ids.
 * Each detailed image gets an index parsed from the file name in its URL. A feature flag, read
 * once per mapping, decides whether field content is passed through InlineStyleImageMapper.
 */
package com.renmero.mobile.android.feature.product.details.data.network.mapper

import com.renmero.mobile.android.core.common.domain.model.product.InfoSource
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.product.details.data.network.dto.ProductDetailsDto
import com.renmero.mobile.android.feature.product.details.data.network.dto.ProductDetailsDto.FieldDto
import com.renmero.mobile.android.feature.product.details.data.network.dto.ProductDetailsDto.TableDto
import com.renmero.mobile.android.feature.product.details.data.network.dto.ProductDetailsDto.TableDto.RowDto
import com.renmero.mobile.android.feature.product.details.data.network.dto.ProductDetailsDto.TableDto.RowDto.CellDto
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetailedImage
import com.renmero.mobile.android.feature.product.details.domain.model.ProductDetails
import com.renmero.mobile.android.feature.product.details.domain.model.ProductSection
import com.renmero.mobile.android.lib.product.data.mapper.ListMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import javax.inject.Inject
import timber.log.Timber

/**
 * Maps [ProductDetailsDto] from Backend api to [ProductDetails].
 *
 * Main difference is that it combines backend's [FieldDto]s and [TableDto]s into single [ProductSection]s group.
 */
class ProductDetailsMapper @Inject constructor(
    private val productMapper: ProductItemMapper,
    private val priceMapper: ListMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
) {

    fun toDomainModel(
        dto: ProductDetailsDto,
    ): ProductDetails {
        // sortedWith is stable, so sections that share a sortOrder keep their build order, with
        // fields first and then tables.
        return dto.buildSections()
            .sortedWith(SectionOrderComparator())
            .let { sections ->
                ProductDetails(
                    item = dto.mapProductInfo(),
                    sections = sections.map { it.section },
                    shareLink = dto.shareLink,
                    detailedImages = dto.detailedImages?.map { it.mapAttribute() } ?: emptyList(),
                    verifyMode = InfoSource.fromKey(dto.product.verifyMode),
                )
            }
    }

    /**
     * The index falls back to 0 whenever the URL's file name does not start with a number.
     */
    private fun ProductDetailsDto.DetailedImageDto.mapAttribute() =
        ProductDetailedImage(
            imageUrl, altText, height,
            imageUrl.parseIndex() ?: 0,
        )

    /**
     * Maps the base item first, then copies it with promotions rebuilt by ListMapper from the
     * DTO's promotions and the item's appliedPromoIds.
     */
    fun ProductDetailsDto.mapProductInfo() =
        productMapper.mapItem(product).let { item ->
            item.copy(
                promotions = priceMapper.map(promotions, item.appliedPromoIds),
            )
        }

    // Index is the number before 'x' in the file name of the image url
    private fun String.parseIndex() = try {
        // Example: ".../12x800.jpg" becomes "12x800.jpg", then "12x800", then ["12", "800"],
        // giving 12. A name like "photo.png" yields ["photo"], so toIntOrNull returns null.
        substringAfterLast('/')
            .substringBeforeLast('.')
            .split('x')
            .takeIf { parts -> parts.isNotEmpty() }
            ?.let { parts -> parts[0].toIntOrNull() }
    } catch (e: Exception) {
        // Any exception is logged and turned into null, which mapAttribute then replaces with 0.
        Timber.e(e)
        null
    }

    private fun ProductDetailsDto.buildSections(): List<OrderedSection> {
        // The flag is read once here and passed down, so every field in one mapping gets the same
        // treatment.
        val isInlineImagesEnabled = featureFlags(FeatureFlag.BOP_SECTION_INLINE_IMAGES)

        val fields = fields.mapNotNull { it.mapImageSection(isInlineImagesEnabled) }
        val tables = tables.mapNotNull { it.mapSectionGroup() }

        // Fields are placed before tables. This order only matters for ties, because the
        // comparator sorts by sortOrder alone.
        return fields + tables
    }

    /**
     * A table with no rows produces no section at all.
     */
    private fun TableDto.mapSectionGroup(): OrderedSection? {
        return rows.takeIf { it.isNotEmpty() }?.let { rows ->
            OrderedSection(
                sortOrder = order,
                section = ProductSection.Table(
                    title,
                    rows.mapSectionGroups(),
                ),
            )
        }
    }

    private fun List<RowDto>.mapSectionGroups() =
        map { row -> ProductSection.Table.Row(row.mapSectionItems()) }

    private fun RowDto.mapSectionItems() =
        cells.map { it.toCell() }

    /**
     * A cell counts as a header only when its style is exactly "header"; any other value,
     * including other casing, makes a normal cell.
     */
    private fun CellDto.toCell() =
        ProductSection.Table.Row.Cell(content, isHeader = style == "header")

    /**
     * A field is dropped when its title is null or its content is null or blank.
     */
    private fun FieldDto.mapImageSection(isInlineImagesEnabled: Boolean) = title?.let { title ->
        content?.takeIf { it.isNotBlank() }?.let { content ->
            val text =
                if (isInlineImagesEnabled) InlineStyleImageMapper.replaceStyledSpans(content) else content
            OrderedSection(
                sortOrder = order,
                section = ProductSection.Detail(title, text),
            )
        }
    }

    private companion object

    /**
     * Pairs a section with the backend order value, which is kept only until sorting and not
     * exposed in ProductDetails.
     */
    private class OrderedSection(
        val sortOrder: Int,
        val section: ProductSection,
    )

    /**
     * Orders sections by ascending sortOrder, for example orders 3, 1, 2 become 1, 2, 3.
     */
    private class SectionOrderComparator : Comparator<OrderedSection> {
        override fun compare(a: OrderedSection, b: OrderedSection): Int {
            return a.sortOrder.compareTo(b.sortOrder)
        }
    }
}
