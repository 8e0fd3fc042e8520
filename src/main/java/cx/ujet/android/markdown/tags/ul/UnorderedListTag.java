/*
 * Unordered counterpart of OrderedListTag: an opening item drops an UnorderedListMarker at the end
 * of the text. The close replaces the last such marker with a BulletSpan over the item's text,
 * carrying the level and the bullet glyph.
 */
package cx.ujet.android.markdown.tags.ul;

import android.text.Editable;

import cx.ujet.android.markdown.span.BulletSpan;
import cx.ujet.android.markdown.tags.BaseListTag;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class UnorderedListTag extends BaseListTag {
   @Override
   public void finishItem(@NotNull Editable output, int number) {
      this.ensureTrailingNewline(output);
      this.addMarker(output, new UnorderedListMarker());
   }

   @Override
   public void addItem(@NotNull Editable output, int level, @NotNull String prefix, boolean centered) {
      this.ensureTrailingNewline(output);
      UnorderedListMarker marker = ArraysKt.lastOrNull(output.getSpans(0, output.length(), UnorderedListMarker.class));
      if (marker != null) {
         this.replaceMarker(output, marker, new BulletSpan(level, prefix, centered));
      }

   }
}
