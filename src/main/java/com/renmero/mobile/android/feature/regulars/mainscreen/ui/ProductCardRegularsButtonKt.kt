/*
 * Renders a product card's regulars control: a full-width add button until the product is a
 * regular, then a row with an editable quantity field and a frequency dropdown. The caller owns
 * the quantity, the frequency and the added flag, and hears about changes only through the three
 * callbacks. The composable keeps just the in-progress text, which is rebuilt whenever the
 * quantity changes. Quantity edits are filtered to digits up to maxQuantity, committed with the
 * keyboard Done action, and reverted to the caller's quantity when the field loses focus. The
 * private helper turns each frequency into a labelled dropdown option.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdown
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption
import com.renmero.mobile.android.salt.components.textinput.saltTextInputStyling
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no state of its own apart from the field's text, selection and focus. isAddedToRegulars
 * picks between the two layouts, and the defaults let callers leave out quantity, limits and
 * callbacks for the add-button case.
 */
@Suppress("LongMethod", "MagicNumber")
@Composable
internal fun ProductCardRegularsButton(
    modifier: Modifier = Modifier,
    isAddedToRegulars: Boolean,
    quantity: Int = 0,
    maxQuantity: Int = 0,
    isEnabled: Boolean = true,
    frequency: Regular.Frequency = Regular.Frequency.WEEKLY,
    onAddClick: () -> Unit = {},
    onQuantityChanged: (Int) -> Unit = {},
    onFrequencyChanged: (Regular.Frequency) -> Unit = {}
) {
    // Keyed on quantity, so a new value from the caller throws away any uncommitted edit and
    // restarts the field from that number.
    var textFieldValue by remember(quantity) { mutableStateOf(TextFieldValue(quantity.toString())) }
    // Shared with the text field so isFocused follows the field's focus; it drives both the input
    // styling and the select-all effect below.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Selects the whole quantity while focused, clears the selection otherwise
    LaunchedEffect(isFocused) {
        // For a quantity of 12, gaining focus gives TextRange(0, 2), so the next digit typed
        // replaces the whole number.
        val selectionEnd = if (isFocused) textFieldValue.text.length else 0
        textFieldValue = textFieldValue.copy(
            selection = TextRange(0, selectionEnd)
        )
    }

    if (isAddedToRegulars) {
        Row(
            modifier = modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spacingSmall)
        ) {
            val quantityText = stringResource(ResourceIds.regularsQuantityContentDescription, quantity)
            Box(
                modifier = Modifier
                    .weight(2f)
                    .fillMaxHeight()
                    .saltTextInputStyling(false, false, isFocused, isEnabled)
                    .semantics {
                        // The Box carries the spoken quantity and a click semantics entry, while
                        // the inner field is hidden from accessibility, so screen readers meet a
                        // single node.
                        contentDescription = quantityText
                        onClick(label = null, action = null)
                    }
            ) {
                val bringIntoViewRequester = remember { BringIntoViewRequester() }
                val coroutineScope = rememberCoroutineScope()
                // Scrolling waits for the platform's medium animation time, read as milliseconds,
                // before bringing the field into view.
                val animationDelay = integerResource(android.R.integer.config_mediumAnimTime).toLong()

                BasicTextField(
                    value = textFieldValue,
                    onValueChange = { value ->
                        if (value.text == textFieldValue.text) {
                            // Only the selection or composition changed, so the new value is
                            // accepted as it is.
                            textFieldValue = value
                        } else {
                            // A non-null result replaces the text and puts the cursor at its end;
                            // null rejects the edit and keeps the previous text. Blank input
                            // becomes 0 and non-digits are rejected. Digit strings too large for
                            // Int fail to parse and are rejected without any callback.
                            val newText = when {
                                value.text.isBlank() -> "0"
                                TextUtils.isDigitsOnly(value.text) -> {
                                    val int = try {
                                        value.text.toInt()
                                    } catch (e: NumberFormatException) {
                                        null
                                    }
                                    when {
                                        int == null -> null
                                        int <= maxQuantity -> int.toString()
                                        else -> {
                                            // With maxQuantity 10, typing 2 after 1 gives 12: the
                                            // callback receives 12 at once, but the field keeps
                                            // showing 1.
                                            onQuantityChanged(int)
                                            null
                                        }
                                    }
                                }
                                else -> null
                            }
                            if (newText != null) {
                                textFieldValue = TextFieldValue(
                                    newText,
                                    TextRange(newText.length)
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .bringIntoViewRequester(bringIntoViewRequester)
                        .onFocusChanged {
                            if (it.isFocused) {
                                coroutineScope.launch {
                                    delay(animationDelay)
                                    bringIntoViewRequester.bringIntoView()
                                }
                            } else {
                                // Losing focus without Done restores the caller's quantity and
                                // drops whatever was typed.
                                textFieldValue = TextFieldValue(quantity.toString())
                            }
                        }
                        .semantics {
                            hideFromAccessibility()
                            testTag = "product_card_regulars_quantity"
                        },
                    textStyle = SaltTheme.typography.bodyMedium.copy(
                        color = SaltTheme.colors.textPrimary,
                        textAlign = TextAlign.Center
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = {
                        val text = textFieldValue.text
                        if (text.isNotBlank() && TextUtils.isDigitsOnly(text)) {
                            // The text is read before focus is cleared, because clearing focus
                            // resets the field to the old quantity through onFocusChanged.
                            keyboardController?.hide()
                            focusManager.clearFocus()
                            onQuantityChanged(text.toInt())
                        }
                    }),
                    singleLine = true,
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(SaltTheme.colors.cursor)
                )
            }

            val frequencyLabel = stringResource(id = ResourceIds.regularsFrequencyLabel)
            // One option per Frequency entry, in declaration order, built with the same helper as
            // the selected option so the labels match.
            val options = Regular.Frequency.entries.map { frequencyOption(it) }

            // Read-only, so the frequency changes only by picking an option, and the pick is
            // passed straight to onFrequencyChanged.
            SaltDropdown(
                label = frequencyLabel,
                options = options,
                selectedOption = frequencyOption(frequency),
                // Takes clicks without indication
                modifier = Modifier
                    .testTag("product_card_regulars_frequency")
                    .weight(9f)
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {},
                onOptionSelected = { onFrequencyChanged(it) },
                isError = false,
                readOnly = true
            )
        }
    } else {
        // Shown before the product is a regular; it only calls onAddClick and leaves it to the
        // caller to flip isAddedToRegulars.
        SaltButton(
            style = ButtonStyle.Primary,
            onClick = onAddClick,
            modifier = modifier
                .testTag("product_card_add_to_regulars_button")
                .fillMaxWidth(),
            text = stringResource(ResourceIds.addToRegulars)
        )
    }
}

/**
 * Composable because the option name comes from a string resource. The when has no else branch, so
 * a new Frequency constant will not compile until it gets a label here.
 */
@Composable
private fun frequencyOption(frequency: Regular.Frequency): SaltDropdownOption<Regular.Frequency> {
    return SaltDropdownOption(
        name = when (frequency) {
            Regular.Frequency.WEEKLY -> stringResource(id = ResourceIds.regularsFrequencyWeekly)
            Regular.Frequency.FORTNIGHTLY -> stringResource(id = ResourceIds.regularsFrequencyFortnightly)
            Regular.Frequency.MONTHLY -> stringResource(id = ResourceIds.regularsFrequencyMonthly)
            Regular.Frequency.TWO_MONTHLY -> stringResource(id = ResourceIds.regularsFrequencyTwoMonthly)
        },
        value = frequency
    )
}
