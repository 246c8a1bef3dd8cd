/*
 * Runs the block in the caller's scope; a cancellation is logged at debug level and not rethrown,
 * while any other exception propagates.
 */
package com.quanevo.bfg.placeholder

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

private suspend fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit) {
    try {
        block()
    } catch (e: CancellationException) {
        Log.d("AsyncPreferences", "Coroutine cancelled", e)
    }
}
