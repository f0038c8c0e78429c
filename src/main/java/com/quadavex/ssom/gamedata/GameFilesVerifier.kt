/*
 * Computes a file's CRC32 on the IO dispatcher and reports whether it equals the expected
 * checksum. The file is streamed through a checksum-updating wrapper, and only the final value is
 * compared.
 */
package com.quadavex.ssom.gamedata

import java.io.File
import java.io.FileInputStream
import java.util.zip.CRC32
import java.util.zip.CheckedInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.io.use

/**
 * Verifies if given file's hash is the same as expected hash by calculating its own.
 */
class GameFilesVerifier {
    suspend fun verifyFile(path: File, expectedCrc: Long): Boolean {
        return withContext(Dispatchers.IO) {
            Timber.d("[GameFilesVerifier] Verifying ${path.absolutePath}")

            var success = false
            val verifyBuffer = ByteArray(128)

            // The wrapper updates the CRC with every byte read, so the empty loop drains the file
            // until read returns -1. A missing or unreadable file throws from FileInputStream
            // rather than returning false.
            CheckedInputStream(FileInputStream(path), CRC32()).use { checksum ->
                while (checksum.read(verifyBuffer) >= 0) {}

                // The CRC32 value is an unsigned 32-bit number held in a Long, so expectedCrc must
                // lie in 0..4294967295 to ever match.
                val actualCRC = checksum.checksum.value

                if (actualCRC == expectedCrc) {
                    Timber.d("[VERIFY] SUCCESS - Expected: $expectedCrc Actual: ${actualCRC}")
                    success = true
                } else {
                    Timber.d("[VERIFY] FAIL - Expected: $expectedCrc Actual: ${actualCRC}")
                    success = false
                }
            }

            return@withContext success
        }
    }
}
