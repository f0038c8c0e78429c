package app.ui2

import androidx.lifecycle.b0_2
import kotlin.jvm.internal.FunctionAdapter

/**
 * A [b0_2] adapter for [LifecycleObserverAttach].
 */
class ObserverAdapter(val callback: LifecycleObserverAttach) : b0_2<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    /**
     * Equal to any b0_2 that is a FunctionAdapter over the same callback; hashCode is the
     * callback's, to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is b0_2<*> && other is FunctionAdapter) {
            return callback == other.getFunctionDelegate()
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode() = callback.hashCode()
}
