// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central here):
// only the members the app's Adobe notifiers call, under the names they call (shrunk names where the calls use them).
// It sends nothing: calls are held in memory so that the app runs.
// Not the project's own code.
package com.adobe.marketing.mobile;

/** One of the SDK's extensions; a is the class that registerExtensions takes. */
public final class z extends Extension {
    public static final Class<? extends Extension> a = z.class;
}
