package com.renmero.mobile.android.core.testing

/** Marks a class that tests subclass or mock; the class itself is declared open where needed. */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
