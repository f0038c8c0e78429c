package livedata

/** Whether a value set while no one observes waits for the first observer. */
enum class DispatchMode { Normal, PreferFirstObserver }
