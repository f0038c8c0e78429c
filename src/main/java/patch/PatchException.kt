/*
 * IOException with a fixed message that records the patch file, the target file and the patch
 * result.
 */
package patch

import app.patch.PatchResult2
import java.io.IOException

class PatchException(
    val patchFile: String,
    val fileToPatch: String,
    val patchResult: PatchResult2,
) :
    IOException("File failed to patch", null)
