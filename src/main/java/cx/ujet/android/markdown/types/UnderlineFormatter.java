/*
 * Wraps text between double hyphens, such as --word--, in HTML u tags through MarkdownProcessor's
 * regex helper. The non-greedy pattern keeps --a-- and --b-- as two separate runs.
 */
package cx.ujet.android.markdown.types;

import cx.ujet.android.markdown.MarkdownProcessor;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class UnderlineFormatter {
   @NotNull
   public static final UnderlineFormatter INSTANCE;
   public static final Regex underlineRegex;

   @NotNull
   public final String toUnderline(@NotNull String markdownText) {
      return MarkdownProcessor.replaceRegexMatchesDefaults(MarkdownProcessor.INSTANCE, markdownText, underlineRegex, "<u>", "</u>", 0, false, null, 56, null);
   }

   private UnderlineFormatter() {
   }

   static {
      INSTANCE = new UnderlineFormatter();
      underlineRegex = new Regex("(--)(.+?)(--)");
   }
}
