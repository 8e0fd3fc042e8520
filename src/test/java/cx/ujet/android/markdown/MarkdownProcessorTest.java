/*
 * Checks the markdown helpers one by one. BoldFormatter wraps text between ** or __ in <b>.
 * UnorderedListFormatter marks "* " lines with <unordered> tags and keeps the newline between
 * them. OrderedListFormatter turns <ordered> markers into an <ol><li> block. Last comes
 * MarkdownProcessor.convertToHtml end to end.
 */
package cx.ujet.android.markdown;

import static org.junit.Assert.assertEquals;

import cx.ujet.android.markdown.types.BoldFormatter;
import cx.ujet.android.markdown.types.OrderedListFormatter;
import cx.ujet.android.markdown.types.UnorderedListFormatter;

import org.junit.Test;

public class MarkdownProcessorTest {

    @Test
    public void emphasisWrapsTheTextBetweenTheDelimiters() {
        assertEquals("a <b>bold</b> word", BoldFormatter.INSTANCE.toBold("a **bold** word"));
        // Both delimiter styles are accepted in one string, and each pair is wrapped on its own.
        assertEquals("<b>x</b> and <b>y</b>", BoldFormatter.INSTANCE.toBold("__x__ and **y**"));
    }

    @Test
    public void listItemsKeepTheirLineBreakAndBlocksWrapTheWholeMatch() {
        // Only each item's content is wrapped, and the newline between items stays outside the
        // tags.
        assertEquals("<unordered>one</unordered>\n<unordered>two</unordered>",
                UnorderedListFormatter.INSTANCE.markListItems("* one\n* two"));
        assertEquals("<ol><li>first</li></ol>",
                OrderedListFormatter.INSTANCE.toHtmlOrderedList("<ordered>first</ordered>"));
    }

    @Test
    public void convertToHtmlTurnsLineBreaksAndListsIntoTheHandlersTags() {
        // A newline outside a list becomes <br/>.
        assertEquals("plain<br/>text", MarkdownProcessor.convertToHtml("plain\ntext"));
        // Between list items no <br/> appears. Each item becomes its own <unordered> element
        // holding a <listitem>.
        assertEquals("<unordered><listitem>a</listitem></unordered><unordered><listitem>b</listitem></unordered>",
                MarkdownProcessor.convertToHtml("* a\n* b"));
    }
}
