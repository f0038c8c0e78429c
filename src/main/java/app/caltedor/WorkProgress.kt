/*
 * Pairs a Data progress value with the id of its work spec.
 */
package app.caltedor

import androidx.work.Data

class WorkProgress(
    val progress: Data,
    val workSpecId: String,
)
