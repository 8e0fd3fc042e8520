/*
 * Adds a String getter, a header setter and a key check to a.
 */
package com.braze.models.inappmessage;

public interface b extends a {
    String g();

    void h(String header);

    boolean q(String key);
}
