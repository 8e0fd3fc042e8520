/*
 * Draws the push-notification testing dialog from the view model's state and sends user actions
 * back to it. showScreen collects the state, wraps the UI in the app theme, and passes the current
 * state down through showDialog to showDialogContent. It also passes two callbacks backed by the
 * view model. Tapping a listed topic or editing the text field calls selectTopic. The button calls
 * toggleTopicSubscription with the typed text and then empties the field.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.TextChangeEffect
import com.renmero.mobile.android.core.ui.utils.TextReplaceEffect
import com.renmero.mobile.android.lib.developer.DeveloperResources
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

internal object PushNotificationTestingDialogUi {

    @Composable
    fun showScreen(
        viewModel: PushNotificationViewModel,
        onClose: () -> Unit,
    ) {
        // collectAsStateWithLifecycle gives a State that only takes new values while the lifecycle
        // is at least STARTED.
        val uiState = viewModel.state.collectAsStateWithLifecycle()
        OspThemeContent {
            renderScreenBody(onClose, viewModel, uiState)
        }
    }

    @Composable
    private fun renderScreenBody(
        onClose: () -> Unit,
        viewModel: PushNotificationViewModel,
        uiState: State<PushNotificationTestingViewState>,
    ) {
        // Reading value here subscribes this composable to the State, so it recomposes when the
        // view model emits a new state.
        val state = readUiState(uiState)
        // Both callback objects are remembered per view model, so children get the same instances
        // across recompositions unless the view model changes.
        val onToggle = remember(viewModel) { TopicToggleReference(viewModel) }
        val onSelect = remember(viewModel) { TopicUpdateReference(viewModel) }

        showDialog(
            onClose = onClose,
            state = state,
            onToggle = onToggle,
            onSelect = onSelect,
        )
    }

    @Composable
    private fun showDialog(
        onClose: () -> Unit,
        state: PushNotificationTestingViewState,
        onToggle: (String) -> Unit,
        onSelect: (String) -> Unit,
    ) {
        // Back press or a tap outside the dialog invokes onDismissRequest, which here is onClose;
        // for the fragment host that means dismiss().
        AlertDialog(
            onDismissRequest = onClose,
            confirmButton = { PushNotificationComposables.placeholderContent.invoke(r.of(currentComposer), 0) },
            title = { PushNotificationComposables.dialogScaffoldContent.invoke(r.of(currentComposer), 0) },
            text = {
                renderDialogBody(
                    state = state,
                    onToggle = onToggle,
                    onSelect = onSelect,
                )
            },
        )
    }

    @Composable
    private fun renderDialogBody(
        state: PushNotificationTestingViewState,
        onToggle: (String) -> Unit,
        onSelect: (String) -> Unit,
    ) {
        showDialogContent(
            state = state,
            onToggle = onToggle,
            onSelect = onSelect,
        )
    }

    @Composable
    fun showDialogContent(
        state: PushNotificationTestingViewState,
        onToggle: (String) -> Unit,
        onSelect: (String) -> Unit,
    ) {
        // The button label resource is picked by isSubscribed: logoutLabelRes when true,
        // errorMessageRes when false.
        val title = stringResource(
            if (state.isSubscribed) DeveloperResources.logoutLabelRes else DeveloperResources.errorMessageRes,
        )
        // listLabel is chosen by whether subscribedTopics has any entries; it is then passed as
        // the format argument of retryLabelRes. For example, an empty set gives retryLabelRes
        // formatted with the saveLabelRes text.
        val listLabel = if (state.subscribedTopics.isNotEmpty()) {
            stringResource(DeveloperResources.loadingLabelRes)
        } else {
            stringResource(DeveloperResources.saveLabelRes)
        }
        val retryText = stringResource(DeveloperResources.retryLabelRes, listLabel)
        // currentTopic only seeds the remembered field state on first composition; later
        // currentTopic values are handed to TextReplaceEffect below.
        val textState = rememberTextFieldState(state.currentTopic)

        TextReplaceEffect(textState, state.currentTopic)
        // Each text change reported by TextChangeEffect is forwarded to onSelect, which for this
        // screen calls viewModel.selectTopic.
        TextChangeEffect(textState) { text -> notifyTopicSelected(onSelect, text) }

        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text = retryText)

            LazyColumn {
                buildTopicList(state, onSelect, this)
            }

            val hint = stringResource(DeveloperResources.emptyTitleRes)
            SaltTextField(textState, hint)
            // isDisabled is true while the field text is empty, so the button is disabled until
            // some text is typed.
            SaltButton(
                style = ButtonStyle2.Primary,
                onClick = { submitTopic(textState, onToggle) },
                modifier = Modifier
                    .padding(top = SaltTheme.spacing.medium)
                    .testTag("push_notification_testing_subscribe_button"),
                text = title,
                isDisabled = textState.text.isEmpty(),
            )

            Text(
                text = stringResource(DeveloperResources.footerTextRes),
                modifier = Modifier.padding(top = SaltTheme.spacing.large),
            )
        }
    }

    /**
     * Thin wrapper that forwards the typed text to the selection callback unchanged.
     */
    private fun notifyTopicSelected(onSelect: (String) -> Unit, topic: String) {
        onSelect(topic)
    }

    private fun readUiState(uiState: State<PushNotificationTestingViewState>) = uiState.value

    private fun buildTopicList(
        state: PushNotificationTestingViewState,
        onSelect: (String) -> Unit,
        scope: LazyListScope,
    ) {
        // The topic collection is copied into a List for items(); rows keep the source
        // collection's iteration order.
        val topics = state.subscribedTopics.toList()

        scope.items(topics) { topic ->
            Text(
                text = topic,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSelect(topic) }
                    .padding(vertical = SaltTheme.spacing.medium),
            )
        }
    }

    // Sends the typed topic and then clears the input field.
    private fun submitTopic(textState: TextFieldState, onToggle: (String) -> Unit) {
        // The text is read before the edit, so the callback receives the typed topic rather than
        // the cleared field.
        onToggle(textState.text.toString())
        textState.edit {
            // Replacing the range 0 to length with an empty string removes all text; for "news"
            // this is replace(0, 4, "").
            replace(start = 0, end = length, text = "")
        }
    }

    /**
     * Implements (String) -> Unit so it can be passed as the toggle callback; each invocation
     * forwards the topic to viewModel.toggleTopicSubscription.
     */
    private class TopicToggleReference(
        private val viewModel: PushNotificationViewModel,
    ) : (String) -> Unit {
        override fun invoke(topic: String) {
            toggleTopicSelection(topic)
        }

        fun toggleTopicSelection(topic: String) {
            viewModel.toggleTopicSubscription(topic)
        }
    }

    /**
     * Implements (String) -> Unit for the selection callback; each invocation forwards the topic
     * to viewModel.selectTopic, whether it comes from a list row or a text change.
     */
    private class TopicUpdateReference(
        private val viewModel: PushNotificationViewModel,
    ) : (String) -> Unit {
        override fun invoke(topic: String) {
            updateCurrentTopicSelection(topic)
        }

        fun updateCurrentTopicSelection(topic: String) {
            viewModel.selectTopic(topic)
        }
    }
}
