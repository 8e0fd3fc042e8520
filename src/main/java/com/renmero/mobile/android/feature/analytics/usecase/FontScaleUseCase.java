/*
 * Returns the font scale from the current resource configuration.
 */
package com.renmero.mobile.android.feature.analytics.usecase;

import android.content.res.Resources;

public final class FontScaleUseCase {
    public final Resources resources;

    @javax.inject.Inject
    public FontScaleUseCase(Resources resources) {
        this.resources = resources;
    }

    public final float getFontScale() {
        // The value is 1.0 at default text size and grows as text is enlarged.
        return this.resources.getConfiguration().fontScale;
    }
}
