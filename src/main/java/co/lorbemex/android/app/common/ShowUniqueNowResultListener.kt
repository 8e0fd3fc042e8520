/*
 * Result listener that throws NullPointerException on any result it receives.
 */
package co.lorbemex.android.app.common

import android.os.Bundle

import androidx.fragment.app.FragmentResultListener

class ShowUniqueNowResultListener : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        throw NullPointerException()
    }
}
