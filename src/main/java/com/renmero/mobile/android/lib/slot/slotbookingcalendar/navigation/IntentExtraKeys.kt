/*
 * Declares an empty singleton object that has no keys or members.
 */
package com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation

object IntentExtraKeys
