/*
 * Enumerates the states of an update flow, covering checks and failures, download, verify, retry
 * and install progress, corrupt files, and ready-to-play. Progress states carry raw counts, and
 * three of them derive a percentage capped at 100.
 */
package app.download

sealed class UpdateState {
  data object Default : UpdateState()

  data object CheckingForUpdate : UpdateState()

  /**
   * Plain classes such as this one compare by identity, unlike the data objects here, so two
   * instances with equal fields are not equal.
   */
  class UpdateFailed(
    val text: String,
    val retryable: Boolean = false,
  ) : UpdateState()

  data class CheckingForUpdateFailed(
    val connectivityIssue: Boolean = false,
  ) : UpdateState()

  class DownloadingUpdate(
    val downloaded: Long,
    val total: Long,
    val tag: String,
  ) : UpdateState() {
    /**
     * Starts a download at zero bytes with an empty tag.
     */
    constructor(total: Long) : this(0, total, tag = "")

    val percentage: Int
      get() {
        // This uses float division and then truncation, so 512 of 1024 gives 50. With a total of
        // 0, nothing downloaded gives NaN and then 0, while any bytes give Infinity, which is
        // capped to 100. Only the upper bound is clamped.
        return ((downloaded.toFloat() / total.toFloat()) * 100).toInt().coerceAtMost(100)
      }

    /**
     * The tag is left out of this string.
     */
    override fun toString(): String = "DownloadingUpdate(downloaded=$downloaded, total=$total, percentage=$percentage%)"
  }

  class IntProgress(
    val downloaded: Int,
    val total: Int,
  ) : UpdateState() {
    val percentage: Int
      get() {
        // Same calculation as DownloadingUpdate.percentage, applied to Int counts.
        return ((downloaded.toFloat() / total.toFloat()) * 100).toInt().coerceAtMost(100)
      }
  }

  class VerifyProgress(
    val verified: Int,
    val total: Int,
  ) : UpdateState()

  class LongProgress(
    val downloaded: Long,
    val total: Long,
  ) : UpdateState()

  class Retry(
    val attempt: Int,
  ) : UpdateState()

  class Installing(
    val installed: Int,
    val total: Int,
  ) : UpdateState() {
    val percentage: Int
      get() {
        // Same capped calculation, applied to installed over total.
        return ((installed.toFloat() / total.toFloat()) * 100).toInt().coerceAtMost(100)
      }
  }

  data object CorruptGameFiles : UpdateState()

  data object GameUpdatedAndReadyToPlay : UpdateState()
}
