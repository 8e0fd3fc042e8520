package com.renmero.mobile.android.lib.quickadd.domain.model.exception

/**
 * Shared instance.
 */
object ValidationFailure : QuickAddFailure()
