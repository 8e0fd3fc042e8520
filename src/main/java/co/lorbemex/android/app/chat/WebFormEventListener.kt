/*
 * Declares no members of its own; handleWebFormMessage passes a new instance for each form.
 */
package co.lorbemex.android.app.chat

import co.lorbemex.android.UjetWebFormCallback

class WebFormEventListener : UjetWebFormCallback
