/*
 * Runs the given callback directly in the calling coroutine.
 */
package com.quanevo.bfg.placeholder

private suspend fun putIntAndCommitCallback(putIntSuspend: () -> Unit) {
    putIntSuspend()
}
