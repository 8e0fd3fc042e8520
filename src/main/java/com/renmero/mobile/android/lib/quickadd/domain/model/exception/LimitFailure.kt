/*
 * A stateless QuickAddError kept as one shared object instance.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model.exception

object LimitFailure : QuickAddError()
