package com.renmero.mobile.android.core.ui.salt.legacy.searchbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

import java.util.UUID

/**
 * Search entry field using the search IME action.
 *
 * @param value field value
 * @param placeholder field placeholder
 * @param effectKey key of the [LaunchedEffect] that syncs [value] into the field.
 * @param modifier modifier that will be applied to the search field
 * @param maxLength limits characters count. Pass `Int.MAX_VALUE` to avoid limit.
 * @param focused whether the field is displayed in its focused state
 * @param onValueChange lambda that will be called when value is changed
 * @param onClearClick lambda that will be called when the clear button is clicked
 * @param onSearch lambda that will be called when the search IME action is triggered
 */
@Composable
fun SearchEntryField(
    value: String,
    placeholder: String,
    effectKey: UUID,
    modifier: Modifier = Modifier,
    maxLength: Int = Int.MAX_VALUE,
    focused: Boolean = false,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit,
    onSearch: () -> Unit
) {
    val iconSize = dimensionResource(R.dimen.searchFieldIconSize)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    // Runs the field's default handling for the Search action before the caller's onSearch.
    val keyboardActions = KeyboardActions(
        onSearch = {
            defaultKeyboardAction(ImeAction.Search)
            onSearch()
        }
    )

    // The entry field is always enabled; only SearchField exposes the enabled flag.
    SearchField(
        modifier = modifier,
        value = value,
        placeholder = placeholder,
        iconSize = iconSize,
        focused = focused,
        enabled = true,
        effectKey = effectKey,
        maxLength = maxLength,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        onValueChange = onValueChange,
        onClearClick = onClearClick
    )
}

/**
 * Search field component.
 *
 * @param modifier modifier that will be applied to the search field
 * @param value field value
 * @param placeholder field placeholder
 * @param iconSize size of the search icon
 * @param focused whether the field is displayed in its focused state
 * @param enabled controls the enabled state of the text field.
 * When `false`, this component will not respond to user input, and it will appear visually disabled and disabled to accessibility services.
 * @param effectKey key of the [LaunchedEffect] that syncs [value] into the field.
 * @param maxLength limits characters count. Pass `Int.MAX_VALUE` to avoid limit.
 * @param keyboardOptions software keyboard options that contains configuration such as [KeyboardType] and [ImeAction].
 * @param keyboardActions when the input service emits an IME action, the corresponding callback is called.
 * @param onValueChange lambda that will be called when value is changed
 * @param onClearClick lambda that will be called when the clear button is clicked
 *
 */
@Composable
@Suppress("LongMethod")
fun SearchField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    iconSize: Dp,
    focused: Boolean,
    enabled: Boolean,
    effectKey: UUID? = null,
    maxLength: Int = Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onClearClick: () -> Unit
) {

    // remember has no key, so value is read only on first composition. The cursor starts after the
    // last character, e.g. "milk" gives TextRange(4).
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(text = value, selection = TextRange(value.length)))
    }

    // This reruns only when effectKey changes, not when value changes. To push a new external
    // value (for example after a clear), the caller must pass a fresh UUID. With the null default
    // it runs once. The text comparison avoids resetting the cursor when the text already matches.
    LaunchedEffect(effectKey) {
        if (value != textFieldValue.text) {
            textFieldValue =
                TextFieldValue(text = value, selection = TextRange(value.length))
        }
    }

    val style = SaltTheme.typography.body.copy(
        color = SaltTheme.colors.infoContent
    )

    val cursorColor = SaltTheme.colors.brandAccentSecondary

    BasicTextField(
        value = textFieldValue,
        cursorBrush = SolidColor(cursorColor),
        onValueChange = { updatedValue ->
            if (updatedValue.text.length <= maxLength) {
                // Local state is updated first so the field shows the edit even though value is
                // not re-read here.
                textFieldValue = updatedValue
                onValueChange(updatedValue.text)
            }
        },
        enabled = enabled,
        modifier = modifier,
        decorationBox = { innerTextField ->
            val backgroundColor = if (focused) {
                SaltTheme.colors.infoFill
            } else {
                SaltTheme.colors.infoFillLighter
            }

            val strokeShape = SaltTheme.shapes.strigiScaled
            Row(
                modifier = Modifier
                    .defaultMinSize(minHeight = dimensionResource(R.dimen.searchFieldMinHeight))
                    .fillMaxWidth()
                    .background(backgroundColor, strokeShape)
                    .clip(strokeShape)
                    .padding(horizontal = SaltTheme.spacing.regular),
                horizontalArrangement = Arrangement.spacedBy(space = SaltTheme.spacing.regular),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    imageVector = ImageVector.vectorResource(
                        R.drawable.saltSearchFilledIcon
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = SaltTheme.colors.infoContent
                )

                // Weight 1f gives the text all the width left between the icon and the clear
                // button.
                Box(
                    modifier = Modifier.weight(weight = 1f)
                ) {
                    innerTextField()
                    // The placeholder overlays the inner field only while the local text is empty.
                    // This is decided from textFieldValue, not from value.
                    if (textFieldValue.text.isEmpty()) {
                        Text(
                            color = SaltTheme.colors.infoContentLight,
                            text = placeholder,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = SaltTheme.typography.body
                        )
                    }
                }
                // The clear button only calls onClearClick and does not empty the local text
                // itself. The caller must update value and change effectKey for the field to
                // clear.
                if (textFieldValue.text.isNotEmpty()) {
                    SaltButton(
                        style = ButtonStyle.Tertiary,
                        onClick = onClearClick,
                        tint = SaltTheme.iconColors.baseContent,
                        size = ButtonSize.S,
                        icon = painterResource(R.drawable.saltRemoveFilledIcon)
                    )
                }
            }
        },
        textStyle = style,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions
    )
}
