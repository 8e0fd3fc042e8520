package com.renmero.mobile.android.core.webservices.server;

import java.net.URI;

/**
 * Every property is read-only except the name, which can be reassigned.
 */
public interface ServerConfig {
    String getName();

    void setName(String name);

    String getTitle();

    String getDescription();

    boolean isEnabled();

    String getPath();

    boolean isDefault();

    String getUrl();

    URI getUri();

    String getHost();

    boolean isSecure();
}
