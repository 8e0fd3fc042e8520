/*
 * Substitution switch whose isSubstitutionEnabled always returns true.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.bottomsheet;

public abstract class SubstitutionFlags {
    public static boolean isSubstitutionEnabled() {
        return true;
    }
}
