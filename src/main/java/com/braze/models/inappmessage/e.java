/*
 * Contract for an image holder: its URL, an override URL, a bitmap and a loaded flag.
 */
package com.braze.models.inappmessage;

import android.graphics.Bitmap;

public interface e {
    String J();

    String c();

    Bitmap d();

    void n(boolean isLoaded);

    void p(String imageUrlOverride);

    void x(Bitmap bitmap);
}
