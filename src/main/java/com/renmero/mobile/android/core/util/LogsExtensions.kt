package com.renmero.mobile.android.core.util

import timber.log.Timber

/** Kotlin callers' form of [Logs.logBreadcrumb]: `Timber.logBreadcrumb(message)`. */
fun Timber.Forest.logBreadcrumb(message: String) = Logs.logBreadcrumb(this, message)

/** Kotlin callers' form of [Logs.logException]: `Timber.logException(throwable)`. */
fun Timber.Forest.logException(throwable: Throwable) = Logs.logException(this, throwable)
