package com.renmero.mobile.android.core.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.salt.components.button.Button
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

import kotlinx.coroutines.launch

/**
 * A reusable form component that combines field inputs with a submit button.
 *
 * @param modifier The modifier to apply to the composable.
 * @param fields The list of field state objects to render.
 * @param submitButtonText The text to display on the submit button.
 * @param onValueChange Callback invoked when a field's text value changes, using the field's ID as
 *   the key.
 * @param onSubmit Callback invoked when the submit button is clicked and all fields are valid. The
 *   map contains field IDs to query values.
 * @param onInvalid Optional callback invoked when the submit button is clicked but some fields are
 *   invalid.
 */
@Composable
fun SubmittableFormScreen(
    modifier: Modifier = Modifier,
    fields: List<SelectionState>,
    submitButtonText: String,
    onValueChange: (fieldId: String, newValue: String) -> Unit,
    onSubmit: (Map<String, String>) -> Unit,
    onInvalid: ((List<SelectionState>) -> Unit)? = null,
) {
    // The list state is hoisted so that the submit button can scroll this same list to an invalid
    // field.
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding =
            PaddingValues(
                horizontal = dimensionResource(id = R.dimen.form_horizontal_padding),
                vertical = dimensionResource(id = R.dimen.form_field_spacing),
            ),
    ) {
        submittableForm(
            fields = fields,
            submitButtonText = submitButtonText,
            onValueChange = onValueChange,
            onSubmit = onSubmit,
            onInvalid = onInvalid,
            listState = listState,
        )
    }
}

/**
 * The content of a submittable form. It contains fields and a submit button.
 *
 * @param fields The list of field state objects to render.
 * @param submitButtonText The text displayed on the submit button.
 * @param onValueChange Callback invoked when a field's text value changes.
 * @param onSubmit Callback invoked when the submit button is clicked and all fields are valid.
 * @param onInvalid Optional callback invoked when the submit button is clicked but some fields are invalid.
 * @param listState The state used to scroll to the first invalid field.
 */
fun LazyListScope.submittableForm(
    fields: List<SelectionState>,
    submitButtonText: String,
    onValueChange: (fieldId: String, newValue: String) -> Unit,
    onSubmit: (Map<String, String>) -> Unit,
    onInvalid: ((List<SelectionState>) -> Unit)? = null,
    listState: LazyListState? = null,
) {
    items(fields) { field ->
        val textFieldState = rememberTextFieldState(field.query)
        // Edits are reported with this field's id, so one callback can serve every field.
        TextChangeEffect(
            state = textFieldState,
            onTextChange = { newValue -> onValueChange(field.source.fieldId, newValue) },
        )
        SaltTextField(
            state = textFieldState,
            modifier = Modifier.padding(top = SaltTheme.dimensions.spacing),
            placeholder = field.source.placeholder.orEmpty(),
            disabled = !field.source.isEnabled,
            label = field.source.fieldLabel,
            isError = field.selected != null,
            errorText = field.selected,
        )
    }
    // The button is a single item after every field, so it sits at index fields.size.
    item {
        SubmitButton(
            text = submitButtonText,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.form_field_spacing),
                    ),
            onSubmit = onSubmit,
            onInvalid = onInvalid,
            fieldsStates = fields,
            listState = listState,
        )
    }
}

/**
 * The content of a submittable form whose field labels carry the required marker, with a spacer
 * after each field.
 *
 * @param fields The list of field state objects to render.
 * @param submitButtonText The text displayed on the submit button.
 * @param onValueChange Callback invoked when a field's text value changes.
 * @param onSubmit Callback invoked when the submit button is clicked and all fields are valid.
 * @param onInvalid Optional callback invoked when the submit button is clicked but some fields are invalid.
 * @param listState The state used to scroll to the first invalid field.
 */
fun LazyListScope.outlinedSubmittableForm(
    fields: List<SelectionState>,
    submitButtonText: String,
    onValueChange: (fieldId: String, newValue: String) -> Unit,
    onSubmit: (Map<String, String>) -> Unit,
    onInvalid: ((List<SelectionState>) -> Unit)? = null,
    listState: LazyListState? = null,
) {
    items(fields) { field ->
        val label =
            if (field.source.isRequired) {
                // The required marker is built into the label text from a string resource that
                // takes the field label as its argument.
                stringResource(R.string.required_field_label, field.source.fieldLabel)
            } else {
                field.source.fieldLabel
            }
        val textFieldState = rememberTextFieldState(field.query)
        TextChangeEffect(
            state = textFieldState,
            onTextChange = { newValue -> onValueChange(field.source.fieldId, newValue) },
        )
        // Neither isRequired nor enabled is passed here. The required marker comes only from the
        // label, and disabled fields stay editable.
        SaltTextField(
            state = textFieldState,
            placeholder = field.source.placeholder.orEmpty(),
            label = label,
            isError = field.selected != null,
            errorText = field.selected,
        )
        // Each field, including the last, is followed by this spacer. The button's own top padding
        // adds to the last spacer.
        Spacer(Modifier.height(dimensionResource(id = R.dimen.form_field_spacing)))
    }
    item {
        SubmitButton(
            text = submitButtonText,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = dimensionResource(id = R.dimen.form_field_spacing),
                    ),
            onSubmit = onSubmit,
            onInvalid = onInvalid,
            fieldsStates = fields,
            listState = listState,
        )
    }
}

/**
 * Submits the field queries when all fields are valid. Otherwise reports the invalid fields and
 * scrolls to the first invalid one.
 */
@Composable
fun SubmitButton(
    text: String,
    onSubmit: (Map<String, String>) -> Unit,
    modifier: Modifier = Modifier,
    onInvalid: ((List<SelectionState>) -> Unit)? = null,
    fieldsStates: List<SelectionState>,
    listState: LazyListState? = null,
) {
    // animateScrollToItem suspends, so the click handler needs a scope tied to this composition to
    // launch it.
    val coroutineScope = rememberCoroutineScope()
    // Validity is checked at click time against the current fieldsStates, not when the button was
    // composed.
    Button(
        style = ButtonStyle.Primary,
        onClick = {
            if (fieldsStates.areAllValid()) {
                // Values are keyed by fieldId. If two fields share an id, the later field's query
                // wins.
                onSubmit(fieldsStates.associateBy({ it.source.fieldId }, { it.query }))
            } else {
                // The caller is told about the invalid fields before the scroll starts. The scroll
                // animates afterwards in the remembered scope.
                onInvalid?.invoke(fieldsStates.invalidFields())
                coroutineScope.launch {
                    // The invalid field's position in fields is used as the list item index. This
                    // holds only while the fields are the first items of the list, as in
                    // SubmittableFormScreen. When listState is null, no scroll happens.
                    listState?.animateScrollToItem(fieldsStates.firstInvalidIndex())
                }
            }
        },
        modifier = modifier,
        text = text,
    )
}

// Sample data
@Suppress("unused")
val sampleFields =
    (1..5).map { no ->
        val fieldId = no.toString()
        val label = "Field $no"
        val query =
            when (no) {
                1 -> "Abbey Road"
                2 -> "@#@#\u221e@"
                else -> ""
            }
        // Only field 2 carries an error, so the sample shows a field in its error state.
        val errorMessage = if (no == 2) "Invalid characters" else null
        val field =
            FormField(
                fieldId = fieldId,
                fieldValue = query,
                fieldLabel = label,
                errorMessage = errorMessage,
                isEnabled = no != 4,
            )
        // Field 4 is the only disabled field, and no field is marked required.
        SelectionState(field)
    }
