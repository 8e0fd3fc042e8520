/*
 * Keeps a fully qualified class name in a public static field that any code can overwrite.
 */
package com.renmero.mobile.android.feature.address.search.ui;

import org.jetbrains.annotations.NotNull;

public abstract class SearchFragmentClassNames {

    @NotNull
    public static String fragmentClassName = "com.renmero.mobile.android.feature.address.search.ui.x2";
}
