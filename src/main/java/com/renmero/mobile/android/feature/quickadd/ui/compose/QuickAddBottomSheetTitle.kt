/*
 * Renders the quick-add bottom sheet header with a close icon and a localized title, optionally
 * fading it in. When animate is true an alpha animatable is created and a launched effect drives
 * it to visible; when false there is no animatable and the plain Modifier is used, so the title
 * appears at once.
 */
package com.renmero.mobile.android.feature.quickadd.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ui.animateToVisible
import com.renmero.mobile.android.core.ui.newAlphaAnimatable
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds

@Composable
internal fun QuickAddBottomSheetTitle(onBackClick: () -> Unit, animate: Boolean = true) {
    // Keyed on animate, so toggling the flag creates or drops the animatable; null means no fade.
    val alphaAnimation = remember(animate) { if (animate) newAlphaAnimatable() else null }
    // Restarts whenever animate changes; the safe call makes the effect do nothing when there is
    // no animatable.
    LaunchedEffect(animate) {
        alphaAnimation?.let { it.animateToVisible() }
    }

    val modifierWithAlpha = alphaAnimation?.let {
        Modifier.withAnimatedAlpha(it)
    } ?: Modifier

    // Built once with no keys, since the close drawable never changes.
    val bottomSheetTitleIcon = remember {
        BottomSheetTitleIcon(
            res = DrawableIds.ic_close,
        )
    }

    BottomSheetTitle(
        modifier = modifierWithAlpha,
        title = stringResource(ResourceIds.quick_add_bottom_sheet_title),
        onCloseClick = onBackClick,
        titleIcon = bottomSheetTitleIcon,
    )
}
