/*
 * Zero-length mark recording where an ordered item starts and carrying its number, which
 * ListTagHandler may reset before it becomes the "N." prefix.
 */
package cx.ujet.android.markdown.tags.ol;

import cx.ujet.android.markdown.tags.ListItemMarker;

public final class OrderedListNumberSpan implements ListItemMarker {
   public int number;

   public final int getNumber() {
      return this.number;
   }

   public final void setNumber(int number) {
      this.number = number;
   }

   public OrderedListNumberSpan(int number) {
      this.number = number;
   }
}
