package com.renmero.mobile.android.feature.contactdetails.dynamic.ui.view.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.y0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.j0
import com.renmero.mobile.android.feature.contactdetails.domain.model.ContactDetailsForm
import com.renmero.mobile.android.feature.contactdetails.domain.model.DynamicFieldState

/**
 * The loaded form: FormKt's lazy column (title, one row per field, the submit button and, when the web
 * page is configured, the second button that calls [onCancel]), then [contentBlockContent] below it.
 * Fields are editable and submittable only while [isEnabled].
 */
@Suppress("LongParameterList", "UNUSED_PARAMETER")
@Composable
fun DynamicFormLazyColumn(
    fields: Map<ContactDetailsForm, DynamicFieldState>,
    hasChanges: Boolean,
    isEnabled: Boolean,
    contentBlockContent: @Composable () -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    lazyListState: LazyListState,
    orderIds: Map<String, List<String?>>,
    title: String?,
    onUpdateField: (String, String) -> Unit,
    focusRequesters: Map<String, FocusRequester>,
    isWebViewDefined: Boolean,
) {
    FormKt.Form(
        fields, isWebViewDefined, isEnabled, onUpdateField, onSubmit, onCancel, y0.of(lazyListState),
        focusRequesters.mapValues { j0.of(it.value) }, title, r.of(currentComposer), 0, 0,
    )
    contentBlockContent()
}
