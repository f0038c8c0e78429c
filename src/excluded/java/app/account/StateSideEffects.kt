/*
 * Runs one of three side effects chosen by kind, casting target and arg to the types that branch
 * expects, so a mismatched pair throws ClassCastException. Kind 0 turns a RegisterResult into a
 * RegisterStep and queues it. Kind 1 calls r2.u1_2.a_2.l with arg, target, 0 and 0. Any other kind
 * selects a chat channel in a spinner by its index.
 */
package app.account

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.chat.ChatChannel
import app.chat.databinding.ChatBinding
import timber.log.Timber

class StateSideEffects(val kind: Int, val target: Any?) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val registerStepQueue = target as SnapshotStateList<RegisterStep>
                // Empty counts as Success and Error counts as Idle, so an Error result after
                // Success queues Idle.
                val step = when (arg as RegisterResult) {
                    RegisterResult.Loading -> RegisterStep.Loading
                    RegisterResult.Success -> RegisterStep.Success
                    RegisterResult.Empty -> RegisterStep.Success
                    is RegisterResult.Error -> RegisterStep.Idle
                    RegisterResult.Idle -> RegisterStep.Idle
                }
                // The step is added at most once, so a repeated Loading result leaves the queue
                // unchanged.
                if (!registerStepQueue.contains(step)) {
                    registerStepQueue.add(step)
                    Timber.d("[][] Added state to queue: " + step.javaClass.simpleName)
                }
            }
            1 -> {
                val placeable = target as r2.u1_2
                r2.u1_2.a_2.l(arg as r2.u1_2.a_2, placeable, 0, 0)
            }
            else -> {
                val binding = target as ChatBinding
                val channel = arg as ChatChannel
                Timber.d("[Chat] Selecting spinner channel index: $channel")
                binding.channelSpinner.setSelection(channel.index)
            }
        }
    }
}
