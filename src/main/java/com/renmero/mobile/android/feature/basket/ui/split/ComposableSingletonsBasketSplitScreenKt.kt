/*
 * Keeps three composable lambdas as fields of an internal object, so each one is built once and
 * then reused. Two of them render BasketSplit: one uses all its defaults and one sets
 * isPhoneDevice = true. The third is a LazyItemScope spacer whose size comes from the theme.
 */
package com.renmero.mobile.android.feature.basket.ui.split

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.Spacing

@Suppress("detekt:MaxLineLength")
internal object ComposableSingletonsBasketSplitScreenKt {
    /**
     * Every BasketSplit parameter takes its default value here, including isPhoneDevice, which
     * basketSplitScreenLambda3 overrides.
     */
    val basketSplitScreenLambda2: @Composable () -> Unit =
        @Composable {
            BasketSplit()
        }

    val basketSplitScreenLambda3: @Composable () -> Unit =
        @Composable {
            BasketSplit(
                isPhoneDevice = true,
            )
        }

    /**
     * The size comes from the SaltTheme Medium spacing token, not a fixed dp. animateItemPlacement
     * is an experimental LazyItemScope modifier, which is why the opt-in is needed.
     */
    @OptIn(ExperimentalFoundationApi::class)
    val basketSplitScreenLambda1: @Composable LazyItemScope.() -> Unit =
        {
            val space =
                with(SaltTheme) {
                    spacing.toDp(Spacing.Medium)
                }

            Spacer(
                modifier =
                    Modifier
                        .size(space)
                        .animateItemPlacement(),
            )
        }
}
