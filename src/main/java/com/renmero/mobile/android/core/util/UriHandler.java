package com.renmero.mobile.android.core.util;

/**
 * The deep link launcher as the dependency graph hands it to screens (injected as UriHandler); it
 * launches links as {@link DeepLinkLauncher} does.
 */
public interface UriHandler extends DeepLinkLauncher {
}
