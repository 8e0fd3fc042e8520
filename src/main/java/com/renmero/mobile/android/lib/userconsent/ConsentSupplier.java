/*
 * Defines a supplier of one String through invoke.
 */
package com.renmero.mobile.android.lib.userconsent;

public interface ConsentSupplier {

    String invoke();
}
