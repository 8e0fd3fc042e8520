/*
 * Draws a stateless placeholder column while delivery preferences load; every size comes from
 * SaltTheme spacing, typography and skeleton styles, so theme changes reach it without edits here.
 */
package com.renmero.mobile.android.feature.settings.ui.deliverypreferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonContent
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The loading placeholder of the delivery preferences screen, laid out as the screen's compiled loading lambda
 * (DeliveryPreferencesSingletons.loadingSkeletonContent) draws it: a headline, five lines, one more line, an icon
 * and text row, then a button.
 */
@Composable
internal fun SkeletonLoadingListView() {
    // The whole column is inset by the theme's horizontal padding; the children that fill the
    // width do so inside that inset.
    Column(modifier = Modifier.padding(horizontal = SaltTheme.spacing.horizontalPadding)) {
        Spacer(Modifier.height(SaltTheme.spacing.sectionSpacing))
        SaltTypographySkeleton(textStyle = SaltTheme.typography.headline)
        Spacer(Modifier.height(SaltTheme.spacing.sectionSpacing))
        // Five full-width lines, each with item spacing below, stand for the body text; changing
        // the count changes the placeholder's height.
        repeat(5) {
            SaltTypographySkeleton(modifier = Modifier.fillMaxWidth().padding(bottom = SaltTheme.spacing.itemSpacing))
        }
        // This line has no fillMaxWidth, so it takes the skeleton's default width rather than the
        // full row.
        SaltTypographySkeleton(modifier = Modifier)
        Spacer(Modifier.height(SaltTheme.spacing.sectionSpacing))
        // Icon and text are centred vertically, and the text skeleton fills the rest of the row
        // after an item-spacing gap.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            SaltIconSkeleton(skeletonStyle = SkeletonStyle.M)
            SaltTypographySkeleton(
                modifier = Modifier.fillMaxWidth().padding(start = SaltTheme.spacing.itemSpacing),
                textStyle = SaltTheme.typography.body,
            )
        }
        Spacer(Modifier.height(SaltTheme.spacing.sectionSpacing))
        SaltButtonSkeletonContent(modifier = Modifier.fillMaxWidth())
        // Bottom spacing closes the column below the button skeleton.
        Spacer(Modifier.height(SaltTheme.spacing.bottomSpacing))
    }
}
