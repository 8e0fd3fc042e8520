/*
 * Holds the SDK build version string and sprint number as compile-time constants.
 */
package co.lorbemex.android

object UjetVersion {
    const val BUILD = "2.15.2"

    const val SPRINT_NUMBER = "26.1"
}
