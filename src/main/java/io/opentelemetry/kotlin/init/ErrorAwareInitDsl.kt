/*
 * Holds an error handler and a registry of named configurers, and builds a ResourceConfig that
 * carries that handler and a resource made from the given one merged with the registry's resource.
 */
package io.opentelemetry.kotlin.init

import io.opentelemetry.kotlin.error.ErrorHandler
import io.opentelemetry.kotlin.init.config.ResourceConfig
import io.opentelemetry.kotlin.resource.Resource

class ErrorAwareInitDsl(
    private val errorHandler: ErrorHandler,
    private val initDsl: ConfigRegistry = ConfigRegistry(),
) : NamedConfigurable {

    override fun configureNamed(name: String, configurer: (Configurable) -> Unit) {
        this.initDsl.configureNamed(name, configurer)
    }

    /**
     * The registry's resource is read on each call, so named configurers added before a call are
     * included.
     */
    internal fun buildConfig(resource: Resource): ResourceConfig {
        return ResourceConfig(
            resource = resource.merge(initDsl.resource()),
            errorHandler = errorHandler
        )
    }
}
