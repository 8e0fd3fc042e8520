package cx.ujet.android.markdown;

import cx.ujet.android.markdown.types.BoldFormatter;
import cx.ujet.android.markdown.types.ItalicFormatter;
import cx.ujet.android.markdown.types.LineBreakFormatter;
import cx.ujet.android.markdown.types.ListTagNormalizer;
import cx.ujet.android.markdown.types.OrderedListFormatter;
import cx.ujet.android.markdown.types.UnderlineFormatter;
import cx.ujet.android.markdown.types.UnorderedListFormatter;

import java.util.List;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Turns chat markdown into the HTML that the markdown text view shows, and holds the text width
 * that the bullet spans of one centered list share.
 */
public final class MarkdownProcessor {
   @NotNull
   public static final MarkdownProcessor INSTANCE = new MarkdownProcessor();

   private float textSize;

   private MarkdownProcessor() {
   }

   public final float getTextSize() {
      return textSize;
   }

   public final void setTextSize(float textSize) {
      this.textSize = textSize;
   }

   /**
    * List items are marked first, so their star markers are not read as italics; the emphasis
    * follows, then the line breaks that the list merge steps look for, then the list blocks, whose
    * tags are renamed last for the custom tag handler.
    */
   @NotNull
   public static String convertToHtml(@NotNull String markdownText) {
      String text = UnorderedListFormatter.INSTANCE.markListItems(markdownText);
      text = OrderedListFormatter.INSTANCE.markOrderedItems(text);
      text = BoldFormatter.INSTANCE.toBold(text);
      text = ItalicFormatter.INSTANCE.toItalic(text);
      text = UnderlineFormatter.INSTANCE.toUnderline(text);
      text = LineBreakFormatter.INSTANCE.toLineBreaks(text);
      text = ListTagNormalizer.INSTANCE.normalizeLists(text);
      text = UnorderedListFormatter.INSTANCE.toHtmlList(text);
      text = OrderedListFormatter.INSTANCE.toHtmlOrderedList(text);
      return ListTagNormalizer.INSTANCE.convertListTags(text);
   }

   /**
    * Replaces each match of regex with startTag, the content and endTag. The content is the group
    * groupIndex; with groupIndex 0 it is the middle group of a three-group match (the text between
    * two delimiters) or else the whole match. With keepLeading, the match's second group (the line
    * break or space before a list marker) stays in front of the tags. lineStartRegex names the
    * form of a marker at a line start; the matching itself uses regex alone.
    */
   @NotNull
   public final String replaceRegexMatches(@NotNull String text, @NotNull Regex regex, @NotNull String startTag,
                                           @NotNull String endTag, int groupIndex, boolean keepLeading,
                                           @Nullable Regex lineStartRegex) {
      return regex.replace(text, (MatchResult match) -> {
         List<String> groups = match.getGroupValues();
         String content;
         if (groupIndex > 0 && groupIndex < groups.size()) {
            content = groups.get(groupIndex);
         } else if (groups.size() == 4) {
            content = groups.get(2);
         } else {
            content = match.getValue();
         }
         String leading = keepLeading && groups.size() > 2 ? groups.get(2) : "";
         return leading + startTag + content + endTag;
      });
   }

   /**
    * replaceRegexMatches with the defaults of the parameters whose bit is set in mask (bit 3
    * endTag: the closing form of startTag; bit 4 groupIndex: 0; bit 5 keepLeading: false; bit 6
    * lineStartRegex: null).
    */
   @NotNull
   public static String replaceRegexMatchesDefaults(MarkdownProcessor processor, String text, Regex regex,
                                                    String startTag, String endTag, int groupIndex,
                                                    boolean keepLeading, Regex lineStartRegex, int mask,
                                                    Object marker) {
      if ((mask & 8) != 0) {
         endTag = startTag.replaceFirst("<", "</");
      }
      if ((mask & 16) != 0) {
         groupIndex = 0;
      }
      if ((mask & 32) != 0) {
         keepLeading = false;
      }
      if ((mask & 64) != 0) {
         lineStartRegex = null;
      }
      return processor.replaceRegexMatches(text, regex, startTag, endTag, groupIndex, keepLeading, lineStartRegex);
   }
}
