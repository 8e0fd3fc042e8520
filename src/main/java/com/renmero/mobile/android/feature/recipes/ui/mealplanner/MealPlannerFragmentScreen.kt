/*
 * Renders the meal planner screen as a scrolling column with a title, an animation loaded from a
 * URL, a description and a keep-me-updated button. MealPlannerFragmentScreen gets the view model
 * and lets RootContentScreen supply a modifier and a width type. From the width type it picks the
 * stacked compact layout or the side-by-side medium layout. Both layouts receive the same click
 * callback and animation URL, taken from the view model's onInterestedButtonClick and
 * getConfigString, and hold no state of their own beyond scroll position and the loaded animation.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.renmero.mobile.android.core.common.ui.ScaffoldInnerPadding
import com.renmero.mobile.android.core.ui.RootContentScreen
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.SaltThemeContainer
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.feature.recipes.R

/**
 * Single-column layout for narrow widths: the title, then a full-width 328dp animation box, then
 * the description and the button, all stacked and start-aligned.
 */
@Suppress("LongMethod", "LambdaWithSingleExpression")
@Composable
fun MealPlannerFragmentCompactComposition(
    onKeepMeUpdatedClicked: () -> Unit,
    animationUrl: String
) {
    val spacing = SaltTheme.spacing
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is made focusable and marked as a heading, so accessibility services can move
        // focus to it and announce it as a heading.
        Text(
            text = stringResource(id = R.string.meal_planner_title),
            modifier = Modifier
                .focusable()
                .semantics {
                    heading()
                },
            style = SaltTheme.typography.title
        )

        SaltThemeContainer {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(328.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The composition loads asynchronously and stays null while loading or if the URL
                // cannot be loaded, so the fixed-height box may render empty; its height keeps the
                // text below from shifting when the animation arrives.
                val composition by rememberLottieComposition(LottieCompositionSpec.Url(animationUrl))
                if (composition != null) {
                    // Playback starts as soon as the composition is available, centred in the box
                    // even though the box's default alignment is top-start.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.align(Alignment.Center),
                        isPlaying = true,
                        restartOnPlay = true
                    )
                }
            }
        }

        Text(
            text = stringResource(id = R.string.meal_planner_description),
            modifier = Modifier
                .padding(top = SaltTheme.spacing.regular)
                .focusable(),
            style = SaltTheme.typography.body1
        )

        // The click is forwarded unchanged to the caller's callback; this layout only displays the
        // button.
        SaltButton(
            modifier = Modifier
                .padding(top = SaltTheme.spacing.regular)
                .align(Alignment.Start),
            text = stringResource(id = R.string.meal_planner_keep_me_updated),
            style = SaltButtonType.Primary.style,
            leadingIcon = painterResource(R.drawable.ic_keep_me_updated),
            onClick = onKeepMeUpdatedClicked
        )
    }
}

/**
 * Two-pane layout for every non-compact width: the title spans the full width, and below it a row
 * splits the width equally between the text-and-button column and the animation box, each given
 * weight 1.
 */
@Suppress("LongMethod", "LambdaWithSingleExpression")
@Composable
fun MealPlannerFragmentMediumComposition(
    onKeepMeUpdatedClicked: () -> Unit,
    animationUrl: String
) {
    val spacing = SaltTheme.spacing
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = spacing.regular),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The outer column pads only vertically, so the title adds its own horizontal padding to
        // line up with the text column below it.
        Text(
            text = stringResource(id = R.string.meal_planner_title),
            modifier = Modifier
                .focusable()
                .padding(horizontal = SaltTheme.spacing.regular)
                .semantics {
                    heading()
                },
            style = SaltTheme.typography.title
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.regular),
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = SaltTheme.spacing.regular),
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.regular),
                horizontalAlignment = Alignment.Start
            ) {
                // The description is the first child, so spacedBy adds no gap above it and its top
                // padding alone separates it from the title. The button gets both the spacedBy gap
                // and its own top padding: if spacing.regular were 16dp, the button would sit 32dp
                // below the description.
                Text(
                    text = stringResource(id = R.string.meal_planner_description),
                    modifier = Modifier
                        .padding(top = SaltTheme.spacing.regular)
                        .focusable(),
                    style = SaltTheme.typography.body1
                )
                SaltButton(
                    modifier = Modifier
                        .padding(top = SaltTheme.spacing.regular)
                        .align(Alignment.Start),
                    text = stringResource(id = R.string.meal_planner_keep_me_updated),
                    style = SaltButtonType.Primary.style,
                    leadingIcon = painterResource(R.drawable.ic_keep_me_updated),
                    onClick = onKeepMeUpdatedClicked
                )
            }

            // The animation box takes the second half of the row at a fixed 328dp height, with the
            // same null-while-loading behaviour as the compact layout.
            SaltThemeContainer {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(328.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    val composition by rememberLottieComposition(LottieCompositionSpec.Url(animationUrl))
                    if (composition != null) {
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.align(Alignment.Center),
                            isPlaying = true,
                            restartOnPlay = true
                        )
                    }
                }
            }
        }
    }
}

@Composable
@Suppress("LambdaWithSingleExpression")
fun MealPlannerFragmentScreen(model: MealPlannerViewModel = viewModel()) {
    RootContentScreen {
        modifier, _, widthType ->
        Column(
            modifier = modifier
                .nestedScroll(rememberNestedScrollInteropConnection())
                .fillMaxHeight()
                .background(colorResource(id = R.color.meal_planner_background))
        ) {
            // Only COMPACT selects the stacked layout; every other width value falls through to
            // the medium layout. getConfigString is read each time this branch recomposes.
            when (widthType) {
                ScaffoldInnerPadding.COMPACT -> MealPlannerFragmentCompactComposition(
                    onKeepMeUpdatedClicked = model::onInterestedButtonClick,
                    animationUrl = model.getConfigString()
                )
                else -> MealPlannerFragmentMediumComposition(
                    onKeepMeUpdatedClicked = model::onInterestedButtonClick,
                    animationUrl = model.getConfigString()
                )
            }
        }
    }
}
