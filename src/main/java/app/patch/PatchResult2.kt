package app.patch

/**
 * The outcome of applying one binary patch, one entry per HPatch result code (0 to 6); any other
 * code is PatchResultUnknown.
 */
enum class PatchResult2 {
    PatchResultOK,
    PatchResultRead,
    PatchResultSeek,
    PatchResultWrite,
    PatchResultOpenOriginalFile,
    PatchResultOpenPatchFile,
    PatchResultOpenDestinationFile,
    PatchResultUnknown,
}
