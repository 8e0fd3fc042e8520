/*
 * Read-only contract for common action labels and for texts built from two parts; every method
 * returns a String and takes no context, so implementations own the resource lookup.
 */
package com.renmero.mobile.android.core.util;

/**
 * The app's shared labels and joined texts, as {@link LocalizedStrings} reads them from the resources.
 */
public interface StringSource {
    String getSubmitLabel();

    String getFormattedPair(String first, String second);

    String getCancelLabel();

    String getRetryLabel();

    String getCloseLabel();

    String getBackLabel();

    String getNextLabel();

    String getDoneLabel();

    String getOkLabel();

    String getEditLabel();

    String getDeleteLabel();

    /**
     * Accepts CharSequence parts, such as styled text, yet returns a plain String.
     */
    String getJoinedText(CharSequence first, CharSequence second);

    String getJoinedTextString(String first, String second);

    String getEmptyStateText();

    String getLoadingLabel();

    String getReversedPair(String first, String second);

    String getErrorLabel();

    String getWarningLabel();

    String getConfirmLabel();

    String getSearchLabel();

    String getSelectLabel();
}
