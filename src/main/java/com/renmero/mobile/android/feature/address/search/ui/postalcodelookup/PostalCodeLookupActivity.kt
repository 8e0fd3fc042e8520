/*
 * Shows the postal code lookup screen by hosting PostalCodeLookupFragment full-screen inside
 * Compose. The fragment does the lookup work. When an address comes back, it sets this activity's
 * result and finishes it. Callers open the screen through the Launcher companion.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.fragment.compose.rememberFragmentState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class PostalCodeLookupActivity : HiltPostalCodeLookupActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // With no argument, buildArgs stores false under ARG_FROM_MAIN_ACTIVITY.
        val arguments = PostalCodeLookupFragment.Args.buildArgs()

        setContent {
            PostalCodeLookupContent(arguments)
        }
    }

    @Composable
    private fun PostalCodeLookupContent(arguments: Bundle) {
        // rememberFragmentState keeps the hosted fragment's state across recomposition, and the
        // arguments Bundle becomes the fragment's arguments.
        AndroidFragment(
            PostalCodeLookupFragment::class.java,
            Modifier.fillMaxSize(),
            rememberFragmentState(),
            arguments,
        ) {}
    }

    companion object Launcher {

        fun createIntent(activity: Activity): Intent {
            return Intent(activity, PostalCodeLookupActivity::class.java)
        }

        /**
         * On success, the result Intent holds the chosen DeliveryAddress under "_address_result",
         * as set by the fragment.
         */
        fun startForResult(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity), requestCode)
        }
    }
}
