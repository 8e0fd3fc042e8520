/*
 * Backs the activity with a Compose view that runs MapLookupScreenNavigation. It wires the
 * navigation's three callbacks to the host activity: one opens the system details page for this
 * app, one finishes the activity, and one finishes it with RESULT_OK and the picked
 * DeliveryAddress stored under the "_address_result" extra.
 */
package com.renmero.mobile.android.feature.address.maplookup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content

class MapLookupFragment : Hilt_MapLookupFragment() {
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView =
    content {
      MapLookupScreenNavigation(
        onOpenSettings = { openAppSettings() },
        onClose = { requireActivity().finish() },
        onAddressResult = { deliveryAddress ->
          val resultData =
            Intent().apply {
              // Callers that started the activity for a result must read the address back under
              // this exact key.
              putExtra("_address_result", deliveryAddress)
            }
          requireActivity().setResult(Activity.RESULT_OK, resultData)
          requireActivity().finish()
        },
      )
    }

  fun openAppSettings() {
    startActivity(
      Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package" URI built from this app's package name makes the settings screen open on
        // this app's entry.
        data = Uri.fromParts("package", requireActivity().packageName, null)
      },
      null,
    )
  }
}
