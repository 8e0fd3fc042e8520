/*
 * Declares a callback that receives a web form event map plus a reply callback.
 */
package co.lorbemex.android

interface UjetWebFormListener {
    fun ujetWebFormDidReceive(event: Map<String, Any>, callback: UjetWebFormCallback)
}
