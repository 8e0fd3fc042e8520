package com.renmero.mobile.android.core.common.ui.mapper

import android.content.Context
import androidx.annotation.DrawableRes
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The icon and texts of the error state that a list shows in place of (or below) its content: an OfflineException
 * gets the offline texts, any other failure the generic ones.
 */
class ErrorStatePresentationMapper @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    @DrawableRes
    fun mapIcon(error: Throwable): Int =
        if (error is OfflineException) R.drawable.est_offline else R.drawable.ic_warning_large

    fun mapTitle(error: Throwable): String =
        context.getString(if (error is OfflineException) R.string.offline_error_title else R.string.generic_error)

    fun mapDescription(error: Throwable): String =
        context.getString(if (error is OfflineException) R.string.offline_error_message else R.string.generic_error_message)
}
