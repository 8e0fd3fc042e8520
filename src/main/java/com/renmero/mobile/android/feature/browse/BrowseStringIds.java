/*
 * Exposes the browse page title string resource id as a static field.
 */
package com.renmero.mobile.android.feature.browse;

public abstract class BrowseStringIds {
    public static int titleStringId = R.string.browse_page_title;
}
