package com.renmero.mobile.android.core.common;

/**
 * This interface stores a label of an object
 */
public interface Labeled {
    /**
     * Returns the label for the object.
     *
     * @return label of the object
     */
    String getLabel();
}
