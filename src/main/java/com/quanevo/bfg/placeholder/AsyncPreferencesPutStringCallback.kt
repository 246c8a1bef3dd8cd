/*
 * Invokes the optional callback, and does nothing when it is null.
 */
package com.quanevo.bfg.placeholder

private suspend fun putStringCallback(updateCallback: (() -> Unit)?) {
    updateCallback?.invoke()
}
