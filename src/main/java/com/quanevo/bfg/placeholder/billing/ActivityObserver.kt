package com.quanevo.bfg.placeholder.billing

/**
 * Receives the activity's lifecycle calls that its owner forwards; each does nothing unless
 * overridden.
 */
open class ActivityObserver {
    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}
}
