package com.renmero.mobile.android.feature.address.billing.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.ui.salt.legacy.LegacyTopAppBar
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.lib.address.domain.model.AddressSlotData
import com.renmero.mobile.android.salt.components.button.Button
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.notifications.SaltNotifications
import com.renmero.mobile.android.salt.components.tabs.SaltTabsKt
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The billing address sheet: the tabs of the address kinds, the fields of the selected tab and the
 * save button, with the view model's notifications over them. Field errors show once the view
 * model has checked the fields (on submit, or the tax number from the server).
 */
@Composable
internal fun BillingAddressSheet(viewModel: BillingAddressViewModel, onClose: () -> Unit) {
    val state = viewModel.getState()
    AppTheme {
        Box {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                LegacyTopAppBar(title = stringResource(ResourceIds.billing_address_title), onBackIconClick = onClose)
                SaltTabsKt.SaltTabs(
                    state.tabs.indexOf(state.tabSelected),
                    state.tabs.map { stringResource(it.tabLabel()) },
                    { index: Int -> viewModel.selectTab(state.tabs[index]) },
                    androidx.compose.ui.r.of(Modifier), false, false, r.of(currentComposer), 0, 48,
                )
                Column(Modifier.padding(horizontal = SaltTheme.spacing.medium)) {
                    // Keyed by field id, so a field that comes in with a tab starts from its own query.
                    state.fields.forEach { field -> key(field.source.fieldId) { BillingAddressField(field) } }
                    Button(
                        style = ButtonStyle.Primary,
                        onClick = viewModel::submitIfValid,
                        modifier = Modifier.fillMaxWidth().padding(vertical = SaltTheme.spacing.medium),
                        text = stringResource(ResourceIds.save),
                        isLoading = state.isLoading,
                    )
                }
            }
            SaltNotifications(viewModel)
        }
    }
}

/** Typing goes straight to the field's state, which checks the new text against its options. */
@Composable
private fun BillingAddressField(field: SelectionState) {
    val textFieldState = rememberTextFieldState(field.query)
    TextChangeEffect(textFieldState) { field.updateQuery(it) }
    SaltTextField(
        state = textFieldState,
        modifier = Modifier.padding(top = SaltTheme.spacing.medium),
        placeholder = field.source.placeholder.orEmpty(),
        disabled = !field.source.isEnabled,
        label = field.source.fieldLabel,
        isError = field.selected != null,
        errorText = field.selected,
    )
}

/** The tab labels are the titles the invoice details give an individual's and a company's address. */
private fun AddressSlotData.tabLabel(): Int = when (this) {
    AddressSlotData.Individual -> ResourceIds.invoice_details_individual_title
    AddressSlotData.Company -> ResourceIds.invoice_details_company_title
}
