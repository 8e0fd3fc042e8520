/*
 * Shared base for ordered and unordered list tags. Subclasses drop a zero-length marker span where
 * an item begins and later swap it for a span covering the item's text. The helpers here keep each
 * item on its own line and measure nesting from tab characters.
 */
package cx.ujet.android.markdown.tags;

import android.text.Editable;
import android.text.Spannable;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public abstract class BaseListTag {
   public abstract void finishItem(@NotNull Editable output, int number);

   public abstract void addItem(@NotNull Editable output, int level, @NotNull String prefix, boolean centered);

   public final void ensureTrailingNewline(@NotNull Editable output) {
      if (output.length() > 0 && StringsKt.last((CharSequence)output) != '\n') {
         output.append("\n");
      }

   }

   // The nesting level is the number of tabs from the span start to the end of the text
   public final int countTabsAfter(@NotNull Editable output, Object span) {
      int index = output.getSpanStart(span);
      // A span at index 0, or a missing span for which getSpanStart gives -1, counts as level 0.
      if (index > 0) {
         CharSequence quotedText = output.subSequence(index, output.length()).toString();
         int tabs = 0;
         int position = 0;

         for(int length = quotedText.length(); position < length; ++position) {
            char c = quotedText.charAt(position);
            if (c == '\t') {
               ++tabs;
            }
         }

         return Math.max(0, tabs);
      } else {
         return 0;
      }
   }

   public final void replaceMarker(@NotNull Spannable output, @NotNull ListItemMarker oldSpan, @NotNull Object newSpan) {
      int start = output.getSpanStart(oldSpan);
      output.removeSpan(oldSpan);
      int length = output.length();
      // An item with no text is skipped because an exclusive-exclusive span may not have zero
      // length.
      if (start != length) {
         output.setSpan(newSpan, start, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }

   }

   public final void addMarker(@NotNull Spannable output, @NotNull ListItemMarker span) {
      int length = output.length();
      // A mark-mark point stays where it was placed while the item's text is appended after it, so
      // it records where the item begins.
      output.setSpan(span, length, length, Spannable.SPAN_MARK_MARK);
   }
}
