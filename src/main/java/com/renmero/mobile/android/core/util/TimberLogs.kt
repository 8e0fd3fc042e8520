/*
 * Timber shortcuts, reached from Java through the TimberLogs class: breadcrumbs log under their
 * own tag, messages at info, debug text at debug, and errors, non-fatals and exceptions at error.
 */
@file:JvmName("TimberLogs")

package com.renmero.mobile.android.core.util

import timber.log.Timber

/** Logs [message] with priority 99 under the "Breadcrumb" tag, as [Logs.logBreadcrumb] does. */
fun Timber.Forest.logBreadcrumb(message: String) {
    tag("Breadcrumb").log(99, message)
}

fun Timber.Forest.logMessage(message: String) {
    i(message)
}

fun Timber.Forest.logDebug(message: String) {
    d(message)
}

fun Timber.Forest.logNonFatal(throwable: Throwable) {
    e(throwable)
}

fun Timber.Forest.logException(throwable: Throwable) {
    e(throwable)
}

fun Timber.Forest.logError(message: String) {
    e(message)
}
