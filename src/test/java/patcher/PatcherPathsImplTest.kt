/*
 * Checks where PatcherPathsImpl places the patcher's files, measured against the app's external
 * download and documents folders under Robolectric, and that the returned folders exist after the
 * calls.
 */
package patcher

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PatcherPathsImplTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val paths = PatcherPathsImpl(context)

    @Test
    fun gameFilesLiveUnderTheAppsDownloadsAndDocumentsFolders() {
        // getExternalFilesDir can return null, and the !! turns that into a test failure.
        val downloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        val documents = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)!!
        assertEquals(File(downloads, "GameContent").absolutePath, paths.getGameContentPath())
        assertTrue(File(paths.getGameContentPath()).isDirectory)
        assertEquals(File(documents, "installed_manifest.json").absolutePath, paths.getInstalledManifestPath())
        assertEquals(File(documents, "TemporaryFiles/downloading_manifest.json").absolutePath,
            paths.getDownloadingManifestPath())
    }

    @Test
    fun aLeadingSlashStaysInsideTheFolderAndParentsAreCreated() {
        // "/a/b.bin" resolves to tempRoot/a/b.bin, not to a path at the filesystem root, and the
        // folder a is created as well.
        val temp = paths.getTempPath("/a/b.bin")
        assertEquals(File(paths.getTempRoot(), "a/b.bin").absolutePath, temp)
        assertTrue(File(temp).parentFile!!.isDirectory)
        assertEquals(File(paths.getDownloadPath()!!, "x/y.zip").absolutePath, paths.getDownloadPath("/x/y.zip"))
    }
}
