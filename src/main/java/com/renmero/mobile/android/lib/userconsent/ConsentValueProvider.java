/*
 * Defines a source of one String value.
 */
package com.renmero.mobile.android.lib.userconsent;

public interface ConsentValueProvider {

    String getValue();
}
