/*
 * Declares a second sealed exception root, kept apart from QuickAddError, so callers can tell the
 * two groups apart by type.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model.exception

sealed class QuickAddFailure : Exception()
