/*
 * A bottom sheet dialog fragment that shows SendEmailScreen through Compose and closes itself when
 * that screen calls onDismiss.
 */
package com.renmero.mobile.android.feature.email.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content

class SendEmailBottomSheetDialogFragment : Hilt_SendEmailBottomSheetDialogFragment() {
    companion object {
        fun newInstance(): SendEmailBottomSheetDialogFragment = SendEmailBottomSheetDialogFragment()
    }

    /**
     * The view comes from content as a ComposeView, so no layout is inflated and the inflater is
     * never used.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = content {
        SendEmailScreen(
            onDismiss = ::dismiss
        )
    }
}
