package co.lorbemex.android.libs.logger

/**
 * Where printed lines go; AndroidLogAdapter writes to android.util.Log.
 */
interface LogAdapter
