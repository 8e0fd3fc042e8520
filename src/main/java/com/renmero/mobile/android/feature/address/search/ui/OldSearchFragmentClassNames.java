/*
 * Holds a fully qualified class name in a public static field that is not final, so any code can
 * reassign it.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import org.jetbrains.annotations.NotNull;

public abstract class OldSearchFragmentClassNames {

    @NotNull
    public static String fragmentClassName = "com.renmero.mobile.android.feature.address.search.ui.x2";
}
