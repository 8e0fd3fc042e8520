/*
 * Keeps a stored set of topic names in step with push topic subscriptions and exposes it through
 * PushNotificationTestingViewState. Construction loads the stored set. toggleTopicSubscription
 * calls PushTokenManager first, writes the preferences only if that call returns, and then reloads
 * the set into state. selectTopic derives the subscribed flag from whatever set the state last
 * held, so it reflects a toggle only after the reload coroutine has finished.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import kotlinx.coroutines.launch

@HiltViewModel
class PushNotificationViewModel @Inject constructor(
    private val preferenceStore: AppPreferences,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val pushModuleApi: PushTokenManager,
) : BaseViewModel<PushNotificationTestingViewState>(PushNotificationTestingViewState()) {

    private fun PushNotificationTestingViewState.copyWithTopic(topic: String, isSubscribed: Boolean) = copy(
        currentTopic = topic,
        isSubscribed = isSubscribed,
    )

    init {
        loadSubscribedTopics()
    }

    fun loadSubscribedTopics() {
        viewModelScope.launch(appCoroutinesDispatchers.io) {
            val subscribedTopics = preferenceStore.favouriteSlots
            updateState { it.copy(subscribedTopics = subscribedTopics) }
        }
    }

    fun toggleTopicSubscription(topic: String) {
        viewModelScope.launch(appCoroutinesDispatchers.io) {
            try {
                // A topic already in favouriteSlots is unsubscribed and removed, and any other
                // topic is subscribed and added. If the push call throws, the preference write is
                // skipped and the stored set stays unchanged.
                if (preferenceStore.favouriteSlots.contains(topic)) {
                    pushModuleApi.unsubscribeTopic(topic)
                    val updatedTopics = preferenceStore.favouriteSlots - topic
                    preferenceStore.setFavouriteSlots(updatedTopics)
                } else {
                    pushModuleApi.subscribeTopic(topic)
                    val updatedTopics = preferenceStore.favouriteSlots + topic
                    preferenceStore.setFavouriteSlots(updatedTopics)
                }
                // This starts a separate coroutine, so state updates after the preference write
                // rather than inside this block.
                loadSubscribedTopics()
            } catch (e: Exception) {
                // A failure is surfaced as a one-shot error event, with a fallback text when the
                // exception carries no message.
                updateState { it.copy(error = Event(e.message ?: "Unknown error")) }
            }
        }
    }

    fun selectTopic(topic: String) {
        val isSubscribed = state.value.subscribedTopics.contains(topic)
        updateState { it.copyWithTopic(topic, isSubscribed) }
    }
}
