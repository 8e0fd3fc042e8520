/*
 * A stateless QuickAddFailure kept as one shared object instance.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model.exception

object UnavailableFailure : QuickAddFailure()
