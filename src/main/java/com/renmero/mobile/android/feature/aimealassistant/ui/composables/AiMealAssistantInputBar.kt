/*
 * Renders a chat-style input row with a text field, a tertiary icon button and a Send button. The
 * field owns its own TextFieldState, seeded once from text. A snapshot flow reports each change up
 * through onInputTextChanged, while a second effect clears the field when the caller passes empty
 * text. Both the keyboard Send action and the primary button call onSend.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.textinput.SaltTextFieldContent
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
fun AiMealAssistantInputBar(
    text: String,
    onInputTextChanged: (String) -> Unit,
    onSend: () -> Unit,
    isSendEnabled: Boolean,
    isTertiaryEnabled: Boolean,
    onTertiaryClick: () -> Unit,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
) {
    // The text argument is only the initial value here; later non-empty values of text are not
    // written into the field, only the empty case handled below.
    val textFieldState: TextFieldState = rememberTextFieldState(text)
    // The collector below runs for the field's lifetime, so it reads the latest callback through
    // this state instead of restarting the effect when the caller passes a new lambda.
    val currentOnInputTextChanged by rememberUpdatedState(onInputTextChanged)
    // Report every edit of the field back to the caller.
    LaunchedEffect(textFieldState) {
      // snapshotFlow emits the current text when collection starts and then only when it differs
      // from the last emission, so the caller hears the initial text once plus each real edit.
      snapshotFlow {
        textFieldState.text.toString()
      }.collect {
        currentOnInputTextChanged(it)
      }
    }
    // Clear the field when the caller resets the text.
    LaunchedEffect(text) {
      // Example: after a send the caller sets text to "" while the field still holds "hi", so it
      // is cleared and the flow above reports "". The length check skips clearing a field that is
      // already empty.
      if (text.isEmpty() && (textFieldState.text.length > 0)) {
        textFieldState.clearText()
      }
    }
    Row(
      modifier = modifier.fillMaxWidth().padding(all = SaltTheme.spacing.contentPadding),
      verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field whatever width the two buttons and spacers leave.
        SaltTextFieldContent(
          state = textFieldState,
          label = "",
          modifier = Modifier.weight(1f).focusRequester(focusRequester),
          keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
          onKeyboardAction = { onSend() }
        )
        Spacer(modifier = Modifier.width(SaltTheme.spacing.itemSpacing))
        SaltButton(
          style = ButtonStyle2.Tertiary,
          onClick = onTertiaryClick,
          leadingIcon = painterResource(DrawableIds.tertiaryIcon),
          size = ButtonSize.M,
          isDisabled = isTertiaryEnabled.not()
        )
        Spacer(modifier = Modifier.width(SaltTheme.spacing.itemSpacing))
        SaltButton(
          style = ButtonStyle2.Primary,
          onClick = onSend,
          text = "Send",
          size = ButtonSize.M,
          isDisabled = isSendEnabled.not()
        )
    }
}
