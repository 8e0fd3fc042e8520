/*
 * Handles numbered markdown lines in two stages. markOrderedItems wraps each numbered line in
 * temporary ordered tags through MarkdownProcessor.replaceRegexMatches, and toHtmlOrderedList
 * turns those tags into HTML ol and li markup. mergeAdjacentOrdered removes the <br/> between
 * consecutive items.
 */
package cx.ujet.android.markdown.types;

import cx.ujet.android.markdown.MarkdownProcessor;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class OrderedListFormatter {
   @NotNull
   public static final OrderedListFormatter INSTANCE;
   public static final Regex orderedLineStartRegex;
   public static final Regex orderedItemRegex;
   public static final Regex orderedBlockRegex;

   @NotNull
   public final String toHtmlOrderedList(@NotNull String markdownText) {
      String text = MarkdownProcessor.replaceRegexMatchesDefaults(MarkdownProcessor.INSTANCE, markdownText, orderedBlockRegex, "<ol>", "</ol>", 0, false, null, 48, null);
      text = StringsKt.replace(text, "<ordered>", "<li>", false);
      text = StringsKt.replace(text, "</ordered>", "</li>", false);
      return text;
   }

   @NotNull
   public final String markOrderedItems(@NotNull String markdownText) {
      return MarkdownProcessor.INSTANCE.replaceRegexMatches(markdownText, orderedItemRegex, "<ordered>", "</ordered>", 3, true, orderedLineStartRegex);
   }

   @NotNull
   public final String mergeAdjacentOrdered(@NotNull String markdownText) {
      // Only an exact <br/> between two items is removed; any other text between them keeps them
      // apart.
      return StringsKt.replace(markdownText, "</ordered><br/><ordered>", "</ordered><ordered>", false);
   }

   private OrderedListFormatter() {
   }

   static {
      INSTANCE = new OrderedListFormatter();
      orderedLineStartRegex = new Regex("((\n|^)[0-9]+.\\s+)(.*)");
      // Accepts a number, a dot and whitespace after a newline, other whitespace or the start of
      // the text, as in "1. a" or "  2. b". Group 3 takes the rest of the line, since a dot does
      // not match a newline.
      orderedItemRegex = new Regex("((\n|\\s+|^)[0-9]+\\.\\s+)(.*)");
      // Non-greedy, so each match runs from one opening tag to the nearest closing tag.
      orderedBlockRegex = new Regex("<ordered>.*?</ordered>");
   }
}
