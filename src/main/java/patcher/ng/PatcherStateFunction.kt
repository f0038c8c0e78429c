/*
 * Stores the last PatcherState passed to invoke and returns that same state unchanged.
 */
package patcher.ng

import app.patch.PatchJobStatus

class PatcherStateFunction
  (
 
) {
    private var collector:PatcherState? = null
    public final suspend fun invoke(state:PatcherState, taskStatuses:List<PatchJobStatus>):PatcherState {

        collector = state;
        return  state
    }
}
