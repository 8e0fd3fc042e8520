// Stand-in for Contentful's rich text HTML renderer (com.contentful.java:rich-html-renderer is not served by
// Maven Central): process renders a rich text node of the java-sdk as HTML (paragraphs, headings, lists, quotes,
// links, rules, bold/italic/underline/code text).
// Not the project's own code.
package com.contentful.rich.html;

import com.contentful.java.cda.rich.CDARichBlock;
import com.contentful.java.cda.rich.CDARichHeading;
import com.contentful.java.cda.rich.CDARichHorizontalRule;
import com.contentful.java.cda.rich.CDARichHyperLink;
import com.contentful.java.cda.rich.CDARichListItem;
import com.contentful.java.cda.rich.CDARichMark;
import com.contentful.java.cda.rich.CDARichNode;
import com.contentful.java.cda.rich.CDARichOrderedList;
import com.contentful.java.cda.rich.CDARichParagraph;
import com.contentful.java.cda.rich.CDARichQuote;
import com.contentful.java.cda.rich.CDARichText;
import com.contentful.java.cda.rich.CDARichUnorderedList;

import java.util.Map;

/**
 * process walks the node tree recursively. Text is escaped and wrapped once for each mark it
 * recognises. A rule gives <hr/>, and any other node that is not a block gives an empty string. A
 * block's children are joined inside its tag, or left bare when its type has no tag here. The
 * context is passed down and never read.
 */
public class HtmlProcessor {

    public String process(HtmlContext context, CDARichNode node) {
        if (node instanceof CDARichText) {
            return text((CDARichText) node);
        }
        if (node instanceof CDARichHorizontalRule) {
            return "<hr/>";
        }
        if (!(node instanceof CDARichBlock)) {
            return "";
        }
        StringBuilder inner = new StringBuilder();
        for (CDARichNode child : ((CDARichBlock) node).getContent()) {
            inner.append(process(context, child));
        }
        String tag = null;
        if (node instanceof CDARichHeading) {
            tag = "h" + ((CDARichHeading) node).getLevel();
        } else if (node instanceof CDARichParagraph) {
            tag = "p";
        } else if (node instanceof CDARichOrderedList) {
            tag = "ol";
        } else if (node instanceof CDARichUnorderedList) {
            tag = "ul";
        } else if (node instanceof CDARichListItem) {
            tag = "li";
        } else if (node instanceof CDARichQuote) {
            tag = "blockquote";
        } else if (node instanceof CDARichHyperLink) {
            Object data = ((CDARichHyperLink) node).getData();
            Object uri = data instanceof Map ? ((Map<?, ?>) data).get("uri") : data;
            return "<a href=\"" + uri + "\">" + inner + "</a>";
        }
        return tag == null ? inner.toString() : "<" + tag + ">" + inner + "</" + tag + ">";
    }

    private static String text(CDARichText text) {
        String html = escape(String.valueOf(text.getText()));
        for (CDARichMark mark : text.getMarks()) {
            String tag;
            if (mark instanceof CDARichMark.CDARichMarkBold) {
                tag = "b";
            } else if (mark instanceof CDARichMark.CDARichMarkItalic) {
                tag = "i";
            } else if (mark instanceof CDARichMark.CDARichMarkUnderline) {
                tag = "u";
            } else if (mark instanceof CDARichMark.CDARichMarkCode) {
                tag = "code";
            } else {
                continue;
            }
            html = "<" + tag + ">" + html + "</" + tag + ">";
        }
        return html;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
