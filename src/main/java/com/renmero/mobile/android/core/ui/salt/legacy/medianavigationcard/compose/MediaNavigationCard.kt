@file:JvmName("MediaNavigationCard")

package com.renmero.mobile.android.core.ui.salt.legacy.medianavigationcard.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.salt.SaltDrawableIds
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * How a media navigation card lays out its text: the line limits of the title and the description
 * (no limit unless given; the meaning of the two numbers is read from their callers, 1 and 2 for a
 * one-line title over a two-line text) and the padding around the text row.
 */
data class MediaNavigationCardSpacing(
    val titleMaxLines: Int = Int.MAX_VALUE,
    val descriptionMaxLines: Int = Int.MAX_VALUE,
    val contentPadding: PaddingValues,
) {
    /** The defaults form as Java callers write it (bit 1: titleMaxLines, bit 2: descriptionMaxLines). */
    constructor(titleMaxLines: Int, descriptionMaxLines: Int, contentPadding: PaddingValues, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) Int.MAX_VALUE else titleMaxLines,
        if (mask and 2 != 0) Int.MAX_VALUE else descriptionMaxLines,
        contentPadding,
    )
}

/**
 * A card with the content's image across the top and, below it, the title and description beside a
 * navigation chevron (unless the content turns it off). A click runs onClick; contentDescription,
 * when given, describes the whole card.
 */
@JvmName("mediaNavigationCard")
@Composable
fun MediaNavigationCard(
    modifier: Modifier = Modifier,
    content: MediaCardContent,
    spacing: MediaNavigationCardSpacing,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    var cardModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier
    if (contentDescription != null) {
        cardModifier = cardModifier.semantics { this.contentDescription = contentDescription }
    }
    Column(cardModifier) {
        RemoteImage(
            url = content.cardImage.imageUrl,
            contentDescription = content.cardImage.contentDescription,
            modifier = (content.cardImage.modifier ?: Modifier).fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(spacing.contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                content.cardTitle?.let {
                    Text(
                        text = it,
                        style = SaltTheme.typography.cardTitle,
                        color = SaltTheme.colors.text,
                        maxLines = spacing.titleMaxLines,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                content.description?.let {
                    Text(
                        text = it,
                        style = SaltTheme.typography.secondaryBodyStyle,
                        color = SaltTheme.colors.text,
                        maxLines = spacing.descriptionMaxLines,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
            if (content.showNavigationIcon) {
                Icon(
                    painter = painterResource(SaltDrawableIds.drawableRes1),
                    contentDescription = null,
                    tint = SaltTheme.colors.text,
                )
            }
        }
    }
}
