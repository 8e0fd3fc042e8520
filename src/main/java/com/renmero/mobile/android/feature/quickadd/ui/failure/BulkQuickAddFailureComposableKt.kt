/*
 * Renders the bulk quick-add failure sheet: a title row with a failure icon and close callback, a
 * subtitle, then a scrollable panel holding a message and one ProductView per product in the view
 * state. The whole column fades in: the alpha animatable is remembered across recompositions and a
 * one-time effect animates it to visible. Closing is delegated entirely to the caller through
 * onCloseClick.
 */
package com.renmero.mobile.android.feature.quickadd.ui.failure

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.animateToVisible
import com.renmero.mobile.android.core.ui.rememberAlphaAnimatable
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.core.ui.productview.ProductItem
import com.renmero.mobile.android.core.ui.productview.ProductView
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Attached to the root column so UI tests can find the failure sheet.
 */
private val testTag = "bqa_failure_test_tag"

/**
 * Two sample items whose display names already carry the quantity prefix, both pointing at the
 * same image URL.
 */
private val previewProducts =
    listOf(
        ProductItem(
            "2x  Coke",
            "https://images.example/v2/images/f2397cce-cf7e-4368-892e-c62d1bea7a33?format=jpg&width=79&height=79",
        ),
        ProductItem(
            "1x Diet Coke",
            "https://images.example/v2/images/f2397cce-cf7e-4368-892e-c62d1bea7a33?format=jpg&width=79&height=79",
        ),
    )

@Suppress("ktlint:standard:function-naming")
@Composable
fun BulkQuickAddFailure(modifier: Modifier = Modifier, viewState: BulkQuickAddFailureViewState, onCloseClick: () -> Unit) {
    val alphaAnimation = rememberAlphaAnimatable()

    // The key is the constant true, so the fade-in starts once when this enters composition and is
    // not restarted by recompositions.
    LaunchedEffect(true) {
        alphaAnimation.animateToVisible()
    }

    // The caller's modifier comes first, then the animated alpha and finally the test tag, so the
    // tag marks the fading root.
    Column(
        modifier.withAnimatedAlpha(alphaAnimation).then(Modifier.testTag(testTag)),
    ) {
        val iconTint = SaltTheme.colors.iconTint
        // The icon is rebuilt only when the theme's tint changes, not on every recomposition.
        val trailingIcon =
            remember(iconTint) {
                BottomSheetTitleIcon(
                    DrawableIds.failureIcon,
                    iconTint,
                )
            }
        BottomSheetTitle(
            title = stringResource(id = ResourceIds.bulkQuickAddFailureTitle),
            onCloseClick = onCloseClick,
            titleIcon = trailingIcon,
        )
        Text(text = stringResource(ResourceIds.bulkQuickAddFailureSubtitle), style = SaltTheme.typography.body)

        // Padding is applied before verticalScroll, so the inset stays fixed while the content
        // scrolls inside it.
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .background(SaltTheme.colors.contentBackground)
                    .padding(SaltTheme.spacing.contentPadding)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
        ) {
            Text(
                text = stringResource(ResourceIds.bulkQuickAddFailureMessage),
                style = SaltTheme.typography.body,
            )

            Spacer(Modifier.height(SaltTheme.spacing.spacerHeight))

            Column(
                modifier = Modifier.semantics {},
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.itemSpacing),
            ) {
                // A null list skips the loop through the safe call, and an empty list draws
                // nothing, so either case leaves this column empty.
                viewState.products?.forEach {
                    ProductView(item = it)
                }
            }
        }
    }
}
