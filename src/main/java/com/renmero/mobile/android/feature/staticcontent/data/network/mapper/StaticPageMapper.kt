/*
 * Maps static-page DTOs into StaticContent domain models. A page reference yields a titled entry
 * with no HTML body and a parsed page type. A full content DTO yields a default page that must
 * carry HTML.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network.mapper

import javax.inject.Inject
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.StaticContentDto
import com.renmero.mobile.android.feature.staticcontent.data.network.dto.StaticPageReferenceDto
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType

internal class StaticPageMapper @Inject constructor() {

    /**
     * The body is left empty because a reference DTO carries none. Only the exact strings
     * "componentized" and "html" give a type, and any other value maps to a null type.
     */
    fun toPage(dto: StaticPageReferenceDto): StaticContent =
        StaticContent(
            title = dto.name,
            htmlContent = "",
            type = when (dto.type) {
                "componentized" -> StaticPageType.Componentized
                "html" -> StaticPageType.Html
                else -> null
            },
            id = dto.id,
        )

    fun toDefaultPage(dto: StaticContentDto): StaticContent {
        // requireNotNull throws IllegalArgumentException when the DTO has no HTML. A null title,
        // by contrast, becomes an empty string.
        val content = requireNotNull(dto.htmlContent)
        return StaticContent(
            title = dto.title.orEmpty(),
            htmlContent = content,
        )
    }

    /**
     * Maps one to one and keeps the input order, so an empty list gives an empty list.
     */
    fun toPageList(list: List<StaticPageReferenceDto>): List<StaticContent> = list.map { dto -> toPage(dto) }
}
