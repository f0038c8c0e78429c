/*
 * Decodes the first two Base64url segments of a dot-separated token as JSON header and payload
 * objects through Moshi. It also computes the last value an integer progression reaches.
 */
package app.ui

import android.util.Base64
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.quadavex.ssom.login.JWTHeader
import com.quadavex.ssom.login.QuadaVexAuthPayload
import com.quadavex.ssom.login.QuadaVexJWT

object JwtParser {
    @JvmStatic
    @OptIn(ExperimentalStdlibApi::class)
    fun parse(jwt: String, moshi: Moshi): QuadaVexJWT {
        // Exactly three segments are required, but the third is only counted and never decoded.
        val parts = jwt.split(".")
        if (parts.size != 3) throw IllegalArgumentException("Invalid JWT")

        // Android's Base64.decode throws IllegalArgumentException on malformed input, the same
        // type the checks here throw.
        val header = Base64.decode(parts[0], Base64.URL_SAFE)
        val payload = Base64.decode(parts[1], Base64.URL_SAFE)

        // A null result from the adapter, as for a JSON null literal, becomes the same error.
        val headerObj: JWTHeader = moshi.adapter<JWTHeader>().fromJson(String(header, charset = Charsets.UTF_8)) ?: throw IllegalArgumentException("Invalid JWT")
        val payloadObj: QuadaVexAuthPayload = moshi.adapter<QuadaVexAuthPayload>().fromJson(String(payload, charset = Charsets.UTF_8)) ?: throw IllegalArgumentException("Invalid JWT")

        return QuadaVexJWT(headerObj, payloadObj, "")
    }

    // Last element reached when stepping from start towards end by step.
    @JvmStatic
    fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
        if (step > 0) {
            if (start < end) {
                // Moves end down to the nearest value with start's residue mod step; e.g. start 0,
                // end 10, step 3 gives residues 1 and 0, diff 1, result 9.
                val endMod = end % step
                val endRem = if (endMod < 0) endMod + step else endMod
                val startMod = start % step
                val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
                return end - (if (diff < 0) diff + step else diff)
            }
        } else {
            if (step >= 0) {
                throw IllegalArgumentException("Step is zero.")
            }
            // Mirrors the positive case but moves end up to start's residue; e.g. start 10, end 0,
            // step -3 gives diff 1, result 1.
            if (start > end) {
                val negStep = -step
                val startMod = start % negStep
                val startRem = if (startMod < 0) startMod + negStep else startMod
                val endMod = end % negStep
                val diff = (startRem - (if (endMod < 0) endMod + negStep else endMod)) % negStep
                return (if (diff < 0) diff + negStep else diff) + end
            }
        }
        // An empty progression returns end unchanged.
        return end
    }
}
