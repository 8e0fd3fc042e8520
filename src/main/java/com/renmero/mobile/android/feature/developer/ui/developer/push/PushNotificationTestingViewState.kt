/*
 * Immutable screen state for push topic testing: stored topics, the chosen topic, its subscribed
 * flag and a one-shot error.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.push

import com.renmero.mobile.android.core.util.archcomponents.Event

data class PushNotificationTestingViewState(
    val subscribedTopics: Set<String> = setOf(),
    val currentTopic: String = "",
    val isSubscribed: Boolean = false,
    val error: Event<String>? = null,
)
