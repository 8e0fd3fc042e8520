/*
 * Replaces every newline with an HTML <br/> so line breaks survive HTML parsing. The list merge
 * steps look for exactly this tag between items.
 */
package cx.ujet.android.markdown.types;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class LineBreakFormatter {
   @NotNull
   public static final LineBreakFormatter INSTANCE;

   @NotNull
   public final String toLineBreaks(@NotNull String markdownText) {
      return StringsKt.replace(markdownText, "\n", "<br/>", false);
   }

   private LineBreakFormatter() {
   }

   static {
      INSTANCE = new LineBreakFormatter();
   }
}
