/*
 * Implements StringSource by reading each label from the supplied Resources, so results follow
 * that object's configuration; methods with parameters pass them as format arguments to getString.
 */
package com.renmero.mobile.android.core.util;

import android.content.res.Resources;

import com.renmero.mobile.android.core.ResourceIds;

public final class LocalizedStrings implements StringSource {
    /**
     * Source of every string; an id absent from these resources makes getString throw
     * Resources.NotFoundException.
     */
    public final Resources resources;

    public LocalizedStrings(Resources resources) {
        this.resources = resources;
    }

    @Override
    public String getSubmitLabel() {
        return resources.getString(ResourceIds.submitLabel);
    }

    @Override
    public String getFormattedPair(String first, String second) {
        // Arguments go in swapped order, so the resource's first placeholder receives second:
        // getFormattedPair("a", "b") formats with ("b", "a").
        return resources.getString(ResourceIds.formattedPair, second, first);
    }

    @Override
    public String getCancelLabel() {
        return resources.getString(ResourceIds.cancelLabel);
    }

    @Override
    public String getRetryLabel() {
        return resources.getString(ResourceIds.retryLabel);
    }

    @Override
    public String getCloseLabel() {
        return resources.getString(ResourceIds.closeLabel);
    }

    @Override
    public String getBackLabel() {
        return resources.getString(ResourceIds.backLabel);
    }

    @Override
    public String getNextLabel() {
        return resources.getString(ResourceIds.nextLabel);
    }

    @Override
    public String getDoneLabel() {
        return resources.getString(ResourceIds.doneLabel);
    }

    @Override
    public String getOkLabel() {
        return resources.getString(ResourceIds.okLabel);
    }

    @Override
    public String getEditLabel() {
        return resources.getString(ResourceIds.editLabel);
    }

    @Override
    public String getDeleteLabel() {
        return resources.getString(ResourceIds.deleteLabel);
    }

    @Override
    public String getJoinedText(CharSequence first, CharSequence second) {
        // getString formats its arguments into a plain String, so any styling spans on first or
        // second are not kept in the result.
        return resources.getString(ResourceIds.joinedText, first, second);
    }

    @Override
    public String getJoinedTextString(String first, String second) {
        // Passes first and second in the order given, unlike getFormattedPair and getReversedPair.
        return resources.getString(ResourceIds.joinedTextString, first, second);
    }

    @Override
    public String getEmptyStateText() {
        return resources.getString(ResourceIds.emptyStateText);
    }

    @Override
    public String getLoadingLabel() {
        return resources.getString(ResourceIds.loadingLabel);
    }

    @Override
    public String getReversedPair(String first, String second) {
        // Swaps its arguments like getFormattedPair, placing second before first in reversedPair.
        return resources.getString(ResourceIds.reversedPair, second, first);
    }

    @Override
    public String getErrorLabel() {
        return resources.getString(ResourceIds.errorLabel);
    }

    @Override
    public String getWarningLabel() {
        return resources.getString(ResourceIds.warningLabel);
    }

    @Override
    public String getConfirmLabel() {
        return resources.getString(ResourceIds.confirmLabel);
    }

    @Override
    public String getSearchLabel() {
        return resources.getString(ResourceIds.searchLabel);
    }

    @Override
    public String getSelectLabel() {
        return resources.getString(ResourceIds.selectLabel);
    }
}
