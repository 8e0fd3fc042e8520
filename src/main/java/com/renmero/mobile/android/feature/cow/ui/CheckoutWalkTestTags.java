/*
 * Builds a tag by putting offset between a fixed prefix and an underscore; for example, 4 gives
 * cow_test_tag_prefix_4_.
 */
package com.renmero.mobile.android.feature.cow.ui;

public abstract class CheckoutWalkTestTags {
    public static final String testTag(Integer offset) {
        return "cow_test_tag_prefix_" + offset + "_";
    }
}
