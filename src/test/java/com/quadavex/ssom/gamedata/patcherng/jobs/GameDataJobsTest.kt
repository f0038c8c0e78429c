/*
 * Runs the update jobs as WorkManager would build them, through the graph's worker factory, or for
 * PatchJob through a factory built here. They run against a loopback HttpServer whose replies come
 * only from the served map. Each test first fills served (publish adds the launcher config and
 * manifest, and direct entries add packs and patches) and sets the installed version and files. It
 * then calls doWork and checks the game folder, the version store, the manifests,
 * GameDataManager's state and the exact list of requested paths. A low disk or a missing manifest
 * still returns success as the Result and shows only in the state.
 */
package com.quadavex.ssom.gamedata.patcherng.jobs

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.download.UpdateState
import app.lobby.ui.OnboardingHarness
import com.quadavex.ssom.gamedata.patcherng.manifest.ContentManifest
import com.quadavex.ssom.networking.data.FileResponse
import com.quadavex.ssom.networking.data.ManifestFile
import com.quadavex.ssom.networking.data.ManifestResponse
import com.quadavex.ssom.networking.MoshiProvider
import com.quadavex.ssom.standin.hpatch.ShadowHPatch
import com.squareup.moshi.JsonAdapter
import com.sun.net.httpserver.HttpServer
import gamedata.download.PatcherNgDownloaderImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The update path as the program joins it (app/di): GameDataManager checks the version, LegacyPatchJob
 * downloads, checks, unzips, patches and installs into the game folder, the finalize and per-file
 * jobs keep their rules; jobs come from the application's worker factory. A preload through the
 * application's WorkManager runs from the start in OnboardingFromStartTest. The CDN is a loopback
 * HttpServer that serves exactly the files a test names and records requests, set as the app's
 * "local" environment.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHPatch::class])
class GameDataJobsTest {
    /**
     * OnboardingHarness supplies the program graph, the app and GameDataManager; stop closes it
     * after stopping the server.
     */
    private val harness = OnboardingHarness()
    private val graph = harness.program.graph
    private val context = harness.program.app
    /**
     * Maps a path to a body and is read on the server's handler thread; a path with no entry gets
     * a 404.
     */
    private val served = mutableMapOf<String, ByteArray>()
    /**
     * Synchronized because the handler appends on the server's threads while the test reads the
     * list; it is asserted as an exact, ordered list.
     */
    private val requested: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Port 0 takes any free port, which is read back into base; backlog 0 leaves the system
     * default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requested += exchange.requestURI.path
            val body = served[exchange.requestURI.path]
            // A length of -1 tells HttpServer there is no body, so a 404 sends headers only; use
            // closes the stream, which ends the exchange.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
    /**
     * Declared before the init block that reads it, since Kotlin runs property initializers and
     * init blocks in their order in the class.
     */
    private val base = "http://127.0.0.1:${server.address.port}"

    init {
        // The four URLs are the patching CDN, appie, API and launcher-config bases, so served keys
        // start with /cdn/ for files and /config/ for the launcher config.
        context.environmentManager.updateLocalEnvironment("$base/cdn/", "$base/appie/", "$base/proxy-launcher/", "$base/config/")
    }

    private val moshi = MoshiProvider.provide(graph.networkConfig)
    private val paths = graph.patcherPaths.get()
    private val versionStore = graph.gameVersionStore.get()
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!
    private val manifestAdapter = moshi.adapter(ContentManifest::class.java)
    /**
     * The installed manifest and the one kept while downloading, which FinalizePatchJob promotes.
     */
    private val installedManifest = graph.createPatcherNgStore()
    private val downloadingManifest = graph.createPatcherNgPathsStore()
    private val gameDataManager = harness.gameDataManager

    @After fun stop() {
        server.stop(0)
        harness.close()
    }

    private fun freeSpace(bytes: Long) = harness.freeSpace(bytes)

    private fun crc(bytes: ByteArray) = CRC32().apply { update(bytes) }.value

    private fun zip(name: String, bytes: ByteArray) = ByteArrayOutputStream().also { out ->
        ZipOutputStream(out).use { it.putNextEntry(ZipEntry(name)); it.write(bytes); it.closeEntry() }
    }.toByteArray()

    /**
     * Builds a manifest entry: uncompress is true only when an archive is given. The content's CRC
     * and size fill the rest, plus the archive's when there is one, so 20,000 content bytes give a
     * size of 20000.
     */
    private fun file(action: String, path: String, destination: String, content: ByteArray, archive: ByteArray? = null) = ManifestFile(
        action, path, destination, archive != null, crc(content), content.size.toLong(),
        archive?.let { crc(it) }, archive?.size?.toLong(),
    )

    /** Serves the launcher config naming [version] and its manifest. */
    private fun publish(version: String, files: List<ManifestFile>, patches: String = "null") {
        // The launcher config is read under /config/local/ and names the version. The manifest
        // lives under /cdn/<version>/Mobile/, the same prefix that entry paths are fetched under.
        served["/config/local/sso-launcher-release-config.json"] = """{"version":"$version","regions":null}""".toByteArray()
        val list = moshi.adapter<List<ManifestFile>>(com.squareup.moshi.Types.newParameterizedType(List::class.java, ManifestFile::class.java))
        // patches is raw JSON pasted in and null by default, so a caller passes a JSON array of
        // patch sets, each naming the installed version it applies to.
        served["/cdn/$version/Mobile/Manifest.hdiffpatch.json"] =
            """{"version":"$version","platform":"android","files":${list.toJson(files)},"patches":$patches,"initialFiles":null}""".toByteArray()
    }

    /**
     * Maps a manifest destination to its file in the game folder; the `!!` fails the test if the
     * paths give none.
     */
    private fun game(path: String) = File(paths.getDownloadPath(path)!!)

    /** A job as the application's WorkManager would build it, from the program's worker factory. */
    private fun <W : ListenableWorker> worker(type: Class<W>, input: androidx.work.Data): W =
        TestListenableWorkerBuilder.from(context, type).setInputData(input).setWorkerFactory(graph.getWorkerFactory()).build()

    /**
     * The job's input is region 0 and the manifest version, so the job itself never fetches the
     * launcher config, as the request lists below show.
     */
    private fun legacyJob(version: String) =
        worker(LegacyPatchJob::class.java, workDataOf("region_id" to 0, "manifest_version" to version))

    @Test
    fun anUpdateIsOfferedThenInstalledIntoTheGameFolderWithItsManifest() = runBlocking {
        // 1 shl 32 bytes is 4,294,967,296 bytes, far above the pack's size.
        freeSpace(1L shl 32)
        // 20,000 bytes of a repeating pattern (the index times 7, cut to a byte), zipped so that
        // the install entry has to be unpacked.
        val content = ByteArray(20_000) { (it * 7).toByte() }
        val archive = zip("a.pak", content)
        served["/cdn/1.0/Mobile/PackFiles/a.pak.zip"] = archive
        publish("1.0", listOf(file("install", "/PackFiles/a.pak.zip", "/PackFiles/a.pak", content, archive)))
        // A file that the new manifest does not name, which the install must remove.
        game("/PackFiles/old.pak").writeText("left from an older version")

        // Before the job runs, checking region 0 against the published 1.0 gives Retry, the state
        // asserted for an update on offer.
        gameDataManager.refreshVersionState(0)
        assertTrue(gameDataManager.stateFlowSource.value is UpdateState.Retry)

        assertEquals(ListenableWorker.Result.success(), legacyJob("1.0").doWork())

        assertArrayEquals(content, game("/PackFiles/a.pak").readBytes())
        assertFalse(game("/PackFiles/old.pak").exists())
        // No PackFiles folder may remain under the temp root once the install is done.
        assertFalse(File(paths.getTempRoot(), "PackFiles").exists())
        assertEquals("1.0", manifestAdapter.fromJson(File(paths.getInstalledManifestPath()).readText())!!.version)
        assertEquals(UpdateState.GameUpdatedAndReadyToPlay, gameDataManager.stateFlowSource.value)
        val ready = shadowOf(notificationManager).getNotification(1)
        assertEquals("Game ready", ready.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())

        // A second check with 1.0 installed keeps the ready state and marks the game as preloaded.
        gameDataManager.refreshVersionState(0)
        assertEquals(UpdateState.GameUpdatedAndReadyToPlay, gameDataManager.stateFlowSource.value)
        assertTrue(gameDataManager.preloaded)
    }

    @Test
    fun clearingGameFilesForgetsTheInstalledVersion() {
        game("/PackFiles/a.pak").writeText("a")
        versionStore.setInstalledVersion("1.0")
        installedManifest.writeManifest(ContentManifest("1.0", ManifestResponse("1.0", "android", emptyList(), null, null)))

        // With files, an installed manifest and version 1.0 in place, prepare() removes all three
        // and resets the state to Default.
        gameDataManager.prepare()

        assertFalse(game("/PackFiles/a.pak").exists())
        assertFalse(File(paths.getInstalledManifestPath()).exists())
        assertFalse(versionStore.hasVersion("1.0"))
        assertEquals(UpdateState.Default, gameDataManager.stateFlowSource.value)
    }

    @Test
    fun aPatchFetchesOnlyThePatchedFilesAndDeletesTheRemovedOnes() = runBlocking {
        freeSpace(1L shl 32)
        val old = "old a".toByteArray()
        val new = "new a".toByteArray()
        val kept = "b".toByteArray()
        // The installed 0.9 manifest holds the old a.pak; the version store's manifest and version
        // are set to match the files written below.
        val installed = ManifestResponse("0.9", "android", listOf(file("install", "/PackFiles/a.pak", "/PackFiles/a.pak", old)), null, null)
        versionStore.setInstalledManifest(installed)
        versionStore.setInstalledVersion("0.9")
        game("/PackFiles/a.pak").writeBytes(old)
        game("/PackFiles/b.pak").writeBytes(kept)
        game("/PackFiles/gone.pak").writeText("removed in 1.0")
        served["/cdn/1.0/Mobile/patches/a.pak.diff"] = new
        // One patch set from 0.9: a.pak is patched from a diff, gone.pak is deleted with no path
        // to fetch, and b.pak is left unchanged. Under ShadowHPatch the served diff holds the new
        // bytes that the result is compared with.
        val patch = """[{"version":"0.9","files":[
            {"action":"patch","path":"/patches/a.pak.diff","destination":"/PackFiles/a.pak","uncompress":false,"uncompressed_crc32":${crc(new)}},
            {"action":"delete","path":"","destination":"/PackFiles/gone.pak","uncompress":false},
            {"action":"nochange","path":"/PackFiles/b.pak","destination":"/PackFiles/b.pak","uncompress":false}]}]"""
        publish(
            "1.0",
            listOf(file("install", "/PackFiles/a.pak", "/PackFiles/a.pak", new), file("install", "/PackFiles/b.pak", "/PackFiles/b.pak", kept)),
            patch,
        )

        assertEquals(ListenableWorker.Result.success(), legacyJob("1.0").doWork())

        assertArrayEquals(new, game("/PackFiles/a.pak").readBytes())
        assertArrayEquals(kept, game("/PackFiles/b.pak").readBytes())
        assertFalse(game("/PackFiles/gone.pak").exists())
        // Only the manifest and the one diff are requested: nothing for the deleted or unchanged
        // files, and no launcher config.
        assertEquals(listOf("/cdn/1.0/Mobile/Manifest.hdiffpatch.json", "/cdn/1.0/Mobile/patches/a.pak.diff"), requested.toList())
        assertTrue(versionStore.hasVersion("1.0"))
    }

    @Test
    fun aCompressedPatchIsUnzippedThenApplied() = runBlocking {
        freeSpace(1L shl 32)
        val old = "old a".toByteArray()
        val new = "new a".toByteArray()
        versionStore.setInstalledManifest(ManifestResponse("0.9", "android", listOf(file("install", "/PackFiles/a.pak", "/PackFiles/a.pak", old)), null, null))
        versionStore.setInstalledVersion("0.9")
        game("/PackFiles/a.pak").writeBytes(old)
        // The archive's one entry is named after the diff, and the patch entry carries the CRCs of
        // both the archive and the unzipped diff.
        val archive = zip("a.pak.diff", new)
        served["/cdn/1.0/Mobile/patches/a.pak.diff.zip"] = archive
        val patch = """[{"version":"0.9","files":[
            {"action":"patch","path":"/patches/a.pak.diff.zip","destination":"/PackFiles/a.pak","uncompress":true,"compressed_crc32":${crc(archive)},"uncompressed_crc32":${crc(new)}}]}]"""
        publish("1.0", listOf(file("install", "/PackFiles/a.pak", "/PackFiles/a.pak", new)), patch)

        assertEquals(ListenableWorker.Result.success(), legacyJob("1.0").doWork())

        assertArrayEquals(new, game("/PackFiles/a.pak").readBytes())
    }

    @Test
    fun lowDiskSpaceStopsTheUpdateBeforeAnyDownload() = runBlocking {
        // 4096 bytes free against a pack of 3 shl 20, or 3,145,728, bytes, so the job stops after
        // reading the manifest.
        freeSpace(4096)
        val content = ByteArray(3 shl 20) { it.toByte() }
        publish("1.0", listOf(file("install", "/PackFiles/a.pak", "/PackFiles/a.pak", content)))

        assertEquals(ListenableWorker.Result.success(), legacyJob("1.0").doWork())

        // The state is LongProgress with the two values asserted below, and nothing beyond the
        // manifest is requested.
        val low = gameDataManager.stateFlowSource.value as UpdateState.LongProgress
        assertEquals(3L, low.downloaded)
        assertEquals(2L, low.total)
        assertEquals(listOf("/cdn/1.0/Mobile/Manifest.hdiffpatch.json"), requested.toList())
        assertFalse(versionStore.hasVersion("1.0"))
    }

    @Test
    fun aMissingManifestFailsTheUpdateWithoutARetry() = runBlocking {
        // Nothing is served, so the 2.0 manifest gets a 404; the job still returns success, and
        // the state holds a failure that is not retryable.
        assertEquals(ListenableWorker.Result.success(), legacyJob("2.0").doWork())
        val failed = gameDataManager.stateFlowSource.value
        assertTrue(failed is UpdateState.UpdateFailed && !failed.retryable)
    }

    @Test
    fun finalizingPromotesTheDownloadingManifestOnlyWhenThereIsOne() = runBlocking {
        fun finalize() = worker(FinalizePatchJob::class.java, workDataOf())
        // Each call builds a fresh worker with empty input; with no downloading manifest,
        // finalizing fails.
        assertEquals(ListenableWorker.Result.failure(), finalize().doWork())

        downloadingManifest.writeManifest(ContentManifest("1.1", ManifestResponse("1.1", "android", emptyList(), null, null)))
        // Once a downloading manifest has been written, finalizing succeeds, makes it the
        // installed manifest and removes the downloading file.
        assertEquals(ListenableWorker.Result.success(), finalize().doWork())

        assertEquals("1.1", manifestAdapter.fromJson(File(paths.getInstalledManifestPath()).readText())!!.version)
        assertFalse(File(paths.getDownloadingManifestPath()).exists())
    }

    /**
     * The per-file job of the patcher for the manifest entry [entry] (JSON) of version 1.0, on the graph's
     * pieces. Built here, not by the worker factory: the program's Moshi has no adapter for the FileResponse
     * interface (the first commit's FileResponseJsonAdapter waits in src/excluded), so the entry is read as a
     * ManifestFile, as PatcherNg's manifest holds it.
     */
    private fun patchJob(entry: String): PatchJob {
        @Suppress("UNCHECKED_CAST")
        val jobMoshi = moshi.newBuilder()
            .add(FileResponse::class.java, moshi.adapter(ManifestFile::class.java) as JsonAdapter<FileResponse>).build()
        return TestListenableWorkerBuilder.from(context, PatchJob::class.java)
            .setInputData(workDataOf("file_response" to entry, "manifest_version" to "1.0"))
            .setWorkerFactory(object : WorkerFactory() {
                // The factory ignores the class name it is asked for and always builds a PatchJob
                // from this Moshi and the graph's downloader parts, paths and notifier.
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    PatchJob(
                        appContext, workerParameters, jobMoshi,
                        PatcherNgDownloaderImpl(appContext, graph.environmentManager.get(), graph.patchOperations.get()),
                        graph.patchOperations.get(), paths, graph.gameDataNotifier.get(),
                    )
            }).build()
    }

    @Test
    fun aPatchEntryLeavingTheGameFolderIsRejected() = runBlocking {
        // The destination climbs out of the game folder with ../, and the job fails before any
        // request reaches the server.
        val job = patchJob("""{"action":"install","path":"/a.pak","destination":"/../../outside.pak","uncompress":false}""")
        assertEquals(ListenableWorker.Result.failure(), job.doWork())
        assertTrue(requested.isEmpty())
    }

    @Test
    fun aDamagedDownloadFailsItsCrcCheckAndIsFetchedAgain() = runBlocking {
        val content = "a fresh pack".toByteArray()
        served["/cdn/1.0/Mobile/a.pak"] = content
        // A file already sits at a.pak under the temp root with other content, so its CRC does not
        // match the entry's.
        File(paths.getTempRoot(), "a.pak").apply { parentFile!!.mkdirs() }.writeText("a damaged pack")
        val entry = """{"action":"install","path":"/a.pak","destination":"/a.pak","uncompress":false,"uncompressed_crc32":${crc(content)}}"""

        // The first run succeeds and fetches a.pak exactly once.
        assertTrue(patchJob(entry).doWork() is ListenableWorker.Result.Success)
        assertEquals(listOf("/cdn/1.0/Mobile/a.pak"), requested)
        // A second run of the same entry also succeeds, and the game content folder then holds the
        // fresh bytes.
        assertTrue(patchJob(entry).doWork() is ListenableWorker.Result.Success)
        assertArrayEquals(content, File(paths.getGameContentPath(), "a.pak").readBytes())
    }
}
