/*
 * Renders a quantity control whose form depends on a CounterState: a single add button, a disabled
 * add button, a single secondary button with an icon, or a card holding a decrease button, the
 * current count and an increase-side button. Counter is the only public entry besides the
 * previews. It picks one branch, fills in missing labels from string resources and passes the
 * callbacks down, wrapping only the card's decrease and increase taps. Every button variant ends
 * in counterButton and differs only in colour set, shape, icon, label and width. One piece of
 * state lives in the card: a flag that turns on after the first decrease or increase tap and then
 * adds the count's description to the count cell.
 */
package com.renmero.mobile.android.core.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.util.archcomponents.exhaustive

/**
 * Width passed to counterButton by the card's left and right buttons whenever the style is not
 * SMALL.
 */
private val zeroDp: Dp = 0.dp

/**
 * Shows the count centred in its cell. The Box merges its subtree for accessibility and carries
 * contentDescription, while the inner Text clears its own semantics, so a screen reader announces
 * the description instead of the bare digits. Padding comes before background in the chain, so the
 * Y0 fill covers only the area inside the medium horizontal spacing, and that margin stays
 * unpainted on each side.
 */
@Composable
private fun CounterText(
    text: String,
    contentDescription: String,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                this.contentDescription = contentDescription
            }
            .padding(horizontal = SaltTheme.spacing().medium())
            .background(colorResource(R.color.Y0)),
        contentAlignment = Alignment.Center
    ) {
        // With maxLines = 1 and the default overflow, a long count such as 99999 stays on one line
        // and any extra width is clipped rather than wrapped.
        Text(
            text = text,
            modifier = Modifier
                .clearAndSetSemantics { },
            maxLines = 1,
            style = SaltTheme.typography().body()
        )
    }
}

/**
 * Draws the vertical rule between cells in DEFAULT style. fillMaxHeight has a bounded height to
 * fill because the card sets height(IntrinsicSize.Min), which sizes the row to its tallest child's
 * minimum intrinsic height. The divider then spans that height.
 */
@Composable
private fun CounterDivider(
    dividerWidth: Dp,
    dividerColor: Color
) {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(dividerWidth)
            .background(dividerColor)
    )
}

/**
 * Default for every smallButtonSize parameter; in SMALL style the card is three of these wide,
 * which is 144dp by default.
 */
private val buttonSize: Dp = 48.dp

/**
 * Draws the single add-style button used for ADD, NOT_AVAILABLE and OUT_OF_STOCK. In DEFAULT style
 * it shows the text label with no icon. Any other style swaps in the L drawable with an empty
 * label, but only SMALL also pins the width to smallButtonSize. The text is never copied into the
 * description, so outside DEFAULT the button carries only the description the caller passes, which
 * may be null.
 */
@Composable
private fun CounterAddButton(
    text: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    style: CounterStyle = CounterStyle.DEFAULT,
    smallButtonSize: Dp = buttonSize
) {
    val buttonCornerRadius = dimensionResource(id = R.dimen.r)
    // The shape is remembered against the radius, so the same instance is reused until the
    // dimension resource changes.
    val shape = remember(buttonCornerRadius) { RoundedCornerShape(buttonCornerRadius) }
    val smallButtonContent = if (style != CounterStyle.DEFAULT) R.drawable.L else null
    val buttonText = if (style == CounterStyle.DEFAULT) text else ""
    val buttonModifier = if (style == CounterStyle.SMALL) modifier.width(smallButtonSize) else modifier
    counterButton(
        text = buttonText,
        description = description,
        colors = counterButtonColors(
            backgroundColor = colorResource(R.color.C),
            backgroundPressedColor = colorResource(R.color.F),
            backgroundDisabledColor = colorResource(R.color.z),
            contentColor = colorResource(R.color.B),
            contentPressedColor = colorResource(R.color.E),
            contentDisabledColor = colorResource(R.color.y),
            rippleColor = colorResource(R.color.D),
            rippleDisabledColor = colorResource(R.color.G),
            progressIndicatorColor = colorResource(R.color.A)
        ),
        modifier = buttonModifier,
        buttonContentResId = smallButtonContent,
        shape = shape,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Builds the card with the left button, the count and the right button. Both buttons and the count
 * take weight 1f, so they split the width left over by the fixed-width dividers into three equal
 * parts. The decrease and increase callbacks are wrapped so that a tap raises isTalkbackMode
 * first. The max-quantity and alternatives callbacks reach the right button unwrapped, so taps in
 * those states leave the flag unchanged.
 */
@Composable
private fun CounterButtons(
    count: Int,
    leftButtonText: String,
    rightButtonText: String,
    counterContentDescription: String,
    rightButtonState: RightButtonState,
    rightButtonEnabled: Boolean,
    leftButtonEnabled: Boolean,
    modifier: Modifier,
    onRightButtonIncrease: () -> Unit,
    onLeftButtonDecrease: () -> Unit,
    onMaxQuantityReached: () -> Unit,
    onAlternativesRemoveOnly: () -> Unit,
    style: CounterStyle = CounterStyle.DEFAULT,
    smallButtonSize: Dp = buttonSize
) {
    val counterCornerRadius = dimensionResource(id = R.dimen.r)
    val counterElevation = dimensionResource(id = R.dimen.l)
    val counterBorderWidth = dimensionResource(id = R.dimen.j)
    val counterBorderColor = colorResource(id = R.color.I)
    val shape = RoundedCornerShape(counterCornerRadius)
    // The stroke is rebuilt only when the width or colour changes.
    val border = remember(counterBorderWidth, counterBorderColor) {
        BorderStroke(counterBorderWidth, counterBorderColor)
    }
    val dividerWidth = dimensionResource(id = R.dimen.n)
    val dividerColor = colorResource(
        id = if (leftButtonEnabled || rightButtonEnabled) R.color.I else R.color.H
    )

    // In SMALL style the card is fixed at three small sizes wide, so 48dp gives 144dp. takeIf
    // turns the border into null for any style other than DEFAULT. height(IntrinsicSize.Min) lets
    // the dividers and the fillMaxHeight cells share one height.
    Card(
        modifier = (if (style == CounterStyle.SMALL) modifier.width(smallButtonSize * 3) else modifier)
            .height(IntrinsicSize.Min),
        shape = shape,
        border = border.takeIf { style == CounterStyle.DEFAULT },
        elevation = counterElevation
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The string is remembered per count, so it is rebuilt only when the quantity changes,
            // for example from 999 to 1000.
            val countString = remember(count) { count.toString() }
            // Set by the first button click; from then on the count carries its description as well
            var isTalkbackMode by remember { mutableStateOf(false) }
            // Both buttons share this modifier, so each fills the card's height and takes one
            // weight share.
            val buttonModifier = Modifier.fillMaxHeight().weight(1f)

            // The remember is keyed only on the callback, so the wrapper is rebuilt when the
            // caller passes a new lambda. The flag it writes is the remembered state object, so an
            // older wrapper still updates the same flag. The write triggers recomposition, after
            // which countModifier carries the description.
            val leftButtonDecrease: () -> Unit = remember(onLeftButtonDecrease) {
                {
                    if (!isTalkbackMode) {
                        isTalkbackMode = true
                    }
                    onLeftButtonDecrease()
                }
            }

            CounterLeftButton(
                modifier = buttonModifier,
                text = leftButtonText,
                enabled = leftButtonEnabled,
                onClick = leftButtonDecrease,
                style = style
            )

            // Dividers appear only in DEFAULT style; in every other style the three cells sit
            // directly side by side.
            if (style == CounterStyle.DEFAULT) {
                CounterDivider(dividerWidth, dividerColor)
            }

            // Before any tap, the count's description comes only from CounterText's own semantics.
            // After the first decrease or increase tap, the modifier passed in sets it as well,
            // ahead of CounterText's merging semantics in the chain.
            val countModifier = if (isTalkbackMode) {
                Modifier.weight(1f).fillMaxHeight().semantics {
                    contentDescription = counterContentDescription
                }
            } else {
                Modifier.weight(1f).fillMaxHeight()
            }

            CounterText(
                text = countString,
                contentDescription = counterContentDescription,
                modifier = countModifier
            )

            if (style == CounterStyle.DEFAULT) {
                CounterDivider(dividerWidth, dividerColor)
            }

            // Uses the same wrapping as the decrease side. It runs only while the right button is
            // in INCREASE state, because CounterRightButton routes the other states to their own
            // callbacks.
            val rightButtonIncrease: () -> Unit = remember(onRightButtonIncrease) {
                {
                    if (!isTalkbackMode) {
                        isTalkbackMode = true
                    }
                    onRightButtonIncrease()
                }
            }

            CounterRightButton(
                modifier = buttonModifier,
                text = rightButtonText,
                enabled = rightButtonEnabled,
                onIncrease = rightButtonIncrease,
                onMaxQuantity = onMaxQuantityReached,
                onAlternativesRemoveOnly = onAlternativesRemoveOnly,
                state = rightButtonState,
                style = style
            )
        }
    }
}

/**
 * Draws the card's decrease button. It shows only the G drawable and passes text as the
 * description, so the label never appears on screen but is still exposed to accessibility. It has
 * its own colour set, separate from the right button's. Its shape is null in DEFAULT style and a
 * rounded shape of radius r in the other styles.
 */
@Composable
private fun CounterLeftButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
    style: CounterStyle = CounterStyle.DEFAULT
) {
    val shape = if (style == CounterStyle.DEFAULT) null else RoundedCornerShape(dimensionResource(id = R.dimen.r))
    val buttonPadding = PaddingValues(
        top = SaltTheme.spacing().small(),
        bottom = SaltTheme.spacing().small(),
        start = SaltTheme.spacing().small(),
        end = SaltTheme.spacing().small()
    )
    val overflow = TextOverflow.Clip
    val colors = counterButtonColors(
        backgroundColor = colorResource(R.color.N),
        backgroundPressedColor = colorResource(R.color.Q),
        backgroundDisabledColor = colorResource(R.color.K),
        contentColor = colorResource(R.color.M),
        contentPressedColor = colorResource(R.color.P),
        contentDisabledColor = colorResource(R.color.J),
        rippleColor = colorResource(R.color.O),
        rippleDisabledColor = colorResource(R.color.R),
        progressIndicatorColor = colorResource(R.color.L)
    )
    // Only SMALL gets a real width: the n dimension, which the card also uses as the divider
    // width. Every other style passes zeroDp.
    val smallButtonSize = if (style == CounterStyle.SMALL) dimensionResource(R.dimen.n) else zeroDp
    counterButton(
        text = "",
        description = text,
        colors = colors,
        modifier = modifier,
        overflow = overflow,
        buttonContentResId = R.drawable.G,
        shape = shape,
        width = smallButtonSize,
        enabled = enabled,
        contentPadding = buttonPadding,
        onClick = onClick
    )
}

/**
 * Draws the increase-side button, whose label, icon, enabled flag and click target all follow
 * state. In INCREASE it shows L, uses the caller's text and enabled flag, and calls onIncrease. In
 * MAX_QUANTITY_REACHED and ALTERNATIVES_REMOVE_ONLY it shows A, takes its label from string p or
 * b0, and stays enabled even when enabled is false. As on the left button, the label is used only
 * as a description.
 */
@Composable
private fun CounterRightButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onIncrease: () -> Unit,
    onMaxQuantity: () -> Unit,
    onAlternativesRemoveOnly: () -> Unit,
    state: RightButtonState,
    style: CounterStyle = CounterStyle.DEFAULT
) {
    // Each of the four when expressions here covers all three states, so a new RightButtonState
    // value must be added to every one of them.
    val buttonText = when (state) {
        RightButtonState.INCREASE -> text
        RightButtonState.MAX_QUANTITY_REACHED -> stringResource(id = R.string.p)
        RightButtonState.ALTERNATIVES_REMOVE_ONLY -> stringResource(id = R.string.b0)
    }
    val shape = if (style == CounterStyle.DEFAULT) null else RoundedCornerShape(dimensionResource(id = R.dimen.r))
    val buttonPadding = PaddingValues(
        top = SaltTheme.spacing().small(),
        bottom = SaltTheme.spacing().small(),
        start = SaltTheme.spacing().small(),
        end = SaltTheme.spacing().small()
    )
    val overflow = TextOverflow.Clip
    val buttonContent = when (state) {
        RightButtonState.MAX_QUANTITY_REACHED,
        RightButtonState.ALTERNATIVES_REMOVE_ONLY -> R.drawable.A
        RightButtonState.INCREASE -> R.drawable.L
    }
    val colors = counterButtonColors(
        backgroundColor = colorResource(R.color.W),
        backgroundPressedColor = colorResource(R.color.Z),
        backgroundDisabledColor = colorResource(R.color.T),
        contentColor = colorResource(R.color.V),
        contentPressedColor = colorResource(R.color.Y),
        contentDisabledColor = colorResource(R.color.S),
        rippleColor = colorResource(R.color.X),
        rippleDisabledColor = colorResource(R.color.a0),
        progressIndicatorColor = colorResource(R.color.U)
    )
    val smallButtonSize = if (style == CounterStyle.SMALL) dimensionResource(R.dimen.n) else zeroDp
    // For example, MAX_QUANTITY_REACHED with enabled = false still yields true, so the tap reaches
    // onMaxQuantity.
    val buttonState = when (state) {
        RightButtonState.INCREASE -> enabled
        RightButtonState.MAX_QUANTITY_REACHED,
        RightButtonState.ALTERNATIVES_REMOVE_ONLY -> true
    }
    // These callbacks arrive from CounterButtons, where only onIncrease is wrapped to set the
    // talkback flag.
    val onClickListener = when (state) {
        RightButtonState.INCREASE -> onIncrease
        RightButtonState.MAX_QUANTITY_REACHED -> onMaxQuantity
        RightButtonState.ALTERNATIVES_REMOVE_ONLY -> onAlternativesRemoveOnly
    }
    counterButton(
        text = "",
        description = buttonText,
        colors = colors,
        modifier = modifier,
        overflow = overflow,
        buttonContentResId = buttonContent,
        shape = shape,
        width = smallButtonSize,
        enabled = buttonState,
        contentPadding = buttonPadding,
        onClick = onClickListener
    )
}

/**
 * Draws a single button with an optional icon, used for MAX_QUANTITY_REACHED and TIME_RESTRICTED.
 * Unlike CounterAddButton, SMALL style applies size rather than width, which makes a
 * smallButtonSize square. The icon comes from the caller in every style, and only the text is
 * dropped outside DEFAULT. Its colours come from its own L0 to P0 set.
 */
@Composable
private fun CounterSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int? = null,
    description: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
    style: CounterStyle = CounterStyle.DEFAULT,
    smallButtonSize: Dp = buttonSize
) {
    val buttonCornerRadius = dimensionResource(id = R.dimen.r)
    val shape = remember(buttonCornerRadius) { RoundedCornerShape(buttonCornerRadius) }
    val buttonText = if (style == CounterStyle.DEFAULT) text else ""
    val buttonModifier = if (style == CounterStyle.SMALL) modifier.size(smallButtonSize) else modifier
    counterButton(
        text = buttonText,
        description = description,
        colors = counterButtonColors(
            backgroundColor = colorResource(R.color.L0),
            backgroundPressedColor = colorResource(R.color.O0),
            backgroundDisabledColor = colorResource(R.color.I0),
            contentColor = colorResource(R.color.K0),
            contentPressedColor = colorResource(R.color.N0),
            contentDisabledColor = colorResource(R.color.H0),
            rippleColor = colorResource(R.color.M0),
            rippleDisabledColor = colorResource(R.color.P0),
            progressIndicatorColor = colorResource(R.color.J0)
        ),
        modifier = buttonModifier,
        buttonContentResId = icon,
        shape = shape,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Acts as the public entry point. Passing the when as an argument makes it an expression, and
 * Kotlin requires an expression when to be exhaustive. The three counter states render the card
 * with modifier, and all other states render a single button with addButtonModifier, so each
 * modifier affects only its own branches. Null texts fall back to string resources.
 */
@Composable
fun Counter(
    quantity: Int,
    state: CounterState,
    modifier: Modifier = Modifier,
    addButtonModifier: Modifier = Modifier,
    style: CounterStyle = CounterStyle.DEFAULT,
    leftButtonText: String? = null,
    rightButtonText: String? = null,
    counterContentDescription: String? = null,
    leftButtonEnabled: Boolean = true,
    rightButtonEnabled: Boolean = true,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    onMaxQuantity: () -> Unit,
    onTimeRestricted: () -> Unit,
    onAlternativesRemoveOnly: () -> Unit = {},
    smallButtonSize: Dp = buttonSize
) {
    exhaustive.check(
        when (state) {
            // Both unavailable states render a disabled add button with no click handler and
            // differ only in label. They do not pass smallButtonSize, so in SMALL style they keep
            // the default 48dp width.
            CounterState.NOT_AVAILABLE -> {
                CounterAddButton(
                    text = stringResource(R.string.Z),
                    modifier = addButtonModifier,
                    enabled = false,
                    style = style
                )
            }

            CounterState.OUT_OF_STOCK -> {
                CounterAddButton(
                    text = stringResource(R.string.R),
                    modifier = addButtonModifier,
                    enabled = false,
                    style = style
                )
            }

            // Here the tap goes straight to onMaxQuantity; in the card states the same callback is
            // reached through the right button instead.
            CounterState.MAX_QUANTITY_REACHED -> {
                CounterSecondaryButton(
                    text = stringResource(R.string.p),
                    modifier = addButtonModifier,
                    icon = R.drawable.A,
                    onClick = onMaxQuantity,
                    style = style,
                    smallButtonSize = smallButtonSize
                )
            }

            CounterState.TIME_RESTRICTED -> {
                CounterSecondaryButton(
                    text = stringResource(R.string.L0),
                    modifier = addButtonModifier,
                    icon = R.drawable.q,
                    onClick = onTimeRestricted,
                    style = style,
                    smallButtonSize = smallButtonSize
                )
            }

            CounterState.COUNTER,
            CounterState.COUNTER_WITH_MAX_QUANTITY,
            CounterState.COUNTER_ALTERNATIVES_REMOVE_ONLY -> {
                // Caller text wins, and each resource is looked up only when its argument is null.
                // The default count description formats quantity into string q, for example 3.
                val leftText = leftButtonText ?: stringResource(id = R.string.r)
                val rightText = rightButtonText ?: stringResource(id = R.string.o)
                val contentDescription =
                    counterContentDescription ?: stringResource(id = R.string.q, quantity)
                CounterButtons(
                    count = quantity,
                    leftButtonText = leftText,
                    rightButtonText = rightText,
                    counterContentDescription = contentDescription,
                    rightButtonState = RightButtonState.fromCounterState(state),
                    leftButtonEnabled = leftButtonEnabled,
                    rightButtonEnabled = rightButtonEnabled,
                    modifier = modifier,
                    onLeftButtonDecrease = onDecrease,
                    onRightButtonIncrease = onIncrease,
                    onMaxQuantityReached = onMaxQuantity,
                    onAlternativesRemoveOnly = onAlternativesRemoveOnly,
                    style = style,
                    smallButtonSize = smallButtonSize
                )
            }

            // rightButtonText doubles as the add button's accessibility description here and may
            // stay null.
            CounterState.ADD -> {
                CounterAddButton(
                    text = stringResource(R.string.Q),
                    modifier = addButtonModifier,
                    description = rightButtonText,
                    onClick = onIncrease,
                    style = style,
                    smallButtonSize = smallButtonSize
                )
            }
        }
    )
}

/**
 * Shows a five-digit count in the default card, exercising the one-line count cell at the largest
 * preview value.
 */
@Composable
fun CounterPreview() {
    Counter(
        quantity = 99999,
        state = CounterState.COUNTER,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * Shows ADD with rightButtonText left null, so the add button gets no description.
 */
@Composable
fun CounterAddPreview() {
    Counter(
        quantity = 0,
        state = CounterState.ADD,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

@Composable
fun CounterDecreaseDisabledPreview() {
    Counter(
        quantity = 999,
        state = CounterState.COUNTER,
        style = CounterStyle.DEFAULT,
        leftButtonEnabled = false,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * Both buttons are disabled, which also switches the dividers to the H colour.
 */
@Composable
fun CounterDisabledPreview() {
    Counter(
        quantity = 999,
        state = CounterState.COUNTER,
        style = CounterStyle.DEFAULT,
        leftButtonEnabled = false,
        rightButtonEnabled = false,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

@Composable
fun CounterIncreaseDisabledPreview() {
    Counter(
        quantity = 999,
        state = CounterState.COUNTER,
        style = CounterStyle.DEFAULT,
        rightButtonEnabled = false,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * Both modifiers set 60dp, but in the COUNTER state only modifier reaches the card, and
 * addButtonModifier is not used.
 */
@Composable
fun CounterLongPreview() {
    Counter(
        quantity = 2,
        state = CounterState.COUNTER,
        modifier = Modifier.height(60.dp),
        addButtonModifier = Modifier.height(60.dp),
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

@Composable
fun CounterMaxQuantityPreview() {
    Counter(
        quantity = 0,
        state = CounterState.MAX_QUANTITY_REACHED,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * Shows the card with the right button in whatever state fromCounterState gives for
 * COUNTER_WITH_MAX_QUANTITY.
 */
@Composable
fun CounterMaxQuantityWithQuantityPreview() {
    Counter(
        quantity = 999,
        state = CounterState.COUNTER_WITH_MAX_QUANTITY,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

@Composable
fun CounterNotAvailablePreview() {
    Counter(
        quantity = 0,
        state = CounterState.NOT_AVAILABLE,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

@Composable
fun CounterOutOfStockPreview() {
    Counter(
        quantity = 0,
        state = CounterState.OUT_OF_STOCK,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

@Composable
fun CounterShortPreview() {
    Counter(
        quantity = 2,
        state = CounterState.COUNTER,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * Shows the SMALL card. The caller's size(30.dp) comes first in the chain, so its 30dp bounds take
 * precedence over the later 144dp width set inside CounterButtons.
 */
@Composable
fun CounterSmallAddButtonCounterPreview() {
    Counter(
        quantity = 1,
        state = CounterState.COUNTER,
        modifier = Modifier.size(30.dp),
        style = CounterStyle.SMALL,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * smallButtonSize of 30dp narrows the add button to 30dp, and addButtonModifier asks for a 30dp
 * height. In SMALL style the button shows the L icon and no text.
 */
@Composable
fun CounterSmallAddButtonPreview() {
    Counter(
        quantity = 0,
        state = CounterState.ADD,
        addButtonModifier = Modifier.height(30.dp),
        style = CounterStyle.SMALL,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {},
        smallButtonSize = 30.dp
    )
}

/**
 * A four-digit count checks the count cell between the two equal-weight buttons.
 */
@Composable
fun CounterSqueezedPreview() {
    Counter(
        quantity = 9999,
        state = CounterState.COUNTER,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}

/**
 * TIME_RESTRICTED shows the secondary button with the q icon, and its tap goes to
 * onTimeRestricted.
 */
@Composable
fun CounterTimeRestrictedPreview() {
    Counter(
        quantity = 0,
        state = CounterState.TIME_RESTRICTED,
        style = CounterStyle.DEFAULT,
        onDecrease = {},
        onIncrease = {},
        onMaxQuantity = {},
        onTimeRestricted = {}
    )
}
