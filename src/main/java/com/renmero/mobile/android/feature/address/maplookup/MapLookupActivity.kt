/*
 * Shows the map lookup flow full-screen in this activity and hands its result back to the caller.
 * It adds the fragment only on first creation. The companion builds the launch intent or starts it
 * for a result keyed by requestCode.
 */
package com.renmero.mobile.android.feature.address.maplookup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge

class MapLookupActivity : Hilt_MapLookupActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    enableEdgeToEdge()
    initializeViewTreeOwners()
    // After recreation the fragment manager restores the existing fragment. Adding another here
    // would stack a duplicate over it.
    if (savedInstanceState == null) {
      supportFragmentManager
        .beginTransaction()
        .setReorderingAllowed(true)
        .add(android.R.id.content, MapLookupFragment())
        .commit()
    }
  }

  companion object {
    fun createIntent(context: Context): Intent = Intent(context, MapLookupActivity::class.java)

    fun startForResult(
      activity: Activity,
      requestCode: Int,
    ) {
      activity.startActivityForResult(
        Intent(activity, MapLookupActivity::class.java),
        requestCode,
      )
    }
  }
}
