/*
 * Collects tracer settings (one span exporter, an attribute-limits lambda, a sampler factory and a
 * fixed tracing resolver) and turns them into a TracerConfig. The setters only store values or
 * lambdas. The limits lambda runs inside buildLimits, which buildConfig calls. The sampler is not
 * built at config time; TracerConfig gets a reference to createSampler and builds one sampler per
 * SamplerContext it passes in. Any export and setLimits calls must come before buildConfig to be
 * included.
 */
package io.opentelemetry.kotlin.init

import io.opentelemetry.kotlin.CallContext
import io.opentelemetry.kotlin.Telemetry
import io.opentelemetry.kotlin.error.ErrorEvent
import io.opentelemetry.kotlin.error.ErrorHandler
import io.opentelemetry.kotlin.error.ErrorLog
import io.opentelemetry.kotlin.error.ErrorSeverity
import io.opentelemetry.kotlin.factory.SamplerContext
import io.opentelemetry.kotlin.init.config.LimitsConfig
import io.opentelemetry.kotlin.init.config.TracerConfig
import io.opentelemetry.kotlin.resource.Resource
import io.opentelemetry.kotlin.tracing.TracingConfig
import io.opentelemetry.kotlin.tracing.TracingResolver
import io.opentelemetry.kotlin.tracing.export.SpanExporter
import io.opentelemetry.kotlin.tracing.sampling.Sampler
import io.opentelemetry.kotlin.tracing.sampling.SamplerFactories

public class TracerProviderConfig(
    private val sdkBuilder: Telemetry,
    private val errorHandler: ErrorHandler,
    private val initDsl: ConfigRegistry = ConfigRegistry(),
) : TracerProviderDsl, NamedConfigurable {

    /**
     * Stays null until the first export call. Later calls never replace it.
     */
    private var exporter: SpanExporter? = null
    /**
     * The empty default leaves every limit unset, so buildLimits falls back to inherited or
     * default values.
     */
    private var limitsConfigurer: AttributeLimitsDsl.() -> Unit = {}
    /**
     * The default samples according to the parent span and falls back to always-on.
     */
    private var samplerFactory: SamplerDsl.() -> Sampler = { SamplerFactories.parentBased(this, SamplerFactories.alwaysOn(this)) }
    private val tracingConfig = TracingConfig(enabledTraces = true)
    /**
     * Ignores the call context and always returns the same config with traces enabled.
     */
    private var tracingResolver: TracingResolver = TracingResolver { _: CallContext ->
        tracingConfig
    }

    override fun export(exporterFactory: ExporterContext.() -> SpanExporter) {
        // On a repeat call, export logs a warning, keeps the first exporter and does not invoke
        // the new factory.
        if (exporter != null) {
            ErrorLog.log(
                errorHandler = errorHandler,
                event = ErrorEvent.Simple(
                    category = "TracerProviderConfigDsl.export",
                    message = "export() should only be called once.",
                    errorStatus = ErrorSeverity.WARNING
                )
            )
            return
        }

        exporter = exporterFactory(
            ExporterContext(
                sdkBuilder = sdkBuilder,
                errorHandler = errorHandler
            )
        )
    }

    override fun setLimits(initializer: AttributeLimitsDsl.() -> Unit) {
        // Replaces any earlier initializer. The initializer does not run until buildLimits.
        limitsConfigurer = initializer
    }

    override fun configureNamed(name: String, configurer: (Configurable) -> Unit) {
        this.initDsl.configureNamed(name, configurer)
    }

    /**
     * Each limit takes the lambda's value first. Only the attribute count and value length then
     * consult the inherited limits, and every limit finally falls back to a default. Example: with
     * no lambda value and an inherited maxAttributes of 64, the result is 64; with null inherited
     * limits it is 128. maxEvents stays 128 unless the lambda sets it.
     */
    internal fun buildLimits(inherited: InheritedLimits?): LimitsConfig {
        // A new instance on each call keeps values from an earlier build from carrying over.
        val attr = AttributeLimitsDslImpl().apply {
            limitsConfigurer()
        }

        return LimitsConfig(
            maxAttributes = attr.maxAttributes() ?: inherited?.maxAttributes() ?: 128,
            maxAttributeValueLength = attr.maxAttributeLength() ?: inherited?.maxAttributeLength() ?: Int.MAX_VALUE,
            maxEvents = attr.maxEvents() ?: 128,
            maxLinks = attr.maxLinks() ?: 128,
            maxAttributesPerEvent = attr.maxEventAttributes() ?: 128,
            maxAttributesPerLink = attr.maxLinkAttributes() ?: 128
        )
    }

    /**
     * The exporter is captured as it is at this call. The resource merges in this builder's own
     * registry resource on top of the one passed in.
     */
    internal fun buildConfig(resource: Resource, limits: InheritedLimits?): TracerConfig {
        return TracerConfig(
            spanLimits = buildLimits(limits),
            resource = resource.merge(initDsl.resource()),
            errorHandler = errorHandler,
            exporter = exporter,
            samplerFactory = ::createSampler,
            tracingResolver = tracingResolver
        )
    }

    private fun createSampler(samplerContext: SamplerContext): Sampler {
        // SamplerHolder adapts the context so it can serve as the SamplerDsl receiver for
        // samplerFactory.
        return samplerFactory.invoke(SamplerHolder(samplerContext))
    }

    private class SamplerHolder(private val samplerContext: SamplerContext) : SamplerDsl
}
