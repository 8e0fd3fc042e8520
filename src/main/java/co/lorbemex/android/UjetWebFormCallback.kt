package co.lorbemex.android

/**
 * Passed with each web form event to the [UjetWebFormListener].
 */
interface UjetWebFormCallback
