/*
 * Zero-length mark recording where an unordered list item begins.
 */
package cx.ujet.android.markdown.tags.ul;

import cx.ujet.android.markdown.tags.ListItemMarker;

public final class UnorderedListMarker implements ListItemMarker {
}
