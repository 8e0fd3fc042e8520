package com.renmero.mobile.android.core.util

import java.util.Calendar
import org.joda.time.LocalDate

/** This date at the start of its day in the default time zone, as a [Calendar]. */
fun LocalDate.toCalendar(): Calendar = toDateTimeAtStartOfDay().toGregorianCalendar()
