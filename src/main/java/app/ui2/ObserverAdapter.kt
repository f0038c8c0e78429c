package app.ui2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * An [Observer] adapter for [LifecycleObserverAttach].
 */
class ObserverAdapter(val callback: LifecycleObserverAttach) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Equal to any Observer that is a FunctionAdapter over the same callback; hashCode is the
     * callback's, to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode() = callback.hashCode()
}
