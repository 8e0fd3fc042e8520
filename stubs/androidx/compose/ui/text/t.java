/*
 * Compose bridge: androidx.compose.ui.text.t is the renamed LinkAnnotation; t.b the renamed
 * LinkAnnotation.Url (constructor as compiled: url, styles, linkInteractionListener, mask, marker),
 * holding a real one (real() unwraps).
 * Not the project's own code.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.Bridged;
import androidx.compose.runtime.f0;

public final class t {
    private t() {}

    public static final class b implements Bridged {
        private final LinkAnnotation.Url url;

        public b(String url, Object styles, Object listener, int mask, Object marker) {
            this.url = new LinkAnnotation.Url(url, (mask & 2) != 0 ? null : (TextLinkStyles) f0.unwrap(styles),
                    (mask & 4) != 0 ? null : (LinkInteractionListener) f0.unwrap(listener));
        }

        @Override public Object real() { return url; }
    }
}
