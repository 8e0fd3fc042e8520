/*
 * Adds a button list, an enum getter and a button test to a.
 */
package com.braze.models.inappmessage;

import java.util.List;

public interface c extends a {
    List D();

    com.braze.enums.inappmessage.d i();

    boolean o(r0 button);
}
