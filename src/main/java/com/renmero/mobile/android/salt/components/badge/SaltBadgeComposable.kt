@file:JvmName("SaltBadgeKt")

package com.renmero.mobile.android.salt.components.badge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.painter.d

/**
 * The Kotlin entry of SaltBadge.SaltBadge (compiled form), also the SaltBadgeKt.SaltBadge that Java callers
 * name. Omitted arguments take the compiled form's defaults (no icon, text may wrap).
 */
@Composable
fun SaltBadge(
    text: String,
    style: BadgeStyle,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    isSingleLineText: Boolean = false,
) {
    SaltBadge.SaltBadge(
        text, style, androidx.compose.ui.r.of(modifier), icon?.let { d.of(it) }, isSingleLineText,
        r.of(currentComposer), 0, 0,
    )
}

/** The Kotlin entry of SaltBadgeSkeleton.SaltBadgeSkeleton (compiled form): the badge's loading placeholder. */
@Composable
fun SaltBadgeSkeleton(modifier: Modifier = Modifier) {
    SaltBadgeSkeleton.SaltBadgeSkeleton(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
