package com.quanevo.bfg.placeholder

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.quanevo.bfg.placeholder.billing.ActivityObserver
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A class for asynchronous access to SharedPreferences.
 * @param context Context for accessing SharedPreferences
 * @param prefsName Preference name. null is default preference.
 * @param prefsMode Preference mode
 */
class AsyncPreferences(context: Context, private val prefsName: String? = null, private val prefsMode: Int = Context.MODE_PRIVATE) : ActivityObserver() {

    /**
     * SupervisorJob keeps one failing child from cancelling the others or the scope. Only
     * onDestroy cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Completed once by the loader in init. Every get and put suspends on it, so calls made before
     * loading finishes wait instead of failing.
     */
    private val initDeferred: CompletableDeferred<SharedPreferences> = CompletableDeferred()
    override fun onDestroy() {
        super.onDestroy()
        // Pending calls end here and their callbacks never run. Calls made afterwards launch into
        // a cancelled scope, so their blocks do not run.
        scope.cancel()
        // Drops the per-key locks. A later getMutexForKey creates fresh ones.
        mutexMap.clear()
    }

    private val mutexMap = ConcurrentHashMap<String, Mutex>()

    init {
        // Loading runs on IO because getSharedPreferences reads the file from disk on first access
        // for a name.
        scope.launch {
            Log.d(TAG, "getSharedPreference start: $prefsName $prefsMode")
            val sharedPreferences = when (prefsName) {
                // With a null name, an Activity gets its own per-activity file through
                // getPreferences. Any other context shares the "default_preferences" file, so the
                // two do not see each other's values.
                null -> when (context) {
                    // NOTE: This case is to get default preferences
                    is Activity -> context.getPreferences(prefsMode)
                    else -> context.getSharedPreferences("default_preferences", prefsMode)
                }
                else -> context.getSharedPreferences(prefsName, prefsMode)
            }
            initDeferred.complete(sharedPreferences)
            Log.d(TAG,"getSharedPreference finished: $prefsName $prefsMode")
        }
    }

    /**
     * Waits for initialization to complete.
     * Waits until SharedPreferences are initialised.
     */
    internal suspend fun awaitReady(): SharedPreferences = initDeferred.await()

    /**
     * Returns a Mutex for the specified key. Creates a new one if it does not exist.
     * @param key Key name
     * @return The Mutex for the key
     */
    internal fun getMutexForKey(key: String): Mutex {
        // The lambda may run more than once under contention, but only one Mutex is stored per key
        // and all callers get that one. Locks serialize access to the same key within this
        // instance only.
        return mutexMap.getOrPut(key) { Mutex() }
    }

    /**
     * Obtains the context based on the callback invocation flag.
     * @param callbackOnMain Flag to specify if the callback should be executed on the main thread.
     * @return Dispatchers.Main if callbackOnMain is true, Dispatchers.IO if false.
     */
    private fun dispatcher(callbackOnMain: Boolean): CoroutineDispatcher {
        return if (callbackOnMain) {
            Dispatchers.Main
        } else {
            Dispatchers.IO
        }
    }

    /**
     * Launches [block] in [scope], logging any exception instead of propagating it.
     *
     * @param block The code block to execute
     * @return Job object for tracking coroutine progress
     */
	private fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e(TAG, "safeLaunch failed", e)
        }
    }

    /**
     * Retrieves an Integer value from SharedPreferences, suspending until they are ready.
     *
     * @param key Key of the preference to retrieve
     * @param defaultValue Default value to return if the key does not exist
     * @return The stored value, or defaultValue if the key does not exist
     */
    suspend fun getIntSuspend(key: String, defaultValue: Int): Int {
        Log.d(TAG,"getInt start ($prefsName $prefsMode): $key")
        return awaitReady().let { preferences ->
            val mutex = getMutexForKey(key)
            mutex.withLock {
                preferences.getInt(key, defaultValue)
            }
        }.apply {
            Log.d(TAG,"getInt finished ($prefsName $prefsMode): $key $this")
        }
    }

    /**
     * Asynchronously retrieves an Integer value and passes it to [callback]
     * on the main (callbackOnMain = true) or IO thread.
     */
    fun getInt(key: String, defaultValue: Int = 0, callbackOnMain: Boolean = true, callback: (Int) -> Unit): Job = safeLaunch {
        val value = getIntSuspend(key, defaultValue)
        // The value is read on IO first. Only the callback switches to Main or stays on IO.
        withContext(dispatcher(callbackOnMain)) {
            callback(value)
        }
    }
    fun getInt(key: String, callback: (Int) -> Unit): Job = getInt(key, callbackOnMain = true, callback = callback)
    fun getInt(key: String, defaultValue: Int, callback: (Int) -> Unit): Job = getInt(key, defaultValue, true, callback)

    /**
     * Saves an Integer value to SharedPreferences, suspending until they are ready.
     *
     * @param key Key of the value to save
     * @param value Value to be saved
     */
    suspend fun putIntSuspend(key: String, value: Int) {
        Log.d(TAG,"putInt start ($prefsName $prefsMode): $key $value")
        awaitReady().let { preferences ->
            val mutex = getMutexForKey(key)
            mutex.withLock {
                // apply() updates memory at once and writes to disk later. The lock covers only
                // the in-memory edit, so the callback may run before the value is on disk.
                preferences.edit().putInt(key, value).apply()
            }
        }
        Log.d(TAG,"putInt finished ($prefsName $prefsMode): $key $value")
    }

    /**
     * Asynchronously saves an Integer value, then calls [callback]
     * on the main (callbackOnMain = true) or IO thread.
     */
    fun putInt(key: String, value: Int, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null): Job = safeLaunch {
        putIntSuspend(key, value)
        withContext(dispatcher(callbackOnMain)) {
            // Runs after putIntSuspend returns, that is, after the in-memory update, even when
            // callback is null.
            callback?.invoke()
        }
    }
    fun putInt(key: String, value: Int) = putInt(key, value, true)
    fun putInt(key: String, value: Int, callbackOnMain: Boolean) = putInt(key, value, callbackOnMain, null)

    /**
     * Saves an Integer value to SharedPreferences asynchronously and reflects it on disk synchronously.
     * Callback is called on the main or IO thread based on the callbackOnMain flag.
     *
     * @param key Key of the value to save
     * @param value Value to be saved
     * @param callbackOnMain Flag to execute the callback on main thread (true) or IO thread (false)
     * @param callback Function to be called after saving
     * @return Unit No return value
     */
    fun putIntAndCommit(key: String, value: Int, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null) {
        Log.d(TAG,"putInt start ($prefsName $prefsMode) : $key $value")
        // Resolved before launching, so the callback dispatcher is fixed at call time.
        val dispatcher = dispatcher(callbackOnMain)
        safeLaunch {
            // NonCancellable keeps the wait, the locked commit and the result check running even
            // if onDestroy cancels the scope meanwhile. Cancellation is seen again at the
            // withContext below, so a cancelled call skips its callback.
            withContext(NonCancellable) {
                awaitReady().let { preferences ->
                    val mutex = getMutexForKey(key)
                    val result = mutex.withLock {
                        // commit() blocks until the file is written, so the callback runs only
                        // after the value is on disk. The put*Suspend methods use apply(), which
                        // does not wait.
                        preferences.edit().putInt(key, value).commit()
                    }
                    // commit() returns false when the disk write fails. The exception is caught
                    // and logged by safeLaunch, so the finish log and the callback are then
                    // skipped.
                    if (!result) {
                        throw IllegalStateException("Failed to commit putInt operation for key: $key")
                    }
                }
            }
            Log.d(TAG,"putInt finished ($prefsName $prefsMode) : $key $value")
            callback?.let {
                withContext(dispatcher) {
                    it()
                }
            }
        }
    }
    fun putIntAndCommit(key: String, value: Int) = putIntAndCommit(key, value, true)
    fun putIntAndCommit(key: String, value: Int, callbackOnMain: Boolean) = putIntAndCommit(key, value, callbackOnMain, null)

    /**
     * Retrieves a Boolean value from SharedPreferences, suspending until they are ready.
     *
     * @param key Key of the preference to retrieve
     * @param defaultValue Default value to return if the key does not exist
     * @return The stored value, or defaultValue if the key does not exist
     */
    suspend fun getBooleanSuspend(key: String, defaultValue: Boolean): Boolean {
        Log.d(TAG,"getBoolean start ($prefsName $prefsMode): $key")
        return awaitReady().let { preferences ->
            val mutex = getMutexForKey(key)
            mutex.withLock {
                preferences.getBoolean(key, defaultValue)
            }
        }.apply {
            Log.d(TAG,"getBoolean finished ($prefsName $prefsMode): $key $this")
        }
    }

    /**
     * Asynchronously retrieves a Boolean value and passes it to [callback]
     * on the main (callbackOnMain = true) or IO thread.
     */
    fun getBoolean(key: String, defaultValue: Boolean = false, callbackOnMain: Boolean = true, callback: (Boolean) -> Unit): Job = safeLaunch {
        val value = getBooleanSuspend(key, defaultValue)
        withContext(dispatcher(callbackOnMain)) {
            callback(value)
        }
    }
    fun getBoolean(key: String, callback: (Boolean) -> Unit): Job = getBoolean(key, callbackOnMain = true, callback = callback)
    fun getBoolean(key: String, defaultValue: Boolean, callback: (Boolean) -> Unit) = getBoolean(key, defaultValue, true, callback)

    /**
     * Saves a Boolean value to SharedPreferences, suspending until they are ready.
     *
     * @param key Key of the value to save
     * @param value Value to be saved
     */
    suspend fun putBooleanSuspend(key: String, value: Boolean) {
        Log.d(TAG,"putBoolean start ($prefsName $prefsMode): $key $value")
        awaitReady().let { preferences ->
            val mutex = getMutexForKey(key)
            mutex.withLock {
                preferences.edit().putBoolean(key, value).apply()
            }
        }
        Log.d(TAG,"putBoolean finished ($prefsName $prefsMode): $key $value")
    }

    /**
     * Asynchronously saves a Boolean value, then calls [callback]
     * on the main (callbackOnMain = true) or IO thread.
     */
    fun putBoolean(key: String, value: Boolean, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null): Job = safeLaunch {
        putBooleanSuspend(key, value)
        withContext(dispatcher(callbackOnMain)) {
            callback?.invoke()
        }
    }
    fun putBoolean(key: String, value: Boolean) = putBoolean(key, value, true)
    fun putBoolean(key: String, value: Boolean, callbackOnMain: Boolean) = putBoolean(key, value, callbackOnMain, null)

    /**
     * Retrieves a String value from SharedPreferences, suspending until they are ready.
     *
     * @param key Key of the preference to retrieve
     * @param defaultValue Default value to return if the key does not exist
     * @return The stored value, or defaultValue if the key does not exist
     */
    suspend fun getStringSuspend(key: String, defaultValue: String?): String? {
        Log.d(TAG,"getString start ($prefsName $prefsMode): $key")
        return awaitReady().let { preferences ->
            val mutex = getMutexForKey(key)
            mutex.withLock {
                preferences.getString(key, defaultValue)
            }
        }.apply {
            Log.d(TAG,"getStringSuspend finished ($prefsName $prefsMode): $key $this")
        }
    }

    /**
     * Asynchronously retrieves a String value and passes it to [callback]
     * on the main (callbackOnMain = true) or IO thread.
     */
    fun getString(key: String, defaultValue: String? = null, callbackOnMain: Boolean = true, callback: (String?) -> Unit): Job = safeLaunch {
        val value = getStringSuspend(key, defaultValue)
        withContext(dispatcher(callbackOnMain)) {
            callback(value)
        }
    }
    fun getString(key: String, callback: (String?) -> Unit): Job = getString(key, callbackOnMain = true, callback = callback)
    fun getString(key: String, defaultValue: String?, callback: (String?) -> Unit) = getString(key, defaultValue, true, callback)

    /**
     * Saves a String value to SharedPreferences, suspending until they are ready.
     *
     * @param key Key of the value to save
     * @param value Value to be saved
     */
    suspend fun putStringSuspend(key: String, value: String?) {
        Log.d(TAG,"putString start ($prefsName $prefsMode): $key $value")
        awaitReady().let { preferences ->
            val mutex = getMutexForKey(key)
            mutex.withLock {
                preferences.edit().putString(key, value).apply()
            }
        }
        Log.d(TAG,"putString finished ($prefsName $prefsMode): $key $value")
    }

    /**
     * Asynchronously saves a String value, then calls [callback]
     * on the main (callbackOnMain = true) or IO thread.
     */
    fun putString(key: String, value: String?, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null): Job = safeLaunch {
        putStringSuspend(key, value)
        withContext(dispatcher(callbackOnMain)) {
            callback?.invoke()
        }
    }
    fun putString(key: String, value: String?) = putString(key, value, callbackOnMain = true, callback = null)
    fun putString(key: String, value: String?, callbackOnMain: Boolean) = putString(key, value, callbackOnMain, null)

    /**
     * Common function to retrieve multiple values asynchronously.
     * Callback is called on the main or IO thread based on the callbackOnMain flag.
     *
     * @param keys List of keys to retrieve
     * @param defaultValue Default value type to be applied when keys do not exist
     * @param getValueSuspend Suspending function to retrieve values for each key
     * @param callbackOnMain Flag to execute the callback on the main thread (true) or IO thread (false)
     * @param callback Function to receive the values retrieved from SharedPreferences by keys
     */
    private fun <T> getValues(keys: List<String>, defaultValue: T, getValueSuspend: suspend (String, T) -> T, callbackOnMain: Boolean = true, callback: (Map<String, T>) -> Unit) {
        val context = dispatcher(callbackOnMain)
        val results = mutableMapOf<String, T>()
        // Each key is read in its own coroutine, so keys are fetched in parallel and each result
        // is added under the map's lock. Duplicate keys produce one map entry.
        keys.map { key ->
            safeLaunch {
                val value = getValueSuspend(key, defaultValue)
                synchronized(results) { results[key] = value }
            }
        }.also {
            // Waits for every read before the single callback. A failed read is logged by
            // safeLaunch and its key is left out of the map. An empty key list still calls back
            // with an empty map.
            safeLaunch {
                it.forEach { it.join() }
                withContext(context) {
                    callback(results)
                }
            }
        }
    }

    fun getIntValues(keys: List<String>, defaultValue: Int = 0, callbackOnMain: Boolean = true, callback: (Map<String, Int>) -> Unit) {
        getValues(keys, defaultValue, ::getIntSuspend, callbackOnMain, callback)
    }

    fun getBooleanValues(keys: List<String>, defaultValue: Boolean = false, callbackOnMain: Boolean = true, callback: (Map<String, Boolean>) -> Unit) {
        getValues(keys, defaultValue, ::getBooleanSuspend, callbackOnMain, callback)
    }
    fun getBooleanValues(keys: List<String>, defaultValue: Boolean, callback: (Map<String, Boolean>) -> Unit) = getBooleanValues(keys, defaultValue, true, callback)
    fun getBooleanValues(keys: List<String>, callback: (Map<String, Boolean>) -> Unit) = getBooleanValues(keys, callbackOnMain = true, callback = callback)

    /**
     * The default applies only to missing keys. A key stored as null still comes back as the
     * stored value.
     */
    fun getStringValues(keys: List<String>, defaultValue: String = "", callbackOnMain: Boolean = true, callback: (Map<String, String?>) -> Unit) {
        getValues(keys, defaultValue, ::getStringSuspend, callbackOnMain, callback)
    }
    fun getStringValues(keys: List<String>, defaultValue: String, callback: (Map<String, String?>) -> Unit) = getStringValues(keys, defaultValue, true, callback)
    fun getStringValues(keys: List<String>, callback: (Map<String, String?>) -> Unit) = getStringValues(keys, callbackOnMain = true, callback = callback)

    /**
     * Common function to save multiple values asynchronously.
     * Callback is called on either the main or IO thread based on the callbackOnMain flag.
     *
     * @param map Map of keys and values to save to SharedPreferences
     * @param putValueSuspend Suspending function to save each key and value pair to SharedPreferences
     * @param callbackOnMain Flag to execute the callback on the main thread (true) or IO thread (false)
     * @param callback Function to be called after saving
     */
    private fun <T> putValues(map: Map<String, T>, putValueSuspend: suspend (String, T) -> Unit, callbackOnMain: Boolean, callback: (() -> Unit)?) {
        val context = dispatcher(callbackOnMain)
        // Each pair is written in its own coroutine, so the order of writes across keys is not
        // fixed.
        map.map { (key, value) ->
            safeLaunch {
                putValueSuspend(key, value)
            }
        }.also { jobs ->
            safeLaunch {
                jobs.forEach { it.join() }
                withContext(context) {
                    callback?.invoke()
                }
            }
        }
    }

    fun putIntValues(map: Map<String, Int>, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null) {
        putValues(map, ::putIntSuspend, callbackOnMain, callback)
    }
    fun putIntValues(map: Map<String, Int>) = putIntValues(map, callbackOnMain = true, callback = null)
    fun putIntValues(map: Map<String, Int>, callbackOnMain: Boolean) = putIntValues(map, callbackOnMain, null)

    fun putBooleanValues(map: Map<String, Boolean>, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null) {
        putValues(map, ::putBooleanSuspend, callbackOnMain, callback)
    }
    fun putBooleanValues(map: Map<String, Boolean>) = putBooleanValues(map, callbackOnMain = true, callback = null)
    fun putBooleanValues(map: Map<String, Boolean>, callbackOnMain: Boolean) = putBooleanValues(map, callbackOnMain, null)

    fun putStringValues(map: Map<String, String>, callbackOnMain: Boolean = true, callback: (() -> Unit)? = null) {
        putValues(map, ::putStringSuspend, callbackOnMain, callback)
    }
    fun putStringValues(map: Map<String, String>) = putStringValues(map, callbackOnMain = true, callback = null)
    fun putStringValues(map: Map<String, String>, callbackOnMain: Boolean) = putStringValues(map, callbackOnMain, null)

    companion object {
        private const val TAG = "AsyncPreferences"
    }
}
