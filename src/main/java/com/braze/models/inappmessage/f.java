/*
 * Adds to b a getter B, which p0 implements as the zipped assets URL.
 */
package com.braze.models.inappmessage;

public interface f extends b {
    String B();
}
