/*
 * Hosts the screen for adding an address on a map: Hilt injects the preferences, onCreate draws
 * AddAddressMapScreen in Compose, and the companion builds the launch intent. The location
 * permission callback either recenters through the map view model or updates the stored
 * location-shared preference.
 */
package com.renmero.mobile.android.feature.address.map.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import com.renmero.mobile.android.core.AttrIds
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.feature.address.ui.AddressToolbarViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddAddressMapActivity : AddAddressMapBaseActivity() {
  @Inject
  lateinit var preferenceStore: AppPreferences
  private val addressViewModel by viewModels<AddressToolbarViewModel>()
  internal val addressMapViewModel by viewModels<AddAddressMapViewModel>()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    enableEdgeToEdge()

    setContent {
      AddAddressMapScreen(addressViewModel)
    }
  }

  companion object {
    private const val SKIP_CANDIDATE_LIST = "SKIP_CANDIDATE_LIST"
    fun createIntent(context: Context, isSkipCandidateList: Boolean): Intent {
      return Intent(context, AddAddressMapActivity::class.java)
        .putExtra(SKIP_CANDIDATE_LIST, isSkipCandidateList)
    }

    /**
     * Always launches with the skip flag false; the new screen enters with AttrIds.enterAnim, and
     * the 0 exit animation gives the calling activity none.
     */
    fun startForResult(activity: Activity, requestCode: Int) {
      activity.startActivityForResult(createIntent(activity, false), requestCode)
      activity.overridePendingTransition(AttrIds.enterAnim, 0)
    }
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Request code of the fine location permission request
    if (requestCode == 86843) {
      // An empty grantResults means the request was interrupted, so it is handled as not granted;
      // index 0 holds the fine location result.
      if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        addressMapViewModel.refocusOnAddress()
      } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        // Reached when permission was denied and the system would show no rationale, as after the
        // user picks never ask again; the preference is then set to true.
        preferenceStore.setLocationShared(true)
      }
    }
  }
}
