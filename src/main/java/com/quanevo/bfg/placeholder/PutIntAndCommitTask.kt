/*
 * Writes one Int under a key and commits it while holding that key's mutex from the owner,
 * returning the commit result.
 */
package com.quanevo.bfg.placeholder

import kotlinx.coroutines.sync.withLock

internal class PutIntAndCommitTask(
    private val owner: AsyncPreferences,
    private val key: String,
    private val value: Int
) {
    suspend operator fun invoke(): Boolean {
        val mutex = owner.getMutexForKey(key)
        // Preferences are awaited before the per-key lock is taken
        val prefs = owner.awaitReady()
        mutex.withLock {
            return prefs.edit().putInt(key, value).commit()
        }
    }
}
