/*
 * Renders text with an optional leading icon drawn inside the text flow. The CharSequence
 * composable builds an AnnotatedString with two inline-content markers before the text, plus a map
 * from the same keys to placeholder content, and Text pairs the two by key. The String and
 * AnnotatedString overloads forward to it, and any other CharSequence type ends in an error. Icon
 * size and spacing are in sp, so they scale with the text.
 */
@file:JvmName("InlineIconTextKt")

package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * In sp, so the icon grows with the user's font scale, as the text beside it does.
 */
val defaultIconSize: TextUnit = 24.sp

@Composable
@JvmName("InlineIconText")
fun InlineIconText(
    text: CharSequence,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    style: TextStyle,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    leadingIcon: InlineIcon?,
    iconSpacing: TextUnit = 8.sp
) {
    // Without an explicit description the plain text is used for accessibility.
    val label = remember(contentDescription, text) {
        // Only a null description falls back to the text; an empty string is used as given.
        contentDescription ?: when (text) {
            is AnnotatedString -> text.text
            is String -> text
            else -> error("Text should be String or AnnotatedString")
        }
    }
    // InlineIcon is a data class, so an equal icon passed on recomposition does not rebuild the
    // string.
    val inlineText = remember(text, leadingIcon) {
        buildInlineText(text, leadingIcon)
    }
    // Depends only on the icon and spacing, so a change of text alone reuses the same map.
    val inlineContent = remember(leadingIcon, iconSpacing) {
        inlineIconContentMap(leadingIcon, iconSpacing)
    }
    // The two placeholders sit at the start of the first line, so ellipsis can only cut the text
    // after them.
    Text(
        text = inlineText,
        modifier = modifier
            .semantics { this.contentDescription = label }
            .let { ModifierExtensions.mergeDescendantsIf(androidx.compose.ui.r.of(it), style == SaltTheme.typography.body) },
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        style = style
    )
}

@Composable
@JvmName("InlineIconTextString")
fun InlineIconText(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    style: TextStyle = LocalTextStyle.current,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    leadingIcon: InlineIcon? = null,
    iconSpacing: TextUnit = 8.sp
) {
    // The cast selects the CharSequence overload; without it, overload resolution picks this
    // String overload again and the call recurses without end.
    InlineIconText(
        text as CharSequence,
        modifier,
        contentDescription,
        style,
        minLines,
        maxLines,
        leadingIcon,
        iconSpacing
    )
}

@Composable
@JvmName("InlineIconTextAnnotatedString")
fun InlineIconText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    style: TextStyle = LocalTextStyle.current,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    leadingIcon: InlineIcon? = null,
    iconSpacing: TextUnit = 8.sp
) {
    // As in the String overload, the cast avoids resolving back to this function.
    InlineIconText(
        text as CharSequence,
        modifier,
        contentDescription,
        style,
        minLines,
        maxLines,
        leadingIcon,
        iconSpacing
    )
}

/**
 * Yields the icon marker, then the gap marker, then the text with its spans kept, so the original
 * offsets shift by the length of the two markers.
 */
fun buildInlineText(
    text: CharSequence,
    leadingIcon: InlineIcon?
): AnnotatedString {
    val builder = AnnotatedString.Builder()
    if (leadingIcon != null) {
        // These ids must equal the keys in inlineIconContentMap, or Text finds no content for the
        // markers.
        builder.appendInlineContent("leadingIcon")
        builder.appendInlineContent("leadingIconSpace")
    }
    when (text) {
        is AnnotatedString -> builder.append(text)
        is String -> builder.append(text)
        else -> error("Text should be String or AnnotatedString")
    }
    return builder.toAnnotatedString()
}

/**
 * With the defaults, this gives a 24sp square icon followed by an 8sp-wide gap.
 */
fun inlineIconContentMap(
    leadingIcon: InlineIcon?,
    iconSpacing: TextUnit
): Map<String, InlineTextContent> {
    // Pairs with buildInlineText, which adds no markers when there is no icon.
    if (leadingIcon == null) {
        return emptyMap()
    }
    // The icon itself, followed by an empty placeholder that acts as the gap before the text.
    return mapOf(
        "leadingIcon" to InlineTextContent(
            Placeholder(leadingIcon.size, leadingIcon.size, PlaceholderVerticalAlign.TextCenter)
        ) {
            // The content lambda is composable, so the resource can be loaded here.
            val painter = painterResource(leadingIcon.res)
            // With no colour set, the icon takes the surrounding content colour, like the text.
            val iconColor = leadingIcon.color ?: LocalContentColor.current
            // No description here, because the Text already carries the label; fillMaxSize makes
            // the icon fill its placeholder box.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.semantics { DrawableIconRes = leadingIcon.res }.fillMaxSize(),
                tint = iconColor
            )
        },
        "leadingIconSpace" to InlineTextContent(
            Placeholder(iconSpacing, 8.sp, PlaceholderVerticalAlign.TextCenter)
        ) {}
    )
}
