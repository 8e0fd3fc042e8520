package co.lorbemex.android.app.chat;

/**
 * A link found in a chat message: its text and its type (1 a web link, 2 an e-mail address), as
 * MessageUtil.extractLinks builds them.
 */
public class LinkableElement {
    public int linkType;
    public String text;

    public static class Builder {
        public final LinkableElement linkableElement = new LinkableElement();
    }
}
