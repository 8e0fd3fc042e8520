/*
 * Ordered-list behaviour: opening an item places an OrderedListNumberSpan mark at the end of the
 * text. Closing it swaps the last such mark for a BulletSpan that runs from the mark to the end
 * and carries the level and the "N." prefix.
 */
package cx.ujet.android.markdown.tags.ol;

import android.text.Editable;

import cx.ujet.android.markdown.span.BulletSpan;
import cx.ujet.android.markdown.tags.BaseListTag;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;

public final class OrderedListTag extends BaseListTag {
   @Override
   public void finishItem(@NotNull Editable output, int number) {
      this.ensureTrailingNewline(output);
      this.addMarker(output, new OrderedListNumberSpan(number));
   }

   @Override
   public void addItem(@NotNull Editable output, int level, @NotNull String prefix, boolean centered) {
      this.ensureTrailingNewline(output);
      OrderedListNumberSpan numberSpan = ArraysKt.lastOrNull(output.getSpans(0, output.length(), OrderedListNumberSpan.class));
      if (numberSpan != null) {
         this.replaceMarker(output, numberSpan, new BulletSpan(level, prefix, centered));
      }

   }
}
