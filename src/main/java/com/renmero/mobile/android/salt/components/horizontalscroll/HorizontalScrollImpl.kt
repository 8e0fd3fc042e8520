/*
 * Lets a caller holding a composer, changed flags and a default bitmask reach
 * SaltHorizontalScroll. A composable lambda swaps each masked argument for its Kotlin default,
 * unwraps a bridged page size, and then runs with that composer.
 */
@file:JvmName("HorizontalScrollKt")

package com.renmero.mobile.android.salt.components.horizontalscroll

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Bridged
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.BridgeLambdas
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The compiled-form entry of [SaltHorizontalScroll] (explicit composer; bits 2 to 8 of [default] mark modifier, title,
 * subtitle, onSeeAllClick, contentPadding, showSeeAllAlways and backgroundColor as omitted): it runs the Kotlin
 * composable with the caller's composer, a bridged page size as the real one.
 */
@Suppress("LongParameterList")
@JvmName("SaltHorizontalScrollImpl")
fun SaltHorizontalScrollImpl(
    pagerState: PagerState,
    pagerInfo: PageSize,
    modifier: androidx.compose.ui.r?,
    title: String?,
    subtitle: String?,
    onSeeAllClick: (() -> Unit)?,
    contentPadding: PaddingValues?,
    showSeeAllAlways: Boolean,
    backgroundColor: Color?,
    pageContent: Any,
    composer: androidx.compose.runtime.r,
    changed: Int,
    default: Int,
) {
    // Bits 4 to 256 mark, in parameter order, modifier through backgroundColor as omitted, while
    // pagerState and pagerInfo are always used. For example, default 68 (4 + 64) gives Modifier
    // and zero padding and keeps the rest as passed. A null modifier or contentPadding also falls
    // back, even when its bit is clear.
    val content: @Composable () -> Unit = {
        SaltHorizontalScroll(
            pagerState = pagerState,
            pagerInfo = ((pagerInfo as? Bridged)?.real() as? PageSize) ?: pagerInfo,
            modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier as Modifier,
            title = if (default and 8 != 0) null else title,
            subtitle = if (default and 16 != 0) null else subtitle,
            onSeeAllClick = if (default and 32 != 0) null else onSeeAllClick,
            contentPadding = if (default and 64 != 0 || contentPadding == null) PaddingValues(0.dp) else contentPadding,
            showSeeAllAlways = if (default and 128 != 0) false else showSeeAllAlways,
            backgroundColor = if (default and 256 != 0) null else backgroundColor,
            pageContent = BridgeLambdas.cast<@Composable PagerScope.(Int) -> Unit>(pageContent),
        )
    }
    // This function is not itself composable, so it cannot call the lambda directly. Viewed as
    // Function2, the lambda is invoked with the given composer and flags.
    BridgeLambdas.cast<Function2<Composer, Int, Unit>>(content).invoke(composer, changed or 1)
}
