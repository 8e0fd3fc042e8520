/*
 * Holds an editable query and a selected message for one FormField as two observable states, both
 * seeded from the field at construction. updateQuery writes the query and then reruns
 * resetSelection, which scans the field's validations in order. setQueryOnly and selectValue each
 * write one state without that scan.
 */
package com.renmero.mobile.android.core.ui;

import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;


public final class SelectionState {
    public final FormField source;
    public final q2 query$delegate;
    public final q2 selected$delegate;
    public static final int $stable = 8;

    public SelectionState(FormField source) {
        source.getClass();
        this.source = source;
        // query starts as source.getFieldValue() and selected as source.getErrorMessage(), so
        // selected starts non-null whenever getErrorMessage() is non-null.
        this.query$delegate = m5.j(source.getFieldValue(), null, 2, null);
        this.selected$delegate = m5.j(source.getErrorMessage(), null, 2, null);
    }

    // Clears the selection, then takes the value of the first option that rejects the current query.
    public final void resetSelection() {
        setSelected((String) null);
        // Example: with validations [NonBlankOption("msg")], the query "  " leaves selected as
        // "msg" and the query "a" leaves it null. Both shown isValid implementations null-check
        // the query, so a null query throws here.
        for (SelectionOption selectionOption : getSource().getValidations()) {
            if (!selectionOption.isValid(getQuery())) {
                setSelected(selectionOption.getValue());
                return;
            }
        }
    }

    public final String getQuery() {
        return (String) this.query$delegate.getValue();
    }

    public final void setQuery(String str) {
        this.query$delegate.setValue(str);
    }

    public final String getSelected() {
        return (String) this.selected$delegate.getValue();
    }

    public final void setSelected(String str) {
        this.selected$delegate.setValue(str);
    }

    public final FormField getSource() {
        return this.source;
    }

    public final boolean hasSelection() {
        return getSelected() != null;
    }

    public final boolean isNotSelected() {
        return !hasSelection();
    }

    /**
     * Sets selected directly without consulting the validations, so any later updateQuery can
     * overwrite it.
     */
    public final void selectValue(String value) {
        value.getClass();
        setSelected(value);
    }

    public final void setQueryOnly(String value) {
        value.getClass();
        setQuery(value);
    }

    public final void updateQuery(String value) {
        value.getClass();
        setQuery(value);
        resetSelection();
    }
}
