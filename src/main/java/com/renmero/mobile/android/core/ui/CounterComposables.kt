/*
 * Renders a product quantity counter as one Compose row: a positive quantity shows a decrease
 * button, the quantity (plain text or an editable field) and an increase button, while zero or
 * less shows a single button chosen by CounterState. Counter picks the layout, resolves the spoken
 * labels and maps restricted states to their click callbacks; CounterButtons assembles the
 * three-part row; every button ends in CounterBaseButton with a colors lambda. Quantity changes
 * leave through onQuantityChange as deltas rather than totals, and its Boolean result is read only
 * by EditableCounterText, which reverts the shown text when the change is rejected.
 */
@file:OptIn(ExperimentalComposeUiApi::class, ExperimentalLayoutApi::class)
@file:JvmName("CounterComposables")

package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.buttonColors
import com.renmero.mobile.android.salt.components.button.customButtonColors
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Six CounterState values in a fixed order, from NotAvailable to AgeRestricted.
 */
internal val counterStates =
    listOf(
        CounterState.NotAvailable,
        CounterState.OutOfStock,
        CounterState.Add,
        CounterState.MaxQuantityReached,
        CounterState.TimeRestricted,
        CounterState.AgeRestricted,
    )

/**
 * onQuantityChange always receives a delta: +1 or -1 from the buttons, and new total minus current
 * quantity from the editable field, so quantity 2 edited to 5 sends +3.
 */
@Composable
@JvmName("counter")
internal fun Counter(
    state: CounterState,
    quantity: Int,
    modifier: Modifier = Modifier,
    quantityModifier: Modifier = Modifier,
    counterAccessibilityConfig: CounterAccessibilityConfig = CounterAccessibilityConfig(),
    enableDecreaseButton: Boolean = true,
    enableIncreaseButton: Boolean = true,
    isEditable: Boolean = false,
    onQuantityChange: (Int) -> Boolean = { false },
    onMaxQuantityReachedClick: () -> Unit = {},
    onTimeRestrictedClick: () -> Unit = {},
    onAgeRestrictedClick: () -> Unit = {},
    onOutOfStockClick: () -> Unit = {},
) {
    // Accessibility strings are resolved once here and passed down, so both branches below speak
    // the same wording.
    val hideFromAccessibility = counterAccessibilityConfig.hideFromAccessibility
    val actionSuffix = counterAccessibilityConfig.actionContentDescriptionSuffix
    val decreaseDescription = stringResource(counterAccessibilityConfig.decreaseContentDescription)
    val increaseDescription = stringResource(counterAccessibilityConfig.increaseContentDescription)
    // Only the single-button branch uses buttonModifier; the three-part row never receives
    // quantityModifier.
    val buttonModifier =
        if (hideFromAccessibility) {
            quantityModifier.semantics { invisibleToUser() }
        } else {
            quantityModifier
        }
    // IntrinsicSize.Min fixes the row at its children's minimum intrinsic height, which lets the
    // side buttons' fillMaxHeight stretch to match the quantity text.
    Row(
        modifier =
            modifier
                .semantics {
                    // Hiding the row itself, not just its buttons, removes the whole counter from
                    // accessibility services.
                    if (hideFromAccessibility) {
                        invisibleToUser()
                    }
                }.height(IntrinsicSize.Min)
                .clip(SaltTheme.shapes.counter)
                .background(SaltTheme.colors.counterBackground),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A quantity of exactly 0 and any negative value both fall through to the single-button
        // branch.
        if (quantity > 0) {
            // The variant decides whether the right-hand button increases the quantity or reports
            // a restriction, as CounterRightButton shows.
            val variant = CounterButtonVariant.fromState(state)
            // A restricted counter announces the restriction instead of the increase action
            val increaseLabel =
                when (state) {
                    CounterState.MaxQuantityReached -> stringResource(R.string.counter_max_quantity_reached)
                    CounterState.OutOfStock -> stringResource(R.string.counter_out_of_stock_description)
                    CounterState.AgeRestricted -> stringResource(R.string.counter_age_restricted)
                    CounterState.TimeRestricted -> stringResource(R.string.counter_time_restricted)
                    else -> increaseDescription
                }
            // The quantity description is a format resource filled with the count, so quantity 3
            // is spoken through that resource's placeholder rather than as a bare number.
            val quantityDescription =
                stringResource(
                    counterAccessibilityConfig.quantityContentDescription,
                    quantity,
                )
            // onRestrictedClick fires only when the right button is in its REMOVE_ONLY variant; it
            // forwards to the callback matching the state, and Add or NotAvailable states do
            // nothing.
            CounterButtons(
                quantity = quantity,
                decreaseDescription = decreaseDescription,
                increaseDescription = increaseLabel,
                quantityDescription = quantityDescription,
                actionSuffix = actionSuffix,
                variant = variant,
                increaseEnabled = enableIncreaseButton,
                decreaseEnabled = enableDecreaseButton,
                isEditable = isEditable,
                hideFromAccessibility = hideFromAccessibility,
                onQuantityChange = onQuantityChange,
                onRestrictedClick = {
                    when (state) {
                        CounterState.MaxQuantityReached -> onMaxQuantityReachedClick()

                        CounterState.OutOfStock -> onOutOfStockClick()

                        CounterState.AgeRestricted -> onAgeRestrictedClick()

                        CounterState.TimeRestricted -> onTimeRestrictedClick()

                        else -> Unit
                    }
                },
            )
        } else {
            // States not listed here, if CounterState has any, leave the row empty.
            when (state) {
                // NotAvailable and OutOfStock render disabled action-styled buttons with the
                // default no-op click, so they only display text.
                CounterState.NotAvailable -> CounterAddButton(
                    modifier = buttonModifier.testTag("counter_not_available_button"),
                    text = stringResource(R.string.counter_not_available),
                    actionSuffix = actionSuffix,
                    enabled = false,
                )

                CounterState.OutOfStock -> CounterAddButton(
                    modifier = buttonModifier.testTag("counter_out_of_stock_button"),
                    text = stringResource(R.string.counter_out_of_stock),
                    actionSuffix = actionSuffix,
                    enabled = false,
                )

                // Restricted states use the secondary style with an icon and call their own
                // callback instead of changing the quantity.
                CounterState.TimeRestricted -> CounterSecondaryButton(
                    modifier = buttonModifier.testTag("counter_time_restricted_button"),
                    text = stringResource(R.string.counter_time_restricted),
                    icon = R.drawable.ic_time_restricted,
                    onClick = onTimeRestrictedClick,
                )

                CounterState.AgeRestricted -> CounterSecondaryButton(
                    modifier = buttonModifier.testTag("counter_age_restricted_button"),
                    text = stringResource(R.string.counter_age_restricted),
                    icon = R.drawable.ic_restricted,
                    onClick = onAgeRestrictedClick,
                )

                CounterState.MaxQuantityReached -> CounterSecondaryButton(
                    modifier = buttonModifier.testTag("counter_max_quantity_button"),
                    text = stringResource(R.string.counter_max_quantity_reached),
                    icon = R.drawable.ic_restricted,
                    onClick = onMaxQuantityReachedClick,
                )

                // The spoken label uses the increase description instead of the visible "add"
                // text; the click sends +1 from zero and ignores the returned Boolean.
                CounterState.Add -> CounterAddButton(
                    modifier = buttonModifier.testTag("counter_add_button"),
                    text = stringResource(R.string.counter_add),
                    contentDescription = increaseDescription,
                    actionSuffix = actionSuffix,
                    onClick = {
                        onQuantityChange(1)
                    },
                )

                else -> {}
            }
        }
    }
}

/**
 * Builds the spoken label from contentDescription, falling back to the visible text, then adds the
 * suffix after a comma: text "Add" with suffix "Milk" and no description gives "Add, Milk".
 */
@Composable
internal fun CounterAddButton(
    text: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    actionSuffix: String?,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    val fullDescription =
        buildString {
            append(contentDescription ?: text)
            if (actionSuffix != null) {
                append(", $actionSuffix")
            }
        }
    CounterBaseButton(
        contentDescription = fullDescription,
        colors = { isEnabled -> buttonColors(ButtonStyle2.Action, isEnabled) },
        modifier = modifier,
        text = text,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * No content description or suffix is passed down, so what gets announced is left to
 * CounterBaseButton and the visible text.
 */
@Composable
internal fun CounterSecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    icon: Int? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    CounterBaseButton(
        contentDescription = null,
        colors = { isEnabled -> buttonColors(ButtonStyle2.Secondary, isEnabled) },
        modifier = modifier,
        text = text,
        icon = icon,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Lays out decrease button, quantity and increase button in that order; each takes weight 1f, so
 * the three share the row width equally.
 */
@Composable
internal fun RowScope.CounterButtons(
    quantity: Int,
    decreaseDescription: String,
    increaseDescription: String,
    quantityDescription: String,
    actionSuffix: String?,
    variant: CounterButtonVariant,
    increaseEnabled: Boolean,
    decreaseEnabled: Boolean,
    isEditable: Boolean,
    hideFromAccessibility: Boolean,
    onQuantityChange: (Int) -> Boolean,
    onRestrictedClick: () -> Unit,
) {
    // The decrease button's test tag is set here inside semantics, while the increase button's tag
    // is chosen later by variant in CounterRightButton.
    val decreaseModifier =
        Modifier
            .fillMaxHeight()
            .weight(1f)
            .semantics {
                if (hideFromAccessibility) {
                    invisibleToUser()
                }
                testTag = "counter_decrease_button"
            }
    // Each side button repeats the quantity before its action, e.g. "3 items, Decrease, Milk" when
    // the quantity description reads "3 items" and the suffix is "Milk".
    val decreaseLabel = StringBuilder("$quantityDescription, $decreaseDescription")
    if (actionSuffix != null) {
        decreaseLabel.append(", $actionSuffix")
    }
    CounterLeftButton(
        modifier = decreaseModifier,
        contentDescription = decreaseLabel.toString(),
        enabled = decreaseEnabled,
        onClick = {
            onQuantityChange(-1)
        },
    )

    // The remove-only counter also announces the restriction with the quantity
    val quantityLabel =
        if (variant == CounterButtonVariant.REMOVE_ONLY) {
            "$quantityDescription, $increaseDescription"
        } else {
            // Outside REMOVE_ONLY the quantity is announced alone, since the increase label
            // already carries the action.
            quantityDescription
        }

    // The editable field shares the text's weight, padding and test tag, so the layout and tests
    // do not depend on which one is shown.
    if (isEditable) {
        EditableCounterText(
            quantity = quantity,
            onQuantityChange = onQuantityChange,
            contentDescription = quantityLabel,
        )
    } else {
        // The quantity is shown as a plain Int string with no formatting or cap.
        CounterText(
            text = quantity.toString(),
            contentDescription = quantityLabel,
        )
    }

    // No test tag is added here because CounterRightButton tags the button according to its
    // variant.
    val increaseModifier =
        Modifier
            .fillMaxHeight()
            .semantics {
                if (hideFromAccessibility) {
                    invisibleToUser()
                }
            }.weight(1f)
    // In restricted states increaseDescription already holds the restriction text from Counter, so
    // this label announces the restriction rather than the add action.
    val increaseLabel = StringBuilder("$quantityDescription, $increaseDescription")
    if (actionSuffix != null) {
        increaseLabel.append(", $actionSuffix")
    }
    // Both onClick and onRestrictedClick are passed; CounterRightButton chooses one by variant.
    CounterRightButton(
        modifier = increaseModifier,
        contentDescription = increaseLabel.toString(),
        enabled = increaseEnabled,
        onClick = {
            onQuantityChange(1)
        },
        onRestrictedClick = onRestrictedClick,
        variant = variant,
    )
}

/**
 * The decrease button uses neutral container, content and disabled-content colors, unlike the
 * action style of the increase and add buttons.
 */
@Composable
internal fun CounterLeftButton(
    modifier: Modifier = Modifier,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    CounterBaseButton(
        contentDescription = contentDescription,
        colors = { isEnabled ->
            customButtonColors(
                isEnabled,
                SaltTheme.colors.neutralButtonContainer,
                SaltTheme.colors.neutralButtonContent,
                SaltTheme.colors.neutralButtonDisabledContent,
            )
        },
        modifier = modifier,
        icon = R.drawable.ic_minus,
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
internal fun CounterRightButton(
    modifier: Modifier = Modifier,
    contentDescription: String,
    enabled: Boolean,
    onClick: () -> Unit,
    onRestrictedClick: () -> Unit,
    variant: CounterButtonVariant,
) {
    // Tests can tell the two variants apart by tag because the same composable renders both.
    val taggedModifier =
        modifier.testTag(
            when (variant) {
                CounterButtonVariant.REMOVE_ONLY -> "counter_increase_button_remove_only"
                CounterButtonVariant.INCREASE -> "counter_increase_button_default"
            },
        )
    // REMOVE_ONLY swaps the plus icon for the restricted icon, giving the button a different
    // visible meaning.
    val icon =
        when (variant) {
            CounterButtonVariant.REMOVE_ONLY -> R.drawable.ic_restricted
            CounterButtonVariant.INCREASE -> R.drawable.ic_plus
        }
    CounterBaseButton(
        contentDescription = contentDescription,
        colors = { isEnabled -> buttonColors(ButtonStyle2.Action, isEnabled) },
        modifier = taggedModifier,
        icon = icon,
        // The remove-only button stays clickable so it can explain the restriction
        enabled = variant != CounterButtonVariant.INCREASE || enabled,
        onClick =
            when (variant) {
                // In REMOVE_ONLY a tap never changes the quantity; it only calls the restriction
                // handler.
                CounterButtonVariant.REMOVE_ONLY -> onRestrictedClick
                else -> onClick
            },
    )
}

/**
 * The content description replaces the spoken digits with the prepared label, and maxLines = 1
 * keeps large quantities on one line inside the equal-width slot.
 */
@Composable
internal fun RowScope.CounterText(
    text: String,
    contentDescription: String,
) {
    Text(
        text = text,
        modifier =
            Modifier
                .weight(1f)
                .padding(horizontal = SaltTheme.spacing.counterQuantityPadding)
                .semantics {
                    this.contentDescription = contentDescription
                }.testTag("counter_current_quantity"),
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = SaltTheme.typography.counterText,
    )
}

@Composable
internal fun RowScope.EditableCounterText(
    quantity: Int,
    onQuantityChange: (Int) -> Boolean,
    contentDescription: String,
) {
    // Keying remember on quantity discards any typed text whenever the parent passes a new
    // quantity.
    var textState by remember(quantity) {
        mutableStateOf(quantity.toString())
    }

    val focusManager = LocalFocusManager.current
    // Reading isImeVisible recomposes this field when the soft keyboard appears or disappears,
    // which restarts the effect below.
    val isKeyboardVisible = WindowInsets.isImeVisible
    // The focus flag is fed by onFocusChanged, so the keyboard effect clears focus only for the
    // field that is being edited.
    var isTextFieldFocused by remember { mutableStateOf(false) }

    // Drops the focus once the keyboard has been dismissed while editing
    LaunchedEffect(isKeyboardVisible) {
        if (!isKeyboardVisible && isTextFieldFocused) {
            focusManager.clearFocus()
        }
    }

    val keyboardActions =
        KeyboardActions(
            onDone = {
                if (!textState.isBlank()) {
                    // Digits-only text can still overflow Int, e.g. "99999999999" gives null; then
                    // nothing is sent and the text is not restored here, but clearFocus below
                    // resets it through onFocusChanged.
                    val newQuantity = textState.toIntOrNull()
                    // Restores the shown quantity when the change is rejected
                    if (newQuantity != null && !onQuantityChange(newQuantity - quantity)) {
                        textState = quantity.toString()
                    }
                } else {
                    // Clearing the field and pressing Done asks to remove the full quantity,
                    // sending -3 for quantity 3; the returned Boolean is ignored.
                    onQuantityChange(-quantity)
                }
                focusManager.clearFocus()
            },
        )

    // onValueChange keeps only digit characters, so "12a3" becomes "123" and a minus sign cannot
    // be typed; this keeps the parsed value non-negative.
    BasicTextField(
        value = textState,
        onValueChange = {
            textState = it.filter { chr -> chr.isDigit() }
        },
        modifier =
            Modifier
                .weight(1f)
                .onFocusChanged {
                    // Keeping this flag current lets the keyboard effect above know whether
                    // dismissing the keyboard should also drop focus.
                    isTextFieldFocused = it.isFocused
                    // Losing focus by any route, including Done, resets the text to the quantity
                    // this composition received and drops unsubmitted edits.
                    if (!it.isFocused) {
                        textState = quantity.toString()
                    }
                }.padding(horizontal = SaltTheme.spacing.counterQuantityPadding)
                .semantics {
                    // The field carries the same prepared label as the read-only text, so screen
                    // readers announce both forms alike.
                    this.contentDescription = contentDescription
                }.testTag("counter_current_quantity"),
        textStyle =
            SaltTheme.typography.counterText.copy(
                color = SaltTheme.colors.counterText,
                textAlign = TextAlign.Center,
            ),
        keyboardOptions =
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
        keyboardActions = keyboardActions,
        singleLine = true,
        cursorBrush = SolidColor(SaltTheme.colors.cursor),
    )
}
