/*
 * When invoked, runs an optional no-argument callback; a null callback does nothing.
 */
package com.quanevo.bfg.placeholder

internal class PutBooleanCallback(private val callback: (() -> Unit)?) {
    suspend operator fun invoke() { callback?.invoke() }
}
