/*
 * A RuntimeException that carries only the message given, which may be null.
 */
package co.lorbemex.android.api.lib.exception

class AuthorizationException(message: String?) : RuntimeException(message)
