/*
 * Lets a toolbar receive the content it should show and report back clicks.
 */
package com.renmero.mobile.android.core.common.toolbar;

public interface ToolbarController {

    void bindState(ToolbarContent toolbarContent);

    void onBackClick();
}
