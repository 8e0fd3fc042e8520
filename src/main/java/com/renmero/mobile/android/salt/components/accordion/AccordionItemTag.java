package com.renmero.mobile.android.salt.components.accordion;

/**
 * `salt_accordion_item_<index>` test tag used to address one accordion row.
 */
public final class AccordionItemTag {
    public static final AccordionItemTag instance = new AccordionItemTag();

    /**
     * Example: tagFor(0) returns "salt_accordion_item_0". The index is the zero-based position
     * assigned by the group loop.
     */
    public final String tagFor(int index) {
        return "salt_accordion_item_" + index;
    }
}
