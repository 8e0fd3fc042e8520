/*
 * Builds the meal planner bottom sheet in Compose: a titled sheet whose body switches between a
 * stacked layout for compact widths and a side-by-side layout otherwise, followed by a full-width
 * button that reports interest to the view model. MealPlannerBottomSheet reads the width class
 * from rootContentScreen, asks the model for the animation URL and passes it to one of the two
 * layout composables. Each layout loads that URL as a Lottie animation in a 328 dp box next to a
 * heading and description. The close action goes straight to the title, while button clicks go to
 * the model.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.graphics.Color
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
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.rootContentScreen
import com.renmero.mobile.android.core.ui.saltThemeContent
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.core.ui.salt.button.enums.SaltButtonType
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitleIcon
import com.renmero.mobile.android.feature.recipes.R

/**
 * Meal planner sheet: title with close action, an animation loaded from model.getConfigString(),
 * heading and description text, and a keep-me-updated button.
 */
@Composable
fun MealPlannerBottomSheet(
    model: MealPlannerViewModel = viewModel(),
    onClose: () -> Unit,
) {
    // rootContentScreen supplies the base modifier and a width class; the middle lambda argument
    // is not used here.
    rootContentScreen(
        useNarrowLayout = false,
    ) { modifier, _, widthType ->
        Column(
            modifier =
                modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(id = R.color.meal_planner_background)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            BottomSheetTitle(
                title = stringResource(id = R.string.meal_planner_bottom_sheet_title),
                titleIcon =
                    BottomSheetTitleIcon(
                        res = R.drawable.meal_planner_title_icon,
                        tint = Color.Black,
                    ),
                onCloseClick = onClose,
            )

            // The width class picks the layout: only COMPACT stacks the animation above the text,
            // and every other value uses the side-by-side layout.
            when (widthType) {
                ScaffoldInnerPadding.COMPACT -> {
                    MealPlannerBottomSheetCompactComposition(
                        modifier = Modifier.weight(1f),
                        animationUrl = model.getConfigString(),
                    )
                    // The content takes all height left above the button, so the button always
                    // sits at the bottom of the sheet and longer content scrolls.
                    Spacer(modifier = Modifier)
                }
                else -> {
                    // With fill = false the body may take at most the height left over but shrinks
                    // to its content, so on a tall sheet the button sits right under the text
                    // instead of at the bottom; content taller than that space is capped and
                    // scrolls.
                    MealPlannerBottomSheetMediumComposition(
                        modifier = Modifier.weight(1f, fill = false),
                        animationUrl = model.getConfigString(),
                    )
                }
            }

            // Column measures unweighted children before weighted ones, so the button gets its
            // height first and stays outside the scrolling body; the click goes to the model by
            // method reference, and nothing here closes the sheet.
            SaltButton(
                text = stringResource(id = R.string.meal_planner_keep_me_updated),
                onClick = model::onInterestedButtonClick,
                modifier = Modifier.fillMaxWidth().padding(SaltTheme.spacing.contentPadding),
                style = SaltButtonType.Primary.style,
                leadingIcon = painterResource(R.drawable.meal_planner_button_icon),
            )
        }
    }
}

/**
 * Stacked layout: a fixed-height animation box on top, then the heading and description, all in
 * one scrolling column.
 */
@Composable
fun MealPlannerBottomSheetCompactComposition(
    modifier: Modifier,
    animationUrl: String,
) {
    // Scroll is applied before padding, so the padding sits inside the scrolled content and moves
    // with it.
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .padding(SaltTheme.spacing.contentPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        saltThemeContent {
            // The fixed 328 dp height holds the space while the animation loads, or if it never
            // loads, so the text below does not jump.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(328.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The composition is loaded from the URL and read through the delegate; it stays
                // null until loading succeeds.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.Url(url = animationUrl),
                )
                // Nothing is drawn while it is null, which leaves the box empty but still sized.
                if (composition != null) {
                    // Starts playing as soon as it is shown; restartOnPlay makes it start from the
                    // beginning whenever isPlaying turns true again.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.align(Alignment.Center),
                        isPlaying = true,
                        restartOnPlay = true,
                    )
                }
            }
        }

        // Marked as a heading for accessibility services and made focusable so it can receive
        // focus on its own.
        Text(
            text = stringResource(id = R.string.meal_planner_heading),
            style = SaltTheme.typography.heading,
            modifier =
                Modifier
                    .focusable()
                    .semantics { heading() },
        )

        // Focusable like the heading; the top padding separates it from the heading by the theme's
        // content spacing.
        Text(
            text = stringResource(id = R.string.meal_planner_description),
            style = SaltTheme.typography.body,
            modifier =
                Modifier
                    .padding(top = SaltTheme.spacing.contentPadding)
                    .focusable(),
        )
    }
}

/**
 * Side-by-side layout for every width class other than COMPACT: text on the start side and
 * animation on the end side, inside one scrolling column.
 */
@Composable
fun MealPlannerBottomSheetMediumComposition(
    modifier: Modifier,
    animationUrl: String,
) {
    Column(
        modifier =
            modifier
                .verticalScroll(rememberScrollState())
                .padding(SaltTheme.spacing.contentPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // Both children carry weight(1f), so they split the row width evenly; for example, a 600
        // dp row gives 300 dp to the text and 300 dp to the animation box.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = stringResource(id = R.string.meal_planner_heading),
                    style = SaltTheme.typography.heading,
                    modifier =
                        Modifier
                            .focusable()
                            .semantics { heading() },
                )

                Text(
                    text = stringResource(id = R.string.meal_planner_description),
                    style = SaltTheme.typography.body,
                    modifier =
                        Modifier
                            .padding(top = SaltTheme.spacing.contentPadding)
                            .focusable(),
                )
            }

            // The animation box keeps the same 328 dp height as in the compact layout, and with
            // Alignment.Top on the row, a shorter text column stays level with its top edge.
            saltThemeContent {
                Box(
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .height(328.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    val composition by rememberLottieComposition(
                        LottieCompositionSpec.Url(url = animationUrl),
                    )
                    // As in the compact layout, the box stays empty but keeps its size until the
                    // composition has loaded.
                    if (composition != null) {
                        LottieAnimation(
                            composition = composition,
                            modifier = Modifier.align(Alignment.Center),
                            isPlaying = true,
                            restartOnPlay = true,
                        )
                    }
                }
            }
        }
    }
}
