package cx.ujet.android.markdown.tags;

/**
 * Type for zero-length spans that mark where a list item began.
 */
public interface ListItemMarker {
}
