package com.renmero.mobile.android.feature.slotbookingcalendar.ui

import android.view.View
import androidx.annotation.StringRes
import com.renmero.mobile.android.core.ui.salt.legacy.emptystate.EmptyOrErrorStateView

/** Shows the text [error] with a retry button labelled [retryButtonRes]; a tap on it calls [onRetryAction]. */
internal fun EmptyOrErrorStateView.showErrorState(
    @StringRes error: Int,
    @StringRes retryButtonRes: Int,
    onRetryAction: (View) -> Unit,
) {
    setDescription(context.getString(error))
    setButtonText(context.getString(retryButtonRes))
    setOnActionClicked(View.OnClickListener(onRetryAction))
}
