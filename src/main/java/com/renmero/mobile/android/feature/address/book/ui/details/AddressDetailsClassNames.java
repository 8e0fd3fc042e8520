/*
 * Holds the same fragment class name string as AddressDetailsAliases, in a mutable static field
 * marked @NotNull.
 */
package com.renmero.mobile.android.feature.address.book.ui.details;

import org.jetbrains.annotations.NotNull;

public abstract class AddressDetailsClassNames {

    @NotNull
    public static String FRAGMENT_CLASS_NAME = "com.renmero.mobile.android.feature.address.book.ui.details.w";
}
