/*
 * Marks summary content that can report whether it is shown expanded.
 */
package com.renmero.mobile.android.lib.summarywidget.model;

public interface Expandable {

    boolean isExpanded();
}
