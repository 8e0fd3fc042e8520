package co.lorbemex.android.app.common

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Nothing happens if a fragment with this tag exists. showNow commits at once, so back-to-back
 * calls show one dialog.
 */
fun DialogFragment.showUniqueNow(fm: FragmentManager, tag: String?) {
    if (fm.findFragmentByTag(tag) != null) {
        return
    }
    showNow(fm, tag)
}
