/*
 * Stand-in for the game's servers: the patch CDN ("/patch/{version}/Mobile/...") and the pictures the
 * stand-in's answers link to ("/media/..."). Each published game version holds a few small files; at
 * publication they are packed in code into zip archives (one entry each, named like the destination,
 * as the patcher's unzip expects), and the manifest (Manifest.hdiffpatch.json, the shape ManifestResponse
 * reads) lists them with their real CRC32s and sizes, plus a patch list from every older version
 * (install, nochange, delete; no binary diffs) and one initial archive with every file for a preload.
 */
package com.quadavex.ssom.standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

class GameFiles {
    private val versions = LinkedHashMap<String, Map<String, ByteArray>>()
    private val archives = HashMap<String, ByteArray>()
    private val manifests = HashMap<String, ByteArray>()

    init {
        publish("1.0.0", mapOf(
            "/Content/version.txt" to "1.0.0\n".toByteArray(),
            "/Content/Data/world.dat" to noise("world", 6000),
            "/Content/Data/horses.dat" to noise("horses-1", 3000),
            "/Content/Data/summer-event.dat" to noise("summer", 1500),
        ))
        publish("1.1.0", mapOf(
            "/Content/version.txt" to "1.1.0\n".toByteArray(),
            "/Content/Data/world.dat" to noise("world", 6000),
            "/Content/Data/horses.dat" to noise("horses-2", 3200),
            "/Content/Data/autumn-event.dat" to noise("autumn", 1800),
        ))
    }

    /** The newest published version, the one the launcher config names. */
    val latest: String get() = versions.keys.last()

    fun publish(version: String, files: Map<String, ByteArray>) {
        versions.remove(version)
        versions[version] = files
        files.forEach { (destination, content) ->
            archives["$version$destination.zip"] = zip(mapOf(destination.substringAfterLast('/') to content))
        }
        archives["$version/Initial.zip"] = zip(files.mapKeys { it.key.removePrefix("/") })
        val older = versions.keys.filter { it != version }
        val manifest = mapOf(
            "version" to version,
            "platform" to "android",
            "files" to files.keys.map { entry(version, it, "install") },
            "patches" to older.map { from ->
                val before = versions.getValue(from)
                mapOf("version" to from, "files" to files.keys.map {
                    entry(version, it, if (before[it]?.contentEquals(files[it]) == true) "nochange" else "install")
                } + (before.keys - files.keys).map {
                    mapOf("action" to "delete", "path" to it, "destination" to it, "uncompress" to false,
                        "uncompressed_crc32" to null, "uncompressed_size" to null, "compressed_crc32" to null, "compressed_size" to null)
                })
            },
            "initialFiles" to archives.getValue("$version/Initial.zip").let { zip ->
                mapOf("action" to "install", "path" to "/Initial.zip", "destination" to "/", "uncompress" to true,
                    "uncompressed_crc32" to null, "uncompressed_size" to files.values.sumOf { it.size.toLong() },
                    "compressed_crc32" to crc(zip), "compressed_size" to zip.size.toLong(), "isInitialFile" to true)
            },
        )
        manifests[version] = com.squareup.moshi.Moshi.Builder().build().adapter(Any::class.java).serializeNulls()
            .toJson(manifest).toByteArray()
    }

    private fun entry(version: String, destination: String, action: String): Map<String, Any?> {
        val content = versions.getValue(version).getValue(destination)
        val zip = archives.getValue("$version$destination.zip")
        return mapOf(
            "action" to action, "path" to "$destination.zip", "destination" to destination, "uncompress" to true,
            "uncompressed_crc32" to crc(content), "uncompressed_size" to content.size.toLong(),
            "compressed_crc32" to crc(zip), "compressed_size" to zip.size.toLong(),
        )
    }

    /** Answers "{version}/Mobile/Manifest.hdiffpatch.json" and "{version}/Mobile{path}", or null when there is no such file. */
    fun serve(path: List<String>): Raw? {
        if (path.size < 3 || path[1] != "Mobile") return null
        val version = path[0]
        val file = path.drop(2).joinToString("/", prefix = "/")
        return if (file == "/Manifest.hdiffpatch.json") {
            manifests[version]?.let { Raw(it, "application/json") }
        } else {
            archives["$version$file"]?.let { Raw(it, "application/zip") }
        }
    }

    companion object {
        fun crc(bytes: ByteArray) = CRC32().apply { update(bytes) }.value

        /** Repeatable bytes standing for a game data file. */
        fun noise(seed: String, size: Int) = ByteArray(size).also { Random(seed.hashCode().toLong()).nextBytes(it) }

        private fun zip(entries: Map<String, ByteArray>): ByteArray {
            val out = ByteArrayOutputStream()
            ZipOutputStream(out).use { zip ->
                entries.forEach { (name, content) ->
                    // A fixed time keeps each archive, and so its CRC, the same from run to run.
                    zip.putNextEntry(ZipEntry(name).apply { time = 0 })
                    zip.write(content)
                    zip.closeEntry()
                }
            }
            return out.toByteArray()
        }
    }
}

/** Placeholder pictures: one solid colour, picked from the name, so different pictures tell apart. */
object Images {
    fun png(name: String, width: Int = 64, height: Int = 64): ByteArray {
        val image = BufferedImage(width, height.coerceAtLeast(1), BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((name.hashCode() and 0xffff) / 65535f, 0.45f, 0.75f)
        graphics.fillRect(0, 0, width, height.coerceAtLeast(1))
        graphics.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
