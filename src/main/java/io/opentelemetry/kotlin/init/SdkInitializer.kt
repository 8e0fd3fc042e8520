/*
 * Collects SDK setup through several DSL builders and turns them into the config objects that the
 * rest of the init code reads through the internal getters. Every builder that reports errors gets
 * the same errorLogger, which hands each event to whichever errorHandler is current. The resource
 * is computed once, on the first getResource call, and every later config reuses that cached
 * value. Resource setup therefore has to happen before any getter that needs the resource is
 * called.
 */
package io.opentelemetry.kotlin.init

import io.opentelemetry.kotlin.Telemetry
import io.opentelemetry.kotlin.error.ErrorHandler
import io.opentelemetry.kotlin.error.ErrorReporter
import io.opentelemetry.kotlin.error.NoopErrorHandler
import io.opentelemetry.kotlin.factory.DefaultFactory
import io.opentelemetry.kotlin.factory.DefaultFactoryProvider
import io.opentelemetry.kotlin.factory.Factory
import io.opentelemetry.kotlin.factory.FactoryProvider
import io.opentelemetry.kotlin.init.config.ExporterConfig
import io.opentelemetry.kotlin.init.config.ResourceConfig
import io.opentelemetry.kotlin.init.config.TracerConfig
import io.opentelemetry.kotlin.resource.Resource
import io.opentelemetry.kotlin.resource.ResourceFactory

public class SdkInitializer(
    sdkBuilder: Telemetry,
    private val factoryProvider: FactoryProvider = DefaultFactoryProvider(),
    private val initDsl: ConfigRegistry = ConfigRegistry(),
) : SdkConfigurable, NamedConfigurable {

    public var factoryOverride: (() -> Factory?)? = null

    @Volatile
    private var errorHandler: ErrorHandler = NoopErrorHandler

    // Forwards to whichever handler is current at the time of the error
    private val errorLogger = ErrorReporter { event ->
        errorHandler.handle(event)
    }

    /**
     * These builders take errorLogger rather than a fixed handler, so their errors follow the
     * handler that is current when the error happens.
     */
    private val tracerProviderBuilder = TracerProviderConfig(sdkBuilder, errorLogger)
    private val meterProviderBuilder = ExporterDsl(sdkBuilder, errorLogger)
    private val attributeProviderBuilder = ErrorAwareInitDsl(errorLogger)
    private val propagatorProviderBuilder = PropagatorDsl()
    private val processProviderBuilder = ProcessorDsl()
    /**
     * Also passed as the inherited limits to the exporter and tracer configs.
     */
    private val loggerProviderBuilder = LoggerDsl()
    private val resourceProviderBuilder = ResourceDsl()

    /**
     * Layers defaults, then the resource built from resourceProviderBuilder, then the registry's
     * resource. Once computed, later changes to those inputs are not reflected.
     */
    private val resourceLazy = lazy {
        ResourceDefaults.get()
            .merge(ResourceFactory.create(resourceProviderBuilder.build(), factoryProvider, errorLogger))
            .merge(initDsl.resource())
    }

    override fun configureTracing(configurer: (TracerProviderDsl) -> Unit) {
        configurer.invoke(tracerProviderBuilder)
    }

    override fun configureMetrics(configurer: (ExporterDsl) -> Unit) {
        configurer.invoke(meterProviderBuilder)
    }

    override fun configurePropagators(configurer: (PropagatorDsl) -> Unit) {
        configurer.invoke(propagatorProviderBuilder)
    }

    override fun configureNamed(name: String, configurer: (Configurable) -> Unit) {
        this.initDsl.configureNamed(name, configurer)
    }

    /**
     * Builds a new ExporterConfig on each call but reuses the cached resource.
     */
    internal fun getExporterConfig(): ExporterConfig = meterProviderBuilder.buildConfig(getResource(), loggerProviderBuilder)

    internal fun getResourceConfig(): ResourceConfig = attributeProviderBuilder.buildConfig(getResource())

    internal fun getTracerConfig(): TracerConfig = tracerProviderBuilder.buildConfig(getResource(), loggerProviderBuilder)

    internal fun getResource(): Resource = resourceLazy.value
    internal fun getPropagators(): PropagatorDsl = propagatorProviderBuilder
    internal fun getProcessors(): ProcessorDsl = processProviderBuilder
    internal fun getErrorLogger(): ErrorReporter = errorLogger

    @Suppress("UNCHECKED_CAST")
    internal fun getFactory(): Factory {
        // Falls back to DefaultFactory when no override is set or when the override returns null.
        return factoryOverride?.let { it.invoke() } ?: DefaultFactory()
    }
}
