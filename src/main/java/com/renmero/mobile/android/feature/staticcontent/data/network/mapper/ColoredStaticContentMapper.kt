/*
 * Turns a legal-footer DTO into domain footer content by mapping each of its two optional
 * rich-text items into a component. Each item's text goes through the shop-in-shop name mapper
 * together with a colour read from resources and written as a hex string.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network.mapper

import javax.inject.Inject
import android.content.res.Resources
import com.renmero.mobile.android.core.StringIds
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.LegalTextFooterDto
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.RichTextCompDto
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopNameMapper
import com.renmero.mobile.android.lib.staticcontent.domain.model.LegalFooterTextContent
import com.renmero.mobile.android.lib.staticcontent.domain.model.RichTextComponent

internal class ColoredStaticContentMapper @Inject constructor(
    private val shopInShopMapper: ShopInShopNameMapper,
    private val resources: Resources,
) {

    fun toStaticContent(staticContentDto: LegalTextFooterDto): LegalFooterTextContent {
        // A missing item stays null in the result, and the mapper is not called for it, so the
        // footer can hold zero, one or two blocks.
        val first = staticContentDto.firstItem?.toContentBlock()
        val second = staticContentDto.secondItem?.toContentBlock()
        return LegalFooterTextContent(first, second)
    }

    private fun RichTextCompDto.toContentBlock(): RichTextComponent {
        // The colour is read from resources again for each item and not cached, so it follows the
        // current configuration at mapping time.
        val richTextColor = resources.getColor(StringIds.richTextColor)
        // Colour as "#RRGGBB", alpha dropped
        val richTextColorHex = String.format("#%06X", 0xFFFFFF and richTextColor)
        // The id and name are copied unchanged, and only the text is rewritten by the mapper.
        val parsedText = shopInShopMapper.map(richText, richTextColorHex)
        return RichTextComponent(id, name, parsedText)
    }
}
