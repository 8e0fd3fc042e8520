/*
 * Declares an empty singleton object with no members.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view

object ComponentId
