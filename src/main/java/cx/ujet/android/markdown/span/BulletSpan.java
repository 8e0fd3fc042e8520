/*
 * Draws a list item's marker in the leading margin of the item's first line and reports the indent
 * for the item's text. Positions are derived from the nesting level and the width of a bullet
 * glyph in the current paint, and numeric markers get a wider margin sized to their digit count.
 * Centered items are shifted around the canvas middle using a width stored on the shared
 * MarkdownProcessor, which the first centered draw sets and any non-centered draw resets to zero.
 */
package cx.ujet.android.markdown.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import cx.ujet.android.markdown.MarkdownProcessor;

import org.jetbrains.annotations.NotNull;

public final class BulletSpan implements LeadingMarginSpan {
   /**
    * Written by drawLeadingMargin and read by getLeadingMargin, so it stays 0 until the item's
    * first line has been drawn.
    */
   public float margin;
   public final int level;
   public final boolean centered;

   @NotNull
   public final String marker;

   @Override
   public void drawLeadingMargin(@NotNull Canvas c, @NotNull Paint p, int x, int dir, int top, int baseline, int bottom, @NotNull CharSequence text, int start, int end, boolean first, @NotNull Layout layout) {
      Spanned spannedText = text instanceof Spanned ? (Spanned)text : null;
      // getSpanStart gives -1 when this span is not attached, so isFirst is then false and nothing
      // is drawn.
      Integer spanStart = spannedText != null ? spannedText.getSpanStart(this) : null;
      // The marker is drawn only on the line where the item starts
      boolean isFirst = spanStart != null && spanStart == start;
      float bulletWidth = p.measureText("•");
      CharSequence markerChars = this.marker;
      StringBuilder digits = new StringBuilder();
      int index = 0;

      for(int length = markerChars.length(); index < length; ++index) {
         char ch = markerChars.charAt(index);
         if (Character.isDigit(ch)) {
            digits.append(ch);
         }
      }

      String numericPart = digits.toString();
      boolean isNumeric = numericPart.length() > 0;
      int tabWidth = (int)(4.0F * bulletWidth);
      if (isFirst) {
         float baselineY = (float)baseline;
         int levelOffset = this.level;
         float indent = (float)tabWidth * levelOffset;
         float bulletX;
         if (levelOffset > 0) {
            // Example with a bullet width of 10: tabWidth is 40, so at level 1 the indent is 40
            // and the marker goes at 10 + 40 = 50, while at level 0 both are 0.
            bulletX = levelOffset * bulletWidth + indent;
         } else {
            bulletX = indent;
         }

         // Marker "12." has digits "12", so the margin is indent + (2*2+1) * width, while a marker
         // without digits, such as a bullet, gets indent + 2 * width.
         this.margin = indent + (isNumeric ? (numericPart.length() * 2 + 1) * bulletWidth : bulletWidth * 2.0F);

         if (this.centered) {
            Spanned centeredText = text instanceof Spanned ? (Spanned)text : null;
            CharSequence lineText = centeredText != null ? centeredText.subSequence(start, end) : null;
            int lineLength;
            if (lineText != null) {
               lineLength = lineText.length();
            } else {
               lineLength = 0;
            }

            float textSize = bulletWidth * (this.marker.length() + lineLength);
            MarkdownProcessor processor = MarkdownProcessor.INSTANCE;
            // The first measured line fixes the width used to center all items
            if (processor.getTextSize() == 0.0F) {
               processor.setTextSize(textSize);
            }

            // With a canvas 400 wide and a stored width of 200 the offset is 100, added to both
            // the marker position and the text margin.
            float offset = ((float)c.getWidth() - processor.getTextSize()) / 2.0F;
            this.margin += offset;
            bulletX += offset;
         } else {
            MarkdownProcessor.INSTANCE.setTextSize(0.0F);
         }

         c.drawText(this.marker, bulletX, baselineY, p);
      }

   }

   @Override
   public int getLeadingMargin(boolean first) {
      return (int)this.margin;
   }

   public BulletSpan(int level, @NotNull String marker, boolean centered) {
      this.level = level;
      this.marker = marker;
      this.centered = centered;
   }
}
