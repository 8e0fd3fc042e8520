/*
 * Builds a scope from this scope's context plus context, with a new job parented to this scope's
 * job. The default SupervisorJob keeps one failing child from cancelling its siblings.
 */
package com.twilio.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.newCoroutineContext

fun CoroutineScope.newChildCoroutineScope(context: CoroutineContext = EmptyCoroutineContext, jobFactory: (Job) -> Job = ::SupervisorJob): CoroutineScope {
    val parentJob = coroutineContext.job
    return CoroutineScope(newCoroutineContext(context + jobFactory(parentJob)))
}
