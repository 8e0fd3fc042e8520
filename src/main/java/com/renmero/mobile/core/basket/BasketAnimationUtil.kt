/*
 * Runs a show or hide animation only when the visibility actually changes, and flips a flag after
 * each animation runs.
 */
package com.renmero.mobile.core.basket

class BasketAnimationUtil {

    private var shown: Boolean = false

    fun show(anim: () -> Unit) {
        if (shown) return
        anim()
        shown = true
    }

    fun hide(anim: () -> Unit) {
        if (!shown) return
        anim()
        shown = false
    }
}
