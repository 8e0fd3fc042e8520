/*
 * Wraps italic markdown runs in HTML i tags by running three patterns through MarkdownProcessor's
 * regex helper. Each pass works on the previous pass's output: single star first, then single
 * underscore, then double underscore.
 */
package cx.ujet.android.markdown.types;

import cx.ujet.android.markdown.MarkdownProcessor;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class ItalicFormatter {
   @NotNull
   public static final ItalicFormatter INSTANCE;
   public static final Regex italicStarRegex;
   public static final Regex italicUnderscoreRegex;
   public static final Regex doubleUnderscoreRegex;

   @NotNull
   public final String toItalic(@NotNull String markdownText) {
      MarkdownProcessor processor = MarkdownProcessor.INSTANCE;
      String text = MarkdownProcessor.replaceRegexMatchesDefaults(processor, markdownText, italicStarRegex, "<i>", "</i>", 0, false, null, 56, null);
      text = MarkdownProcessor.replaceRegexMatchesDefaults(processor, text, italicUnderscoreRegex, "<i>", "</i>", 0, false, null, 56, null);
      text = MarkdownProcessor.replaceRegexMatchesDefaults(processor, text, doubleUnderscoreRegex, "<i>", "</i>", 0, false, null, 56, null);
      return text;
   }

   private ItalicFormatter() {
   }

   static {
      INSTANCE = new ItalicFormatter();
      // The pattern is non-greedy, so "*a* and *b*" yields two runs, a and b, not one run spanning
      // both.
      italicStarRegex = new Regex("(\\*)(.+?)(\\*)");
      italicUnderscoreRegex = new Regex("(_)(.+?)(_)");
      // Same pattern text as BoldFormatter's underscore pattern.
      doubleUnderscoreRegex = new Regex("(__)(.+?)(__)");
   }
}
