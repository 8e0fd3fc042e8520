/*
 * Loads the bundled configuration once, at construction. The whole stream is read into bytes,
 * decoded as UTF-8, parsed into ConfigurationsDto with the given Json, and flattened by
 * LocalConfigMapper into a name-to-value map that getConfigMap returns. Any read or parse failure
 * is logged with the elapsed time and rethrown, so the constructor itself fails. The stream is
 * closed in every case, and an error while closing is ignored.
 */
package com.renmero.mobile.android.feature.config.data.local;

import com.renmero.mobile.android.core.util.ElapsedTimer;

import java.io.InputStream;
import java.util.Map;

import kotlin.text.StringsKt;

public final class LocalConfigLoader {
   public final Map<String, String> configMap;

   public LocalConfigLoader(InputStream configInputStream, kotlinx.serialization.json.Json json) {
      configInputStream.getClass();
      json.getClass();
      this.configMap = this.parseConfig(configInputStream, json);
   }

   public final Map<String, String> getConfigMap() {
      return this.configMap;
   }

   public final Map parseConfig(InputStream configInputStream, kotlinx.serialization.json.Json json) {
      ElapsedTimer timer = new ElapsedTimer();

      try {
         ConfigurationsDto configurations = (ConfigurationsDto)json.decodeFromString((kotlinx.serialization.DeserializationStrategy)ConfigurationsDto.Companion.serializer(), StringsKt.decodeToString(kotlin.io.ByteStreamsKt.readBytes(configInputStream)));
         Map map = LocalConfigMapper.INSTANCE.toConfigMap(configurations);
         timber.log.Timber.Forest.i("Local Config loaded in: " + ElapsedTimer.format$default(timer, 0L, 1, (Object)null));
         return map;
      } catch (Exception e) {
         timber.log.Timber.Forest.e(e, "Fatal error: failed to parse configurations from configuration.json! (in: " + ElapsedTimer.format$default(timer, 0L, 1, (Object)null) + ")");
         // Rethrowing keeps a broken configuration from producing an empty or partial map.
         throw e;
      } finally {
         try {
            configInputStream.close();
         } catch (java.io.IOException ignored) {
         }
      }
   }
}
