package com.renmero.mobile.android.core.testing

/**
 * Marks a class whose members tests stub; such classes declare them open.
 */
@Target(AnnotationTarget.CLASS)
annotation class OpenForTesting
