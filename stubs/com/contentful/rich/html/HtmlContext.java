// Stand-in for Contentful's rich text HTML renderer context (com.contentful.java:rich-html-renderer is not
// served by Maven Central): the context HtmlProcessor renders in; it holds nothing.
// Not the project's own code.
package com.contentful.rich.html;

public class HtmlContext {
}
