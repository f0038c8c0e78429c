/*
 * Sealed set of update-check outcomes, each carrying an optional crisis message; UpdateAvailable
 * instead carries only a size in megabytes.
 */
package ui.update

import app.crisis.CrisisViewModel

sealed class UpdateState(val state: CrisisViewModel.CrisisMessage?) {
    class Checking(state: CrisisViewModel.CrisisMessage?) : UpdateState(state)
    data class UpdateAvailable(val updateSizeInMb: Int) : UpdateState(null)

    class None(state: CrisisViewModel.CrisisMessage?) : UpdateState(state) {

        companion object {
            @JvmField
            val NONE = None(null)
        }

        /**
         * Any None equals any other whatever its message, so None(msg) != NONE is false; the
         * constant hash keeps hashCode consistent with this equality.
         */
        override fun equals(other: Any?): Boolean {
            return other is None
        }

        override fun hashCode(): Int {
            return -1057033311
        }

        override fun toString(): String {
            return "None"
        }
    }

    class Failed(state: CrisisViewModel.CrisisMessage?): UpdateState(state)
}
