/*
 * Reads an encrypted server list from a stream, decrypts it with the data model's key, decodes the
 * JSON into ServerDto entries and maps each one to a ConfigServerEnvironment. The constructor
 * parses first and then picks the default server from the parsed list, keeping both in final
 * fields. Any failure while reading, decrypting or decoding is logged and yields an empty list,
 * and then the selected server is null.
 */
package com.renmero.mobile.android.lib.webservices.server;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.renmero.mobile.android.core.common.datamodel.DataModel;
import com.renmero.mobile.android.core.webservices.server.ServerConfig;
import com.renmero.mobile.android.lib.webservices.utils.TokenDecryptor;

import kotlin.collections.CollectionsKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;

public final class ServerEnvironmentsParser implements ServerEnvironmentsSource {

    public final List<ServerConfig> environments;
    public final ServerConfig selectedServer;

    public ServerEnvironmentsParser(InputStream inputStream, kotlinx.serialization.json.Json json, DataModel dataModel,
            TokenDecryptor tokenDecryptor) {
        environments = parseEnvironments(inputStream, json, dataModel, tokenDecryptor);
        // Must run after environments is assigned, because getEnvironments reads that field; with
        // an empty list selectedServer ends up null.
        selectedServer = selectDefaultServer(getEnvironments());
    }

    @Override
    public List<ServerConfig> getEnvironments() {
        return environments;
    }

    /**
     * A null isDefault or allowSwitchEnvironment becomes false through Boolean.TRUE.equals; the
     * other fields are passed on as they are.
     */
    public final ServerConfig toEnvironment(ServersDto.ServerDto server) {
        return new ConfigServerEnvironment(
                server.getName(),
                server.getUrl(),
                server.getBannerId(),
                Boolean.TRUE.equals(server.isDefault()),
                server.getRetailerBannerId(),
                server.getRetailerBannerName(),
                server.getApiKey(),
                Boolean.TRUE.equals(server.getAllowSwitchEnvironment()));
    }

    /**
     * Picks the first environment marked as default, falling back to the first one.
     */
    public final ServerConfig selectDefaultServer(List<ServerConfig> environments) {
        // An empty list logs an error and returns null instead of throwing, so code reading
        // selectedServer has to handle null.
        if (environments.isEmpty()) {
            timber.log.Timber.Forest.e("No configured server environments!", new Object[0]);
            return null;
        }
        for (ServerConfig environment : environments) {
            if (environment.isDefault()) {
                return environment;
            }
        }
        // Reached only when no entry is marked default: for the list [A, B] with both flags false,
        // the result is A.
        return environments.get(0);
    }

    @SuppressWarnings("unchecked")
    public final List<ServerConfig> parseEnvironments(InputStream inputStream, kotlinx.serialization.json.Json json,
            DataModel dataModel, TokenDecryptor tokenDecryptor) {
        try {
            String text;
            // Try-with-resources closes the reader, and with it the given stream, even when
            // reading fails.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, Charsets.UTF_8), 8192)) {
                text = TextStreamsKt.readText(reader);
            }
            String decrypted = tokenDecryptor.decrypt(text, dataModel.getEncryptionKey());
            json.getSerializersModule();
            Iterable<ServersDto.ServerDto> servers = (Iterable<ServersDto.ServerDto>) ((ServersDto) json.decodeFromString(
                    (kotlinx.serialization.DeserializationStrategy) ServersDto.Companion.serializer(), decrypted)).getServers();
            // Presized to the server count when the Iterable is a Collection, otherwise to 10.
            ArrayList<ServerConfig> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(servers, 10));
            for (ServersDto.ServerDto server : servers) {
                result.add(toEnvironment(server));
            }
            return result;
        } catch (Exception e) {
            timber.log.Timber.Forest.e(e, "Failed to parse servers.json file");
            return CollectionsKt.emptyList();
        }
    }
}
