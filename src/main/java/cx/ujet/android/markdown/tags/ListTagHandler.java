/*
 * Turns the renamed list tags into styled list items as Html.fromHtml walks the markup. A stack of
 * BaseListTag objects tracks the open lists. An opening listitem leaves a marker carrying the
 * current level's counter, and the closing listitem measures the nesting level from tabs, updates
 * the per-level counters and replaces the marker with a BulletSpan. Level and counters persist
 * between items, so numbering follows the order in which the handler sees them.
 */
package cx.ujet.android.markdown.tags;

import android.text.Editable;
import android.text.Html;

import cx.ujet.android.markdown.tags.ol.OrderedListNumberSpan;
import cx.ujet.android.markdown.tags.ol.OrderedListTag;
import cx.ujet.android.markdown.tags.ul.UnorderedListMarker;
import cx.ujet.android.markdown.tags.ul.UnorderedListTag;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Stack;

import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;
import org.xml.sax.XMLReader;

public final class ListTagHandler implements Html.TagHandler {
   public final boolean centered;
   @NotNull
   public final Stack tagStack;
   @NotNull
   public Map counters;
   /**
    * Level of the most recently closed item.
    */
   public int level;

   public final void appendListPrefix(Editable output) {
      String prefix = "";
      int newLevel = 0;
      if (this.tagStack.peek() instanceof OrderedListTag) {
         newLevel = ((BaseListTag)this.tagStack.peek()).countTabsAfter(output, ArraysKt.lastOrNull(output.getSpans(0, output.length(), OrderedListNumberSpan.class)));
         OrderedListNumberSpan numberSpan = ArraysKt.lastOrNull(output.getSpans(0, output.length(), OrderedListNumberSpan.class));
         // Example: with counters {0:1}, the first item gets number 1 when it opens; on close it
         // stays at level 0, leaves counters[0] at 2 and gets prefix "1.", so the next item gets
         // 2.
         if (this.level < newLevel) {
            // A nested list starts counting again
            if (numberSpan != null) {
               numberSpan.setNumber(1);
               this.counters.put(newLevel, 2);
            }
         } else if (this.level > newLevel) {
            // Back at a shallower level, the item takes that level's stored count, or 0 if none is
            // stored, and the count advances by one.
            if (numberSpan != null) {
               Integer count = (Integer)this.counters.get(newLevel);
               int number = count != null ? count : 0;
               numberSpan.setNumber(number);
               this.counters.put(newLevel, number + 1);
            }
         } else {
            Integer count = (Integer)this.counters.get(newLevel);
            int number = count != null ? count : 0;
            this.counters.put(newLevel, number + 1);
         }

         this.level = newLevel;
         if (numberSpan != null) {
            prefix = numberSpan.getNumber() + ".";
         }
      } else if (this.tagStack.peek() instanceof UnorderedListTag) {
         newLevel = ((BaseListTag)this.tagStack.peek()).countTabsAfter(output, ArraysKt.lastOrNull(output.getSpans(0, output.length(), UnorderedListMarker.class)));
         UnorderedListMarker marker = ArraysKt.lastOrNull(output.getSpans(0, output.length(), UnorderedListMarker.class));
         if (this.level < newLevel) {
            if (marker != null) {
               this.counters.put(newLevel, 2);
            }
         } else if (this.level > newLevel) {
            if (marker != null) {
               Integer count = (Integer)this.counters.get(newLevel);
               int number = count != null ? count : 0;
               this.counters.put(newLevel, number + 1);
            }
         } else {
            Integer count = (Integer)this.counters.get(newLevel);
            int number = count != null ? count : 0;
            this.counters.put(newLevel, number + 1);
         }

         this.level = newLevel;
         // Levels 0 and 1 get their own glyphs, and every deeper level shares the third.
         prefix = newLevel == 0 ? "\u2022" : (newLevel == 1 ? "\u25e6" : "\u25aa");
      }

      ((BaseListTag)this.tagStack.peek()).addItem(output, newLevel, prefix, this.centered);
   }

   @Override
   public void handleTag(boolean opening, @NotNull String tag, @NotNull Editable output, @NotNull XMLReader xmlReader) {
      // The hash only narrows the case and equals confirms the tag; other tag names pass through
      // untouched.
      switch(tag.hashCode()) {
      case -1207109523:
         if (tag.equals("ordered")) {
            if (opening) {
               this.tagStack.push(new OrderedListTag());
            } else {
               this.tagStack.pop();
            }
         }
         break;
      case 504691636:
         if (tag.equals("unordered")) {
            if (opening) {
               this.tagStack.push(new UnorderedListTag());
            } else {
               this.tagStack.pop();
            }
         }
         break;
      case 1346284721:
         if (tag.equals("listitem")) {
            if (!opening) {
               // The closing tag comes after the item's text, so this is where the level and
               // prefix are decided.
               this.appendListPrefix(output);
            } else {
               // The opening tag records where the item starts, using the current level's counter;
               // if that level has no counter, no marker is placed.
               Integer count = (Integer)this.counters.get(this.level);
               if (count != null) {
                  int num = count;
                  ((BaseListTag)this.tagStack.peek()).finishItem(output, num);
               }
            }
         }
      }

   }

   public ListTagHandler(boolean centered) {
      this.centered = centered;
      this.tagStack = new Stack();
      this.counters = (Map)(new LinkedHashMap());
      this.level = 0;
      // Level 0 starts counting at 1, so the first top-level ordered item is numbered 1.
      this.counters.put(this.level, 1);
   }
}
