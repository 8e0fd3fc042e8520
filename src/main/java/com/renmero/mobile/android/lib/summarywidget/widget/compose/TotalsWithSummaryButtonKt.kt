/*
 * Renders a checkout summary block: an optional divider, then a column of summary rows (total
 * title, payment deltas, minimum order value, small order charge, loyalty text), then a row of up
 * to two buttons. TotalsWithSummaryButton picks which rows appear from its nullable inputs and the
 * expanded flag, and hands each row to a private composable. The title fades its alpha toward a
 * supplied progress value and reports when that fade ends. A gap between rows and buttons is added
 * only when hasSummaryContent finds a summary input present.
 */
package com.renmero.mobile.android.lib.summarywidget.widget.compose

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.rememberAlphaAnimatable
import com.renmero.mobile.android.core.ui.withAnimatedAlpha
import com.renmero.mobile.android.core.util.contentDescriptionOf
import com.renmero.mobile.android.core.util.extensions.alternateStringResource
import com.renmero.mobile.android.core.util.extensions.contentDescriptionIfAnnotated
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryPayment
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.divider.SaltDivider
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Only the primary button carries this tag, so tests that look it up reach the primary button and
 * never the icon button.
 */
private const val TEST_TAG = "totalsWithSummaryButton"

/**
 * Nullable inputs switch their rows off, so passing null hides a row instead of showing it empty.
 * The default contentModifier supplies the padding; a caller who passes their own modifier
 * replaces that padding, not adds to it.
 */
@Composable
internal fun TotalsWithSummaryButton(
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier.padding(SaltTheme.spacing.m),
    basketTotalPrice: BasketTotalPrice?,
    isExpanded: Boolean,
    summaryPayment: SummaryPayment? = null,
    isLoading: Boolean = false,
    isDividerVisible: Boolean = true,
    isSecondaryVisible: Boolean = true,
    loyaltyContent: String? = null,
    minimumOrderValue: CharSequence? = null,
    smallOrderChargeInfo: String? = null,
    primaryButtonStyle: ButtonStyle = ButtonStyle.Primary,
    primaryButton: CharSequence?,
    progress: Float? = null,
    backgroundColor: Color = Color.d,
    @DrawableRes secondaryButtonIcon: Int? = null,
    secondaryButtonStyle: ButtonStyle? = null,
    secondaryButtonContentDescription: String? = null,
    onTitleClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit = {},
    onTitleAnimationFinished: () -> Unit = {},
    onSmallOrderChargeClick: () -> Unit = {},
) {
    Column(
        modifier = modifier
    ) {

        // The divider shows only while collapsed; when expanded it is hidden even if
        // isDividerVisible is true.
        if (isExpanded.not() && isDividerVisible) {
            SaltDivider()
        }

        // Because the padding from contentModifier comes before background, the colour fills only
        // the area inside the padding and the padding band shows whatever lies beneath.
        Column(
            modifier = contentModifier
                .background(color = backgroundColor)
                .fillMaxWidth()
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.s)
            ) {
                // A non-null total with an empty formattedTotal still hides the title, so both
                // checks are needed.
                if (basketTotalPrice != null && basketTotalPrice.formattedTotal.isNotEmpty()) {
                    TitleComponent(
                        basketTotalPrice,
                        isExpanded,
                        isSecondaryVisible,
                        progress,
                        onTitleClick,
                        onTitleAnimationFinished
                    )
                }
                summaryPayment?.let {
                    OrderDeltasComponent(
                        isExpanded,
                        it
                    )
                }
                minimumOrderValue?.let {
                    MinOrderValueComponent(it)
                }
                // This row is the only one that receives a click callback from the caller; the
                // other rows get only their data.
                smallOrderChargeInfo?.let {
                    SmallOrderChargeInfo(
                        smallOrderChargeInfo = it,
                        onSmallOrderChargeClick = onSmallOrderChargeClick
                    )
                }
                loyaltyContent?.let {
                    LoyaltyComponent(
                        content = it
                    )
                }
            }

            // The button row appears when there is primary text or a secondary icon; a secondary
            // style or description alone shows nothing.
            if (primaryButton != null || secondaryButtonIcon != null) {
                // Button(s) section
                if (hasSummaryContent(
                        basketTotalPrice,
                        loyaltyContent,
                        summaryPayment,
                        minimumOrderValue
                    )
                ) {
                    // hasSummaryContent does not look at smallOrderChargeInfo, so when that row is
                    // the only one shown, no spacer is placed before the buttons.
                    Spacer(
                        modifier = Modifier.height(SaltTheme.spacing.m)
                    )
                }
                // The visible text is flattened with toString, but the content description is
                // built from the original CharSequence, so anything carried by the CharSequence
                // beyond its plain characters reaches contentDescriptionOf.
                ButtonsComponent(
                    primaryButton = primaryButton?.toString(),
                    primaryButtonStyle = primaryButtonStyle,
                    isLoading = isLoading,
                    onPrimaryButtonClick = onPrimaryButtonClick,
                    secondaryButtonIcon = secondaryButtonIcon,
                    secondaryButtonStyle = secondaryButtonStyle,
                    onSecondaryButtonClick = onSecondaryButtonClick,
                    primaryButtonContentDescription = primaryButton?.let { contentDescriptionOf(it) }?.toString(),
                    secondaryButtonContentDescription = secondaryButtonContentDescription
                )
            }
        }
    }
}

/**
 * The primary button takes weight 1 and fills whatever width the icon button leaves, while the
 * icon button wraps its content. Either button may be missing.
 */
@Composable
private fun ButtonsComponent(
    primaryButton: String?,
    primaryButtonStyle: ButtonStyle,
    isLoading: Boolean,
    onPrimaryButtonClick: () -> Unit,
    @DrawableRes secondaryButtonIcon: Int?,
    secondaryButtonStyle: ButtonStyle?,
    onSecondaryButtonClick: () -> Unit,
    primaryButtonContentDescription: String?,
    secondaryButtonContentDescription: String?,
) {
    Row {
        if (primaryButton != null) {
            SaltButton(
                style = primaryButtonStyle,
                onClick = onPrimaryButtonClick,
                modifier = Modifier
                    .weight(1f)
                    .testTag(TEST_TAG),
                text = primaryButton,
                contentDescription = primaryButtonContentDescription,
                isLoading = isLoading,
            )
        }

        // The spacer is tied to the icon button, not to the primary one, so with no primary text
        // the row starts with an empty gap of spacing.s.
        if (secondaryButtonIcon != null) {
            Spacer(
                modifier = Modifier.width(SaltTheme.spacing.s)
            )
            // With no secondary style given, the icon button reuses the primary style.
            SaltButton(
                style = secondaryButtonStyle ?: primaryButtonStyle,
                onClick = onSecondaryButtonClick,
                modifier = Modifier.wrapContentWidth(),
                contentDescription = secondaryButtonContentDescription,
                icon = painterResource(id = secondaryButtonIcon),
            )
        }
    }
}

/**
 * onMinimumOrderValueClick holds the minimum order value text from TotalsWithSummaryButton and is
 * formatted into the accessibility title resource. The Text shows the flattened string, while
 * contentDescriptionIfAnnotated gets the full result to check.
 */
@Composable
private fun MinOrderValueComponent(onMinimumOrderValueClick: CharSequence) {
    val minimumOrderValue =
        alternateStringResource(R.string.resMinimumOrderValueTitleAccessibility, onMinimumOrderValueClick)
    Text(
        text = minimumOrderValue.toString(),
        modifier = Modifier
            .contentDescriptionIfAnnotated(minimumOrderValue),
        style = SaltTheme.typography.headline1,
    )
}

/**
 * The title takes all width left after the icon. The icon shows only when collapsed and
 * isSecondaryVisible is true. clickable comes before padding and size, so the tap area covers the
 * icon plus its padding; for example, a 24dp icon with 4dp xs padding gives a 32dp target with an
 * unbounded ripple.
 */
@Composable
private fun TitleComponent(
    basketTotalPrice: BasketTotalPrice,
    isExpanded: Boolean,
    isSecondaryVisible: Boolean = true,
    progress: Float? = null,
    onClick: () -> Unit,
    onTitleAnimationFinished: () -> Unit = {}
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SummaryTitleText(
            basketTotalPrice = basketTotalPrice,
            isTitleVisible = isExpanded,
            progress = progress,
            onTitleAnimationFinished = onTitleAnimationFinished,
            modifier = Modifier
                .weight(1f),
        )

        if (isSecondaryVisible && !isExpanded) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.resSummaryIcon),
                contentDescription = stringResource(id = R.string.resSummaryIconContentDescription),
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = onClick
                    )
                    .padding(SaltTheme.spacing.xs)
                    .size(dimensionResource(id = R.dimen.resSummaryIconSize)),
            )
        }
    }
}

/**
 * Alpha starts at 1. Each new non-null progress value restarts the effect, which cancels any fade
 * still running, so onTitleAnimationFinished fires only for fades that reach their target. If
 * progress turns null, the effect leaves composition and alpha stays where it stopped.
 */
@Composable
private fun SummaryTitleText(
    basketTotalPrice: BasketTotalPrice,
    isTitleVisible: Boolean,
    modifier: Modifier = Modifier,
    progress: Float?,
    onTitleAnimationFinished: () -> Unit = {}
) {
    val alpha: Animatable<Float, AnimationVector1D> = rememberAlphaAnimatable(1f)

    progress?.let {
        LaunchedEffect(it) {
            alpha.animateTo(it)
            onTitleAnimationFinished()
        }
    }

    // isExpanded from the caller arrives here as isTitleVisible, and the animated alpha is applied
    // through the modifier to the whole title content.
    SummaryTitleContent(
        basketTotalPrice.label(true),
        basketTotalPrice,
        isTitleVisible,
        modifier
            .withAnimatedAlpha(alpha = alpha)
    )
}

/**
 * True when any of the four inputs is non-null, so a total with an empty formattedTotal still
 * counts even though its title is hidden.
 */
private fun hasSummaryContent(
    basketTotalPrice: BasketTotalPrice?,
    loyaltyContent: String?,
    summaryPayment: SummaryPayment?,
    minimumOrderValue: CharSequence?,
) = basketTotalPrice != null || loyaltyContent != null || summaryPayment != null || minimumOrderValue != null
