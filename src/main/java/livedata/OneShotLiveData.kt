/*
 * Wraps each observer so that a value set through setValue reaches it at most once. setValue flags
 * every registered wrapper, and a wrapper forwards a change only while flagged, clearing the flag
 * first. LiveData's later re-delivery of the same value is therefore dropped.
 */
package livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.collection.ArraySet
import androidx.lifecycle.MutableLiveData

class OneShotLiveData<T> : MutableLiveData<T>() {

    val mode = DispatchMode.Normal

    val observers = ArraySet<ObserverWrapper<in T>>()
    var pending = false

    class ObserverWrapper<T>(val observer: Observer<T>) : Observer<T> {

        var pending = false

        override fun onChanged(t: T) {
            // The flag is cleared before forwarding, so a second dispatch of the same value is
            // ignored.
            if (pending)  {
                pending = false
                observer.onChanged(t)
            }
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        val x = observers.firstOrNull {
            it.observer === observer
        }

        // The same observer instance registered again is ignored, even under another owner.
        if (x != null)  return

        val observerWrapper = ObserverWrapper(observer)
        // A new wrapper starts unflagged, so it gets no current value until the next setValue
        // unless the outer pending flag is set.
        if (pending) {
            pending = false
            observerWrapper.pending = true
        }
        observers.add(observerWrapper)
        super.observe(owner, observerWrapper)
    }

    override fun observeForever(observer: Observer<in T>) {

        val x = observers.firstOrNull {
            it.observer === observer
        }

        if (x != null)  return

        val observerWrapper = ObserverWrapper(observer)
        observers.add(observerWrapper)
        super.observeForever(observerWrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {

        // A registered wrapper passed in directly is removed at once. Otherwise the first wrapper
        // whose observer equals the argument is removed.
        if (observer is ObserverWrapper<*> && observers.remove(observer)) {
            super.removeObserver(observer)
            return
        }

        val iterator = observers.iterator()
        while (iterator.hasNext()) {
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                iterator.remove()
                super.removeObserver(wrapper)
                break
            }
        }
    }

   public override fun setValue(value: T) {

      if (mode == DispatchMode.PreferFirstObserver && observers.isEmpty())
         pending = true
      for (ow in observers)
         ow.pending = true
      super.setValue(value)
    }
}
