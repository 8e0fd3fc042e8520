package com.renmero.mobile.android.core.util

import android.app.Activity
import android.view.View
import com.renmero.mobile.android.core.util.archcomponents.findActivity as contextActivity

/** The activity this view is shown in: its context, or the activity that context wraps. */
fun View.findActivity(): Activity = requireNotNull(context.contextActivity()) { "View is not shown in an activity" }

/** Where a snackbar for this view goes: the content view of its activity. */
fun View.findSnackbarParent(): View = findActivity().findViewById(android.R.id.content)
