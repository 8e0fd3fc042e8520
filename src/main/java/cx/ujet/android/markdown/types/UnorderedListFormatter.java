/*
 * Handles bulleted markdown lines in two stages. markListItems wraps star and dash lines in
 * temporary unordered tags, and toHtmlList turns them into HTML ul and li markup. Both item passes
 * use the same tags, so star and dash items become one kind of item.
 */
package cx.ujet.android.markdown.types;

import cx.ujet.android.markdown.MarkdownProcessor;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class UnorderedListFormatter {
   @NotNull
   public static final UnorderedListFormatter INSTANCE;
   public static final Regex starItemRegex;
   public static final Regex dashItemRegex;
   public static final Regex starLineStartRegex;
   public static final Regex dashLineStartRegex;
   public static final Regex unorderedBlockRegex;

   @NotNull
   public final String toHtmlList(@NotNull String markdownText) {
      // Each non-greedy match covers a single item, from one opening tag to the nearest closing
      // tag.
      String text = MarkdownProcessor.replaceRegexMatchesDefaults(MarkdownProcessor.INSTANCE, markdownText, unorderedBlockRegex, "<ul>", "</ul>", 0, false, null, 48, null);
      text = StringsKt.replace(text, "<unordered>", "<li>", false);
      text = StringsKt.replace(text, "</unordered>", "</li>", false);
      return text;
   }

   @NotNull
   public final String markListItems(@NotNull String markdownText) {
      MarkdownProcessor processor = MarkdownProcessor.INSTANCE;
      // Star items are marked before dash items, and the dash pass runs on the already marked
      // text.
      String text = processor.replaceRegexMatches(markdownText, starItemRegex, "<unordered>", "</unordered>", 3, true, starLineStartRegex);
      text = processor.replaceRegexMatches(text, dashItemRegex, "<unordered>", "</unordered>", 3, true, dashLineStartRegex);
      return text;
   }

   @NotNull
   public final String mergeAdjacentLists(@NotNull String markdownText) {
      return StringsKt.replace(markdownText, "</unordered><br/><unordered>", "</unordered><unordered>", false);
   }

   private UnorderedListFormatter() {
   }

   static {
      INSTANCE = new UnorderedListFormatter();
      // An item may follow a newline, other whitespace or the start of the text, so "  * a"
      // counts. The space after the marker is required, so "*a*" is not an item.
      starItemRegex = new Regex("((\n|\\s+|^)\\* )(.*)");
      dashItemRegex = new Regex("((\n|\\s+|^)\\- )(.*)");
      starLineStartRegex = new Regex("((\n|^)\\* )(.*)");
      dashLineStartRegex = new Regex("((\n|^)- )(.*)");
      unorderedBlockRegex = new Regex("<unordered>.*?</unordered>");
   }
}
