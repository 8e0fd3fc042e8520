/*
 * Holds reusable composable lambdas as fields on nested singleton objects, so each lambda is
 * created once and can be passed as slot content without being rebuilt. Each lambda draws one
 * fixed piece of UI: nothing, a loading screen or padded indicator, a styled text from string
 * resources, or a call to `otherProductsHeader` or `moreLoadingSection`. The objects keep no
 * mutable state and need no call order.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ui.LoadingIndicator
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.regulars.R

@Suppress("ClassName")
object ComposableSingletons {
    @Suppress("ClassName")
    object RegularsScreenKt {
        @JvmField
        val emptyItemLambda: @Composable LazyGridItemScope.() -> Unit = {}

        @JvmField
        val loadingItemLambda: @Composable LazyGridItemScope.() -> Unit = {
            LoadingScreen()
        }

        /**
         * Despite its name, this draws the same `otherProductsHeader` content as the footer and
         * column lambdas, here in grid item scope.
         */
        @JvmField
        val regularItemLambda: @Composable LazyGridItemScope.() -> Unit = {
            otherProductsHeader()
        }

        @JvmField
        val headerLambda: @Composable LazyGridItemScope.() -> Unit = {
            moreLoadingSection()
        }

        @JvmField
        val emptyLambda: @Composable () -> Unit = {}

        /**
         * The indicator spans the full width and is inset on every side by the theme's medium
         * spacing.
         */
        @JvmField
        val loadingPaddedLambda: @Composable () -> Unit = {
            LoadingIndicator(
                Modifier
                    .fillMaxWidth()
                    .padding(SaltTheme.spacing.medium),
            )
        }

        /**
         * The `RowScope` receiver lets this label, and the primary one below, fill row-based slots
         * such as button content.
         */
        @JvmField
        val textILambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.regulars_secondary_action),
                style = SaltTheme.typography.button,
            )
        }

        @JvmField
        val textGLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.regulars_primary_action),
                style = SaltTheme.typography.button,
            )
        }

        @JvmField
        val textHLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.regulars_title_text),
                style = SaltTheme.typography.title,
            )
        }

        @JvmField
        val textFLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.regulars_body_text),
                style = SaltTheme.typography.body,
            )
        }

        @JvmField
        val regularsFooterLambda: @Composable LazyItemScope.() -> Unit = {
            otherProductsHeader()
        }

        /**
         * A single-item lazy list; the `item` block supplies the `LazyItemScope` that
         * `otherProductsHeader` runs in.
         */
        @JvmField
        val lazyColumnLambda: @Composable () -> Unit = {
            LazyColumn {
                item {
                    otherProductsHeader()
                }
            }
        }
    }
}
