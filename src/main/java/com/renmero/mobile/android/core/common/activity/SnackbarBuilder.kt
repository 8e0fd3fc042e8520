package com.renmero.mobile.android.core.common.activity

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Builds a snackbar over [view] (for an activity: its content view). The message is empty and the
 * duration long unless set.
 */
class SnackbarBuilder @AssistedInject constructor(@Assisted private val view: View) {

    constructor(activity: Activity) : this(activity.findViewById<View>(android.R.id.content))

    private var message: CharSequence = ""
    private var duration: Int = Snackbar.LENGTH_LONG

    fun message(message: CharSequence): SnackbarBuilder = apply { this.message = message }

    fun message(@StringRes messageRes: Int): SnackbarBuilder = message(view.context.getText(messageRes))

    fun setDuration(duration: Int): SnackbarBuilder = apply { this.duration = duration }

    fun build(): Snackbar = Snackbar.make(view, message, duration)

    /** Builds the snackbar and shows it. */
    fun show(): Snackbar = build().also { it.show() }

    @AssistedFactory
    interface Factory {
        fun create(view: View): SnackbarBuilder
    }
}
