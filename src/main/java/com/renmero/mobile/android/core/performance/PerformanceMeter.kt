package com.renmero.mobile.android.core.performance

/** The name some view models give the performance meter the app provides. */
typealias PerformanceMeter = FirebasePerformanceMeter
