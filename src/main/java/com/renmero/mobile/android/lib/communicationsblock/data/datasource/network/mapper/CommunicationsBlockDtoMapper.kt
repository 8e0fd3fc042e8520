package com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.mapper

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.feature.contentblock.data.datasource.network.dto.ContentBlockDto
import javax.inject.Inject

class CommunicationsBlockDtoMapper @Inject constructor() {

    /**
     * With a body text, the text value is the title and the body text the body; without one, the
     * value is the body. The first background image is the block's image, the link type its
     * button type; a missing target URI leaves the block without a deep link.
     */
    fun map(dto: ContentBlockDto): CommunicationsBlock =
        CommunicationsBlock(
            id = dto.contentBlockId,
            text = dto.text?.let { text ->
                CommunicationsBlock.Text(
                    title = if (text.bodyText != null) text.value else null,
                    body = text.bodyText ?: text.value,
                    buttonText = text.callToActionText,
                    titleColor = text.color,
                    bodyColor = text.color,
                    ctaColor = text.callToActionColor,
                )
            },
            appearance = CommunicationsBlock.Appearance(
                backgroundColor = dto.background.color,
                buttonColor = dto.text?.callToActionColor,
                image = dto.background.images?.firstOrNull()?.url,
                buttonType = dto.linkType,
            ),
            deeplink = dto.targetUri?.let(Uri::parse),
        )
}
