/*
 * Renders the add-delivery-address screen from the AddAddressViewModel's state flow, and reacts to
 * the one-shot results it emits on its actions flow. After loading ends, the screen shows a form
 * with two text fields that are kept in sync with the view model. It also shows a header whose
 * search icon starts AutocompleteSearchActivity and passes a returned AutoCompleteResult to
 * selectAddress. When an AlreadyApplied result arrives, the address goes into an intent extra and
 * the hosting activity finishes with RESULT_OK.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.LoadingScreen
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextRestoreSyncEffect
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.findActivity
import com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewModel
import com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewState
import com.renmero.mobile.android.feature.address.delivery.ui.AddAddressResult
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivity
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.PageMarginType
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The view model defaults to a Hilt-provided instance, so callers such as tests can pass their
 * own.
 */
@Composable
fun AddAddressScreen(
    viewModel: AddAddressViewModel = hiltViewModel(),
) {
    OspThemeContent {
        val state by viewModel.state.collectAsStateWithLifecycle()
        val eventState by viewModel.actions.collectAsStateWithLifecycle()

        val context = LocalContext.current
        // The effect restarts whenever eventState changes, and only a non-null content from
        // getContentIfNotHandled is handled; the cast assumes the actions flow always holds an
        // EventState.
        LaunchedEffect(eventState) {
            (eventState as EventState<*>).getContentIfNotHandled()?.let { result ->
                when (result) {
                    is AddAddressResult.AlreadyApplied -> {
                        // The address travels under the "_address_result" key, which the activity
                        // that started this screen has to read with the same key.
                        val extraData = Intent().apply { putExtra("_address_result", result.address) }
                        // findActivity can return null, for example when the context isn't backed
                        // by an activity; in that case no result is set and nothing finishes.
                        context.findActivity()?.apply {
                            setResult(Activity.RESULT_OK, extraData)
                            finish()
                        }
                    }
                }
            }
        }

        // The launcher is registered before the loading branch, so it stays registered while
        // state.loading toggles, and the search result can still be delivered.
        val addressLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                val extras = activityResult.data
                // A cancelled search, or an OK result without the "_autocomplete_result" extra, is
                // ignored, so the current selection is kept.
                if (extras?.hasExtra("_autocomplete_result") == true) {
                    resolveAutocompleteResult(extras)?.let { result ->
                        viewModel.selectAddress(result.identifier, result.label)
                    }
                }
            }
        }

        // While loading, neither the fields nor their effects are composed, so the text field
        // states below are first seeded from the loaded values.
        if (state.loading) {
            LoadingScreen()
        } else {
            // Fires on every ON_RESUME, including when the user comes back from the search
            // activity, so a page view can be tracked more than once per visit.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
                viewModel.trackPageView()
            }

            // rememberTextFieldState uses its argument only on first composition, so later changes
            // to state.additionalInfo don't reach the field by themselves.
            val additionalInfoState = rememberTextFieldState(state.additionalInfo)
            val addressNicknameState = rememberTextFieldState(state.addressNickname)

            // Forwards user edits of each field to the matching view model setter.
            TextChangeEffect(
                state = additionalInfoState,
                onTextChange = viewModel::setAdditionalInfo
            )
            TextChangeEffect(
                state = addressNicknameState,
                onTextChange = viewModel::setAddressNickname
            )

            // Also given the view model's current value, since the remembered field state alone
            // would keep only the first seeded text.
            TextRestoreSyncEffect(
                state = additionalInfoState,
                value = state.additionalInfo,
                onTextChange = viewModel::setAdditionalInfo
            )

            TextRestoreSyncEffect(
                state = addressNicknameState,
                value = state.addressNickname,
                onTextChange = viewModel::setAddressNickname
            )

            AddAddressContent(
                viewState = state,
                onLaunchAddressSearch = { context.launchAddressSearch(addressLauncher, viewModel) },
                onAddAddressClick = viewModel::saveAddress,
                additionalInfoState = additionalInfoState,
                addressNicknameState = addressNicknameState
            )

            // The dialog stays up while errorMessageRes is non-null, and both the OK button and an
            // outside dismiss clear it through dismissError.
            state.errorMessageRes?.let { errorMessageRes: Int ->
                AlertDialog(
                    onDismissRequest = viewModel::dismissError,
                    confirmButton = {
                        SaltButton(
                            style = ButtonStyle2.Primary,
                            onClick = viewModel::dismissError,
                            text = stringResource(R.string.ff_ok)
                        )
                    },
                    text = {
                        Text(
                            text = stringResource(errorMessageRes),
                            style = SaltTheme.typography.h2
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun AddAddressContent(
    viewState: AddAddressViewState,
    onLaunchAddressSearch: () -> Unit,
    onAddAddressClick: () -> Unit,
    additionalInfoState: TextFieldState,
    addressNicknameState: TextFieldState,
) {
    // padding comes before verticalScroll, so the page margins sit outside the scrolling area. The
    // form scrolls when it is taller than the screen.
    Column(
        modifier = Modifier
            .padding(
                horizontal = SaltTheme.spacing.pageMargins(PageMarginType.LIST),
                vertical = SaltTheme.spacing.spacing4x
            )
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.spacing4x),
        content = {
            AddAddressHeader(
                addressName = viewState.selectedAddressName,
                onLaunchAddressSearch = { onLaunchAddressSearch() },
            )
            if (viewState.additionalInfoVisible) {
                // Composed only when additionalInfoVisible is true, while its TextFieldState lives
                // in the caller and keeps its text while hidden. supportingText shows the error
                // only if addressFieldErrors contains that field's error resource; otherwise it is
                // null and nothing is shown.
                SaltTextField(
                    state = additionalInfoState,
                    label = stringResource(R.string.add_address_additional_information),
                    modifier = Modifier.testTag("additional_info_field"),
                    placeholder = stringResource(R.string.add_address_additional_information),
                    supportingText = viewState.addressFieldErrors.find { it == R.string.additional_information_error }?.let { stringResource(it) },
                )
            }
            SaltTextField(
                state = addressNicknameState,
                label = stringResource(R.string.add_address_address_nickname),
                modifier = Modifier.testTag("address_nickname_field"),
                placeholder = stringResource(R.string.add_address_address_nickname),
                supportingText = viewState.addressFieldErrors.find { it == R.string.add_address_nickname_error }?.let { stringResource(it) },
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done,
                ),
            )
            SaltButton(
                onClick = onAddAddressClick,
                text = stringResource(R.string.add_address_save_address),
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("add_address_button"),
                style = ButtonStyle2.Primary
            )
        }
    )
}

/**
 * Emits the title and the row as siblings without its own container, so their vertical placement
 * and spacing come from the caller's Column.
 */
@Composable
fun AddAddressHeader(
    addressName: String,
    onLaunchAddressSearch: () -> Unit,
) {
    val title = stringResource(R.string.add_address_title)

    Text(
        text = title,
        style = SaltTheme.typography.h2
    )
    // The search icon is the only clickable part of the header; tapping the address name itself
    // does nothing.
    Row(
        modifier = Modifier.fillMaxWidth(),
        content = {
            Text(
                text = addressName,
                style = SaltTheme.typography.h2
            )
            Spacer(modifier = Modifier.width(SaltTheme.spacing.spacing4x))
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = stringResource(R.string.add_address_search_address_content_description),
                modifier = Modifier.clickable(onClick = { onLaunchAddressSearch() })
            )
        }
    )
}

/**
 * On API 33 and above, the typed getSerializableExtra overload is used. Older versions use the
 * deprecated untyped call with a safe cast, which yields null if the extra has another type.
 */
private fun resolveAutocompleteResult(intent: Intent): AutoCompleteResult? {
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> intent.getSerializableExtra(
            "_autocomplete_result",
            AutoCompleteResult::class.java
        )

        else -> @Suppress("DEPRECATION") intent.getSerializableExtra("_autocomplete_result") as? AutoCompleteResult
    }
}

/**
 * Written as a Context extension because AutocompleteSearchActivity.createIntent needs a context
 * to build the intent.
 */
private fun Context.launchAddressSearch(
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    viewModel: AddAddressViewModel
) {
    // AddressSource.ADDRESSES is passed to the search activity as its source, and the result comes
    // back through the launcher callback in AddAddressScreen.
    launcher.launch(
        AutocompleteSearchActivity.createIntent(this, AddressSource.ADDRESSES)
    )
    // Runs as soon as launch returns, before any search result comes back to the launcher
    // callback.
    viewModel.onBackClicked()
}
