/*
 * Mutable collector that a group's content lambda fills with AccordionEntry rows, kept in
 * insertion order.
 */
package com.renmero.mobile.android.salt.components.accordion;

import java.util.ArrayList;
import java.util.List;

public final class AccordionScope {
    public final List<AccordionEntry> items = new ArrayList<>();
    
    public AccordionScope() {
        super();
    }
    
    public final List<AccordionEntry> getItems() {
        return items;
    }
}
