/*
 * Hands a key and its untyped value to the given suspending writer.
 */
package com.quanevo.bfg.placeholder

private suspend fun putValueJob(
    putValueSuspend: suspend (String, Any?) -> Unit,
    key: String,
    value: Any?
) {
    putValueSuspend(key, value)
}
