/*
 * Shows a snackbar saying no payment method is selected, then scrolls a NestedScrollView to a
 * target view. Every RunCancel member except run is forwarded unchanged to the wrapped snackbar
 * delegate by Kotlin delegation. The secondary constructor builds that delegate from the
 * ShowsSnackbar factory and a string resource, while Factory.create takes only the three views.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.view.View
import androidx.core.widget.NestedScrollView
import com.renmero.mobile.android.core.RunCancel
import com.renmero.mobile.android.core.ui.ShowsSnackbar
import com.ocadoretail.mobile.android.R
import dagger.assisted.AssistedFactory

class NoPaymentMethodSelectedDelegate(
    private val scrollView: NestedScrollView,
    private val scrollTarget: View,
    private val snackbarDelegate: RunCancel
) : RunCancel by snackbarDelegate {

    /**
     * The snackbar is shown before the scroll starts; left and top are measured relative to the
     * target's parent.
     */
    override fun run() {
        snackbarDelegate.run()
        scrollView.smoothScrollTo(scrollTarget.left, scrollTarget.top)
    }

    constructor(
        snackbarParent: View,
        showsSnackbarFactory: ShowsSnackbar.Factory,
        nestedScrollView: NestedScrollView,
        scrollTarget: View
    ) : this(
        nestedScrollView,
        scrollTarget,
        showsSnackbarFactory.create(
            snackbarParent,
            snackbarParent.context.getString(R.string.checkout_summary_no_payment_method_selected)
        )
    )

    @AssistedFactory
    interface Factory {
        fun create(
            snackbarParent: View,
            nestedScrollView: NestedScrollView,
            scrollTarget: View
        ): NoPaymentMethodSelectedDelegate
    }
}
