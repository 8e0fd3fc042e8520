/*
 * Fragment whose view is a Compose host that renders
 * DeliveryPassSettingsComposables.composableLambda, invoked with the current composer wrapped by
 * r.of and a 0 second argument.
 */
package com.renmero.mobile.android.feature.subscriptions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.fragment.compose.content

class DeliveryPassSettingsFragment : Hilt_DeliveryPassSettingsFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content { DeliveryPassSettingsComposables.composableLambda.invoke(r.of(currentComposer), 0) }
    }
}
