/*
 * Shows a modal bottom sheet where the user types a gift card number and security code, then
 * passes them to AddGiftCardViewModel. The public composable collects the view model's state and
 * one-off navigation events. It hides the sheet when an event arrives and draws the sheet only
 * while the state says it is visible. A middle overload owns the two saveable text states and
 * routes text changes, focus loss, submit and cancel to GiftCardActions members. The innermost
 * layers draw the form, with per-field and form-level errors, an optional terms notice and a
 * submit button that shows a loading state.
 */
package com.renmero.mobile.android.lib.giftcards.ui

import android.text.TextUtils
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.then
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheet
import com.renmero.mobile.android.core.ui.bottomsheet.BottomSheetTitle
import com.renmero.mobile.android.core.ui.utils.DigitFiltersKt
import com.renmero.mobile.android.core.ui.utils.GroupedTextKt
import com.renmero.mobile.android.core.ui.utils.MaxLengthFiltersKt
import com.renmero.mobile.android.core.ui.utils.OnLostFocusKt
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.util.compatibility.SpannedTextConverter
import com.renmero.mobile.android.lib.giftcards.ui.state.AddGiftCardUiState
import com.renmero.mobile.android.lib.giftcards.ui.validation.ValidationMessages
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.common.SaltIcon
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

val DEFAULT_CONFIG = ValidationMessages(16, 4)

/**
 * The card number field uses this weight against the security code's 1f, so it gets two thirds of
 * the row width left after the 24dp spacing.
 */
private const val FORM_FIELD_WEIGHT = 2f

/**
 * Entry point that takes its view model from Hilt by default; onRefreshRequired runs after the
 * sheet hides on a Dismiss event, and on a Navigate event only when that event asks for a refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun AddGiftCardBottomSheet(
    viewModel: AddGiftCardViewModel =
        hiltViewModel(),
    onRefreshRequired: () -> Unit = {},
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val event by viewModel.event.collectAsStateWithLifecycle()
    // confirmValueChange rejects only a move to Hidden while isAddingGiftCard is true, so a
    // swipe-down during submission leaves the sheet open; any other target value, or any value
    // when not adding, is accepted.
    val sheetState =
        rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
            confirmValueChange = { newValue ->
                newValue != SheetValue.Hidden || !state.isAddingGiftCard
            },
        )

    // Keyed on the event object, so each new emission restarts this block; hide() suspends until
    // the sheet animation ends, and only then is the event marked consumed and the refresh
    // callback run.
    LaunchedEffect(event) {
        // A null value means no pending event, and nothing happens.
        when (val content = event.value) {
            NavigationEvent.Dismiss -> {
                sheetState.hide()
                viewModel.onEventConsumed()
                onRefreshRequired.invoke()
            }
            is NavigationEvent.Navigate -> {
                sheetState.hide()
                viewModel.onEventConsumed()
                if (content.refreshRequired) {
                    onRefreshRequired.invoke()
                }
            }
            null -> Unit
        }
    }

    // While isVisible is false, nothing is composed, but the event handling above still runs.
    if (state.isVisible) {
        AddGiftCardBottomSheet(
            state = state,
            validation = viewModel.validationConfig,
            actions = viewModel,
            sheetState = sheetState,
        )
    }
}

/**
 * Bridges the view model's GiftCardActions interface to the plain lambdas of the layout overload
 * below and owns the text field states.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddGiftCardBottomSheet(
    state: AddGiftCardUiState,
    validation: ValidationMessages,
    actions: GiftCardActions,
    sheetState: SheetState,
) {
    // TextFieldState.Saver lets the typed digits survive configuration changes and saved-state
    // restoration, not just recomposition.
    val cardNumberState = rememberSaveable(saver = TextFieldState.Saver) { TextFieldState() }
    val securityCodeState = rememberSaveable(saver = TextFieldState.Saver) { TextFieldState() }

    // TextChangeEffect reacts to edits of the card number state by calling this action; the
    // security code state is wired the same way just below.
    TextChangeEffect(cardNumberState) {
        actions.onRemoveClicked()
    }

    TextChangeEffect(securityCodeState) {
        actions.openAppointedTimeSlot()
    }

    // Focus-lost callbacks receive the field's current text. Submit receives card number then
    // security code, and dismissing the sheet maps to onBackClicked.
    AddGiftCardBottomSheet(
        state = state,
        validation = validation,
        sheetState = sheetState,
        cardNumberState = cardNumberState,
        securityCodeState = securityCodeState,
        onCardNumberFocusLost = actions::onCopyClicked,
        onSecurityCodeFocusLost = actions::onDetailsClicked,
        onAddGiftCardClick = actions::onTapLinkClicked,
        onCancelClick = actions::onBackClicked,
    )
}

/**
 * Wraps the form in the shared BottomSheet with a localized title; a dismiss request from the
 * sheet is reported through onCancelClick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AddGiftCardBottomSheet(
    state: AddGiftCardUiState,
    validation: ValidationMessages,
    sheetState: SheetState,
    cardNumberState: TextFieldState,
    securityCodeState: TextFieldState,
    onCardNumberFocusLost: (String) -> Unit = {},
    onSecurityCodeFocusLost: (String) -> Unit = {},
    onAddGiftCardClick: (String, String) -> Unit = { _, _ -> },
    onCancelClick: () -> Unit = {},
) {
    BottomSheet(
        sheetState = sheetState,
        testTag = "add_gift_card_bottom_sheet",
        title =
            BottomSheetTitle(
                text = stringResource(id = R.string.gift_card_add_title),
            ),
        onDismissRequest = onCancelClick,
    ) {
        AddGiftCardForm(
            state = state,
            validation = validation,
            cardNumberState = cardNumberState,
            securityCodeState = securityCodeState,
            onCardNumberFocusLost = onCardNumberFocusLost,
            onSecurityCodeFocusLost = onSecurityCodeFocusLost,
            onAddGiftCardClick = onAddGiftCardClick,
        )
    }
}

/**
 * Lays out the two inputs side by side, then the form-level error, the terms notice and the submit
 * button, all reading from the same AddGiftCardUiState.errors.
 */
@Composable
private fun AddGiftCardForm(
    state: AddGiftCardUiState,
    validation: ValidationMessages,
    cardNumberState: TextFieldState,
    securityCodeState: TextFieldState,
    modifier: Modifier = Modifier,
    onCardNumberFocusLost: (String) -> Unit = {},
    onSecurityCodeFocusLost: (String) -> Unit = {},
    onAddGiftCardClick: (String, String) -> Unit = { _, _ -> },
) {
    val focusManager = LocalFocusManager.current
    val formState = state.errors
    formState.form

    // pointerInput(Unit) keeps one tap detector for the column's lifetime; tapping empty space
    // clears focus, which also fires the fields' focus-lost callbacks.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .pointerInput(Unit) {
                    detectTapGestures(onTap = { focusManager.clearFocus() })
                }
                .padding(
                    start = SaltTheme.dimensions.spacing16Dp,
                    top = SaltTheme.dimensions.spacing24Dp,
                    end = SaltTheme.dimensions.spacing16Dp,
                    bottom = SaltTheme.dimensions.spacing16Dp,
                ),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spacing16Dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.dimensions.spacing24Dp),
        ) {
            SaltTextField(
                placeholder = stringResource(id = R.string.gift_card_add_card_number_placeholder),
                label = stringResource(id = R.string.gift_card_add_card_number_hint),
                icon = SaltIcon.ResourceIcon(R.drawable.ic_gift_card),
                errorText = nonNullOrEmpty(formState.cardNumber, formState.form),
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next,
                    ),
                onKeyboardAction =
                    KeyboardActionHandler {
                        // The Next IME action moves focus to the next focusable element instead of
                        // closing the keyboard.
                        focusManager.moveFocus(FocusDirection.Next)
                    },
                inputTransformation =
                    DigitFiltersKt
                        .digitsOnlyFilter(androidx.compose.foundation.text.input.b.a_5)
                        .then(MaxLengthFiltersKt.maxLengthFilter(androidx.compose.foundation.text.input.b.a_5, validation.cardNumberLength)),
                outputTransformation = GroupedTextKt.separatorTransformation(4, " "),
                modifier =
                    applyContentDescription(
                        Modifier
                            .weight(FORM_FIELD_WEIGHT)
                            .testTag("add_gift_card_bottom_sheet_card_number_input")
                            .let { OnLostFocusKt.onLostFocus(androidx.compose.ui.r.of(it), { onCardNumberFocusLost(cardNumberState.text.toString()) }, androidx.compose.runtime.r.of(currentComposer), 0) },
                        formState.cardNumber ?: formState.form,
                    ),
                state = cardNumberState,
            )

            SaltTextField(
                placeholder = stringResource(id = R.string.gift_card_add_security_code_placeholder),
                label = stringResource(id = R.string.gift_card_add_security_code_hint),
                errorText = nonNullOrEmpty(formState.securityCode, formState.form),
                keyboardOptions =
                    KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                onKeyboardAction =
                    KeyboardActionHandler {
                        // Done is the last field's action, so it clears focus rather than moving
                        // it.
                        focusManager.clearFocus()
                    },
                inputTransformation =
                    DigitFiltersKt
                        .digitsOnlyFilter(androidx.compose.foundation.text.input.b.a_5)
                        .then(MaxLengthFiltersKt.maxLengthFilter(androidx.compose.foundation.text.input.b.a_5, validation.securityCodeLength)),
                modifier =
                    applyContentDescription(
                        Modifier
                            .weight(1f)
                            .testTag("add_gift_card_bottom_sheet_security_code_input")
                            .let { OnLostFocusKt.onLostFocus(androidx.compose.ui.r.of(it), { onSecurityCodeFocusLost(securityCodeState.text.toString()) }, androidx.compose.runtime.r.of(currentComposer), 0) },
                        formState.securityCode ?: formState.form,
                    ),
                state = securityCodeState,
            )
        }

        // The form-level error is drawn once here; the polite live region makes accessibility
        // services announce it when it appears or changes, without interrupting current speech.
        formState.form?.let { message ->
            Text(
                text = message,
                modifier =
                    Modifier
                        .testTag("add_gift_card_bottom_sheet_form_error")
                        .semantics { liveRegion = LiveRegionMode.Polite },
                style = SaltTheme.typography.h9,
                color = SaltTheme.colors.negative,
            )
        }

        // A blank terms URL hides the notice.
        if (state.termsAndConditionsUrl.isNotBlank()) {
            GiftCardConditions(
                text = state.termsAndConditionsUrl,
                modifier = Modifier.testTag("add_gift_card_bottom_sheet_conditions"),
            )
        }

        // isLoading follows isAddingGiftCard, the same flag that blocks hiding the sheet; the
        // click sends the raw texts without checking them here.
        SaltButton(
            text = stringResource(id = R.string.gift_card_add_submit_button),
            style = ButtonStyle.Primary,
            isLoading = state.isAddingGiftCard,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .testTag("add_gift_card_bottom_sheet_submit_button"),
            onClick = {
                onAddGiftCardClick(
                    cardNumberState.text.toString(),
                    securityCodeState.text.toString(),
                )
            },
        )
    }
}

/**
 * Builds the terms notice by inserting the URL into an HTML string resource and rendering the
 * parsed result as styled text.
 */
@Composable
private fun GiftCardConditions(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The URL is HTML-escaped before insertion, so characters such as & or < in it cannot change
    // the markup around it.
    val htmlString =
        stringResource(
            id = R.string.gift_card_add_conditions_html,
            TextUtils.htmlEncode(text),
        )
    // Parsing happens again only when the formatted string changes, not on every recomposition.
    val htmlText = remember(htmlString) { SpannedTextConverter.fromHtml(htmlString) }

    Text(
        text = htmlText,
        modifier = modifier,
        style = SaltTheme.typography.h9,
        color = SaltTheme.colors.textSecondary,
    )
}

// Falls back to an empty string while only the form-level error is present.
private fun nonNullOrEmpty(
    value: String?,
    fallback: String?,
): String? = value ?: if (fallback != null) "" else null

/**
 * A null description returns the modifier unchanged, so the field keeps its default semantics.
 */
private fun applyContentDescription(
    modifier: Modifier,
    description: String?,
): Modifier =
    if (description != null) {
        modifier.semantics {
            contentDescription = description
        }
    } else {
        modifier
    }
