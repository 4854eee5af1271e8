/*
 * Deletes the contents of three fixed download directories under the external-first cache and
 * files paths, using a flag so that only one run is in flight at a time.
 */
package com.velvera.base.util

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import rx.Observer

object AdDownloadClear {
    /**
     * Set before the work starts and cleared in onError or onNext, so a second call made in
     * between returns at once.
     */
    private var clearing = false

    fun setClearing(clearing: Boolean) {
        this.clearing = clearing
    }

    fun clear() {
        if (clearing) {
            return
        }
        clearing = true
        "".subscribeMapped({
            FileUtils.deleteAllInDir(PathUtils.getCachePathExternalFirst() + "/com_qq_e_download/apk")
            FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/Download/pangle_com.byted.pangle")
            FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/ksadsdk/Download")
        }, object : Observer<Boolean?> {
            override fun onCompleted() {}
            override fun onError(e: Throwable?) {
                setClearing(false)
            }

            override fun onNext(t: Boolean?) {
                setClearing(false)
                ToastUtils.showShort("清理完成")
            }
        })
    }
}
