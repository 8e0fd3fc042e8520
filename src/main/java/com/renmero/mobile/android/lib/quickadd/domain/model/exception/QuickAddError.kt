/*
 * Declares a sealed exception root, so its subclasses are known at compile time and a when over
 * them can be exhaustive.
 */
package com.renmero.mobile.android.lib.quickadd.domain.model.exception

sealed class QuickAddError : Exception()
