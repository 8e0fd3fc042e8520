// Stand-in: the PhotoView library (com.github.chrisbanes:PhotoView) is served from no registry this build reaches; the
// product details image pager binding names its view type only, so this is a plain ImageView without zoom.
// Not the project's own code.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
