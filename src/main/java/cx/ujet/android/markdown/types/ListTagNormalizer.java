/*
 * Prepares list markup for ListTagHandler. normalizeLists joins consecutive items that were
 * separated only by a line break, and convertListTags renames HTML list tags to the names that
 * handler's handleTag recognises.
 */
package cx.ujet.android.markdown.types;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;

public final class ListTagNormalizer {
   @NotNull
   public static final ListTagNormalizer INSTANCE;

   @NotNull
   public final String normalizeLists(@NotNull String markdownText) {
      // Unordered items are joined first, then ordered ones; each step only removes a <br/>
      // between a closing tag and an opening tag of the same kind.
      String text = UnorderedListFormatter.INSTANCE.mergeAdjacentLists(markdownText);
      text = OrderedListFormatter.INSTANCE.mergeAdjacentOrdered(text);
      return text;
   }

   // Html.fromHtml handles ul/ol/li itself, so they are renamed for the custom tag handler
   @NotNull
   public final String convertListTags(@NotNull String htmlText) {
      String text = htmlText;
      // Matching ignores case and drops attributes, so <UL class="x"> becomes <unordered>.
      text = (new Regex("(?i)<ul[^>]*>")).replace((CharSequence)text, "<unordered>");
      text = (new Regex("(?i)</ul>")).replace((CharSequence)text, "</unordered>");
      text = (new Regex("(?i)<ol[^>]*>")).replace((CharSequence)text, "<ordered>");
      text = (new Regex("(?i)</ol>")).replace((CharSequence)text, "</ordered>");
      text = (new Regex("(?i)<li[^>]*>")).replace((CharSequence)text, "<listitem>");
      text = (new Regex("(?i)</li>")).replace((CharSequence)text, "</listitem>");
      return text;
   }

   private ListTagNormalizer() {
   }

   static {
      INSTANCE = new ListTagNormalizer();
   }
}
