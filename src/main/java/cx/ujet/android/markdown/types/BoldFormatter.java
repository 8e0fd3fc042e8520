/*
 * Wraps bold markdown runs in HTML b tags by passing two patterns in turn to MarkdownProcessor's
 * regex helper: the star form first, then the underscore form on its output.
 */
package cx.ujet.android.markdown.types;

import cx.ujet.android.markdown.MarkdownProcessor;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class BoldFormatter {
   @NotNull
   public static final BoldFormatter INSTANCE;
   public static final Regex starRegex;
   public static final Regex underscoreRegex;

   @NotNull
   public final String toBold(@NotNull String markdownText) {
      MarkdownProcessor processor = MarkdownProcessor.INSTANCE;
      String text = MarkdownProcessor.replaceRegexMatchesDefaults(processor, markdownText, starRegex, "<b>", "</b>", 0, false, null, 56, null);
      text = MarkdownProcessor.replaceRegexMatchesDefaults(processor, text, underscoreRegex, "<b>", "</b>", 0, false, null, 56, null);
      return text;
   }

   private BoldFormatter() {
   }

   static {
      INSTANCE = new BoldFormatter();
      // The lookahead stops a closing pair from being followed by another star, so in "**a***" the
      // match grows until the inner text is "a*".
      starRegex = new Regex("(\\*\\*)(.+?)(\\*\\*)(?!\\*)");
      underscoreRegex = new Regex("(__)(.+?)(__)");
   }
}
