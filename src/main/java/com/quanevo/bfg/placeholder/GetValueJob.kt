/*
 * Reads one key through a suspend getter and writes the result, null included, into a
 * caller-supplied results map under that key.
 */
package com.quanevo.bfg.placeholder

internal class GetValueJob(
    private val getValueSuspend: suspend (String, Any?) -> Any?,
    private val key: String,
    private val defaultValue: Any?,
    private val results: MutableMap<String, Any?>
) {
    suspend operator fun invoke() {
        results[key] = getValueSuspend(key, defaultValue)
    }
}
