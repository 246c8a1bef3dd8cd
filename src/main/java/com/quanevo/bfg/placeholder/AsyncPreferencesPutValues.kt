/*
 * Waits for every given job to finish, then runs the optional commit callback on the supplied
 * dispatcher, so the commit always follows all writes.
 */
package com.quanevo.bfg.placeholder

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext

private suspend fun putValues(
    jobsToJoin: List<Job>,
    dispatcher: CoroutineDispatcher,
    commitCallback: (() -> Unit)?
) {
    jobsToJoin.joinAll()
    withContext(dispatcher) {
        commitCallback?.invoke()
    }
}
