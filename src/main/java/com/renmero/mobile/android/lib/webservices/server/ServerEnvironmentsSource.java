/*
 * Supplies the list of server configurations the app can choose between.
 */
package com.renmero.mobile.android.lib.webservices.server;

import com.renmero.mobile.android.core.webservices.server.ServerConfig;

import java.util.List;

public interface ServerEnvironmentsSource {

    List<ServerConfig> getEnvironments();
}
