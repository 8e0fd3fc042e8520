/*
 * Hosts the create-list screen in a themed platform dialog owned by a DialogFragment. newInstance
 * stores the optional product and page view id in the fragment arguments. The screen's onDismiss
 * closes the fragment, so every event the screen reacts to ends the dialog.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.compose.content
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class CreateShoppingListDialog : Hilt_CreateShoppingListDialog() {

    companion object {
        fun newInstance(
            product: DisplayedProductInfo?,
            pageViewId: String?,
        ): CreateShoppingListDialog = CreateShoppingListDialog().apply {
            // These keys must match the ones the view model reads from its SavedStateHandle, and
            // either value may be null.
            arguments = bundleOf(
                "product" to product,
                "pageViewId" to pageViewId,
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_App_CreateShoppingListDialog).apply {
            setContentView(
                content {
                    // Dismiss the fragment, not the platform dialog receiver of apply
                    CreateShoppingListScreen(onDismiss = { this@CreateShoppingListDialog.dismiss() })
                },
            )
        }
    }
}
