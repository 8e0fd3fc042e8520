/*
 * Holds the dotted file extensions that acceptsImages in WebViewFileChooserKt treats as image
 * types, exposed through a singleton INSTANCE. Lookups are exact string matches, so ".png" matches
 * but ".PNG" or "png" does not.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details.compose;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ImageExtensions {

    public static final ImageExtensions INSTANCE;

    public static final Set<String> imageExtensions;

    static {
        var instance = new ImageExtensions();
        INSTANCE = instance;
        imageExtensions = SetsKt.setOf(new String[]{".jpeg", ".png", ".jpg", ".gif", ".webp", ".bmp", ".tiff", ".heic",
                ".heif"});
    }

    public final Set<String> getImageExtensions() {
        return imageExtensions;
    }

}
