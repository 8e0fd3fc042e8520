/*
 * Shows a region-change message in a dialog that cannot be cancelled, and its only button finishes
 * this activity and asks the main navigator to open the main screen. The companion start method
 * launches it in a new task so that a caller holding only an application context can show it.
 */
package com.renmero.mobile.android.feature.common.regionchange

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class RegionChangeMessageActivity : RegionChangeBaseActivity() {

    @Inject
    lateinit var mainActivityNavigator: MainNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val dialog = AlertDialog.Builder(this)
            .setMessage(ResourceIds.regionChangeMessage)
            .setPositiveButton(ResourceIds.regionChangeConfirmButton) { _, _ -> restartMainActivity() }
            .setCancelable(false)
            .create()

        // setCancelable(false) blocks the back key and this blocks taps outside, so the confirm
        // button is the only way to close the dialog.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun restartMainActivity() {
        finish()
        mainActivityNavigator.navigateToMain(this, ViewIds.resView2131362516, Bundle(), false)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, RegionChangeMessageActivity::class.java).apply {
                // NEW_TASK is needed because RegionChangeNotifier calls start with its application
                // context, which cannot start an activity without this flag.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
