package patcher

import android.content.Context
import android.os.Environment
import java.io.File

class PatcherPathsImpl(private val context: Context) : PatcherPaths {
    
    /**
     * Returns the root directory where temporary files are stored.
     * This is App's Documents/TemporaryFiles directory.
     */
    override fun getTempRoot(): String {
        // Same as getTempPath() with no subPath, so it also creates the directory.
        return getTempPath()
    }

    override fun getDownloadingManifestPath(): String {
        val manifestFile = File(getTempPath(), "downloading_manifest.json")
        return manifestFile.absolutePath
    }

    override fun getInstalledManifestPath(): String {
        // The installed manifest sits in Documents beside TemporaryFiles, not inside it.
        val manifestFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath, "installed_manifest.json")
        return manifestFile.absolutePath
    }
    
    /**
     * Returns the GameContent directory under the App's Downloads directory,
     * creating it if it doesn't exist.
     */
    override fun getGameContentPath(): String {
        // getDownloadPath with no subPath returns the Downloads root itself.
        val gameContentFile = File(getDownloadPath(), "GameContent")
        if (!gameContentFile.exists()) {
            gameContentFile.mkdirs()
        }
        return gameContentFile.absolutePath
    }
    
    /**
     * Returns a path under the temporary files directory for write access.
     * This is App's Documents/TemporaryFiles directory.
     * @param subPath Optional subdirectory or file path
     */
    override fun getTempPath(subPath: String?): String {
        val tempFilesDir = File(
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.absolutePath,
            "TemporaryFiles"
        )
        
        if (!tempFilesDir.exists()) {
            tempFilesDir.mkdirs()
        }
        
        // A leading slash is dropped so the path stays under TemporaryFiles, e.g. "/a/b.bin" gives
        // .../TemporaryFiles/a/b.bin; parent directories are created, not the file.
        return subPath?.let {
            val file = if (it.startsWith("/")) File(tempFilesDir, it.substring(1)) else File(tempFilesDir, it)
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()
            file.absolutePath
        } ?: tempFilesDir.absolutePath
    }

    /**
     * Returns a path under the download directory for write access.
     * This is App's Downloads directory.
     * @param subPath Optional subdirectory or file path
     */
    override fun getDownloadPath(subPath: String?): String? {
        // Null when getExternalFilesDir returns null; removePrefix strips one leading slash, as in
        // getTempPath.
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: return null
        return subPath?.let {
            val file = File(downloadDir, it.removePrefix("/"))
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()
            file.absolutePath
        } ?: downloadDir
    }
}
