/*
 * Holds one string resource id for the address feature as a mutable static.
 */
package com.renmero.mobile.android.feature.address;

public abstract class AddressStringIds {

    public static int ADDRESS_STRING_ID_1 = 2132020753;
}
