package localserver

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorExceptionFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.RestErrorMapper
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import com.renmero.mobile.android.webservices.rest.RestModule
import com.renmero.mobile.android.webservices.rest.RetrofitFactory
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient

/**
 * The app's own Retrofit (RestModule.createRetrofit with the kotlinx converter and the error, Result and RxJava 2 call adapters)
 * pointed at [server] through the app's server setting: the "Custom machine" environment with its URL set to the
 * stand-in's base URL, the preferences held in a map; [handlers] are the @HandleErrorWith factories by class, as the app registers them.
 */
fun standInRetrofit(server: LocalServer, handlers: Map<Class<*>, ErrorExceptionFactory> = emptyMap()): retrofit2.Retrofit {
    val values = mutableMapOf<String, Any?>()
    val prefs = Proxy.newProxyInstance(AppPreferences::class.java.classLoader, arrayOf(AppPreferences::class.java)) { proxy, m, args ->
        when {
            m.name == "hashCode" -> System.identityHashCode(proxy)
            m.name == "equals" -> proxy === args[0]
            m.name.startsWith("set") -> { values[m.name.removePrefix("set").removeSuffix("Value")] = args[0]; null }
            m.name.startsWith("get") -> values[m.name.removePrefix("get")]
            m.returnType == Boolean::class.javaPrimitiveType -> false
            else -> null
        }
    } as AppPreferences
    val buildInfo = Proxy.newProxyInstance(AppBuildInfo::class.java.classLoader, arrayOf(AppBuildInfo::class.java)) { _, m, _ ->
        if (m.returnType == Boolean::class.javaPrimitiveType) false else null
    } as AppBuildInfo
    val selector = RestModule.INSTANCE.createServer(prefs, object : ServerEnvironmentsSource {
        override fun getEnvironments(): List<ServerConfig> = emptyList()
    })
    val custom = selector.servers.first { it.name == "Custom machine" }
    selector.setCurrentServer(custom)
    custom.setName(server.baseUrl)
    val json = RetrofitFactory.INSTANCE.provideJson()
    return RestModule.INSTANCE.createRetrofit(
        RestModule.INSTANCE.serverUrl(selector), OkHttpClient(),
        ErrorHandlingCallAdapterFactory(RestErrorMapper(KotlinxResponseConverterFactory(json), handlers)),
        ResultCallAdapterFactory(), buildInfo, json,
    )
}
