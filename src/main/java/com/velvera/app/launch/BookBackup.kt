/*
 * Keeps a device ID in a file on external storage, at a path built from the "westcoast" folder and
 * the app package name. Both file methods check storage permission and the storage path first.
 * hasBackup never reads that file.
 */
package com.velvera.app.launch

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.ConfigStore

object BookBackup {

    fun readBackup(): String? {
        // Null means no backup can be read: no permission, no external storage path, or no file.
        if (PermissionUtils.isGranted("android.permission.READ_EXTERNAL_STORAGE").not()) {
            return null
        }
        val external = PathUtils.getExternalStoragePath()
        if (external.isNullOrEmpty()) {
            return null
        }
        return FileIOUtils.readFile2String(external + "/westcoast/" + AppUtils.getAppPackageName())
    }

    /**
     * Fails silently: without write permission or a storage path, nothing is written and the
     * caller is not told.
     */
    fun writeBackup() {
        if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE").not()) {
            return
        }
        val external = PathUtils.getExternalStoragePath()
        if (external.isNullOrEmpty()) {
            return
        }
        FileIOUtils.writeFileFromString(
            external + "/westcoast/" + AppUtils.getAppPackageName(), ConfigStore.getDeviceId()
        )
    }

    /**
     * True only when WebNavigator holds a non-empty user token, whether or not the backup file
     * exists.
     */
    fun hasBackup(): Boolean {
        return WebNavigator.getUserToken().isNotEmpty()
    }
}
