/*
 * Holds one server response error as a value-compared data class.
 */
package app.core

data class ServerResponseErrorEvent(val responseError: na)
