/*
 * Runs FuelDownloader against a JDK HttpServer on a loopback port that serves two fixed byte
 * arrays by path and counts every request it gets. Each DownloadRequest names a URL, an expected
 * CRC32 and a target path under the temporary folder. The downloader gets a GameFilesVerifier and
 * a NetworkStateMonitor on a ConnectivityManager that Robolectric reports as Wi-Fi. One test
 * expects both files written byte for byte. The other gives a checksum that cannot match and
 * counts the fetches.
 */
package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.quadavex.ssom.gamedata.GameFilesVerifier
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import network.NetworkStateMonitor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.CRC32

@RunWith(RobolectricTestRunner::class)
class FuelDownloaderTest {
    @get:Rule val folder = TemporaryFolder()

    /**
     * a.bin is 40,000 bytes in which byte i is i mod 251 (byte 251 is 0 again), so bytes written
     * at the wrong offset change the file; b.bin is five bytes.
     */
    private val files = mapOf("/a.bin" to ByteArray(40_000) { (it % 251).toByte() }, "/b.bin" to "hello".toByteArray())
    /**
     * JUnit builds a new instance per test, so this count starts at 0 in each test.
     */
    private val requests = AtomicInteger()
    /**
     * Port 0 lets the system choose a free port, which request() reads back through
     * server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests.incrementAndGet()
            val body = files[exchange.requestURI.path]
            // An unknown path gets 404 with length -1, which HttpServer takes as no body; a known
            // one gets 200 with its exact length.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            // Closing the body stream ends the exchange even when nothing is written.
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }

    /**
     * Stops at once, with no delay for open exchanges.
     */
    @After fun stop() = server.stop(0)

    private fun downloader(): FuelDownloader {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // The active network's capabilities are set to Wi-Fi before the monitor is built on the
        // same ConnectivityManager.
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        return FuelDownloader(GameFilesVerifier(), NetworkStateMonitor(cm))
    }

    /**
     * The target is <root>/dl plus the path, for example /a.bin goes to <root>/dl/a.bin; the test
     * never creates the dl directory.
     */
    private fun request(path: String, crc: Long?) =
        DownloadRequest("http://127.0.0.1:${server.address.port}$path", crc, folder.root.resolve("dl$path").path)

    /**
     * CRC32's value is an unsigned 32-bit checksum held in a Long, the form the request takes.
     */
    private fun crc(bytes: ByteArray) = CRC32().apply { update(bytes) }.value

    @Test
    fun downloadsEveryFileAndChecksItsCrc() = runBlocking {
        val result = downloader().downloadMultipleFiles(
            listOf(request("/a.bin", crc(files.getValue("/a.bin"))), request("/b.bin", crc(files.getValue("/b.bin")))), null,
        )
        // getOrThrow rethrows a failed Result, so an error fails the test with its cause.
        assertTrue(result.getOrThrow())
        assertArrayEquals(files["/a.bin"], folder.root.resolve("dl/a.bin").readBytes())
        assertArrayEquals(files["/b.bin"], folder.root.resolve("dl/b.bin").readBytes())
    }

    @Test
    fun aDamagedFileIsFetchedAgainAndThenReportedAsFailed() = runBlocking {
        // The checksum of "other" does not match the served "hello", so every check of the file
        // fails.
        val result = downloader().downloadMultipleFiles(listOf(request("/b.bin", crc("other".toByteArray()))), null)
        assertFalse(result.getOrThrow())
        // the first try and five retries
        assertEquals(6, requests.get())
    }
}
