/*
 * Waits for a list of jobs to finish, then runs a callback with a results map on a given
 * dispatcher.
 */
package com.quanevo.bfg.placeholder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

internal class GetValuesCollector(
    private val jobs: List<Job>,
    private val dispatcher: CoroutineDispatcher,
    private val callback: (Map<String, Any?>) -> Unit,
    private val results: Map<String, Any?>
) {
    suspend operator fun invoke() {
        // Joining first means the callback reads the map only after every job has ended.
        jobs.joinAll()
        withContext(dispatcher) { callback(results) }
    }
}
