/*
 * Supplies an identifier for each installation. On the first request it creates a file in the
 * app's files directory holding a random UUID, then reads the file back and keeps its text in
 * IdCache so later calls skip file access. getInstallationId reads and writes the cache only while
 * holding IdCache's lock.
 */
package app.device.id

import app.norremex.LoginManager
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.util.UUID

class InstallationId {
    object IdCache {
        @JvmField
        var cachedId: String? = null
    }

    companion object InstallationIdProvider {
        fun getInstallationId(): String {
            val context = LoginManager.instance.context
            // The lock makes concurrent first calls run the exists check, write and read one at a
            // time, so two threads cannot each store a different UUID.
            return synchronized(IdCache) {
                if (IdCache.cachedId == null) {
                    val installationFile = File(context.filesDir, "INSTALLATION")
                    try {
                        if (!installationFile.exists()) {
                            FileOutputStream(installationFile).use { out ->
                                out.write(UUID.randomUUID().toString().toByteArray())
                            }
                        }
                        // The file is read back even right after it is written, so an earlier
                        // file's UUID wins if one exists; any I/O failure is rethrown as
                        // RuntimeException.
                        RandomAccessFile(installationFile, "r").use { raf ->
                            val bytes = ByteArray(raf.length().toInt())
                            raf.readFully(bytes)
                            IdCache.cachedId = String(bytes)
                        }
                    } catch (e: Exception) {
                        throw RuntimeException(e)
                    }
                }
                IdCache.cachedId ?: ""
            }
        }
    }
}
