/*
 * Shows one image described by an ActivityInfo that travels as JSON in an intent extra, with
 * optional long-press saving and tap-through to a link. start serializes the info and onCreate
 * parses the same extra back, loads the image and attaches listeners only when the info enables
 * them. A long press hands the view to ScreenshotSaver and tells the media scanner about the
 * written file, while a tap opens the redirectUrl kept from onCreate.
 */
package com.velvera.app.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.R
import com.velvera.app.bean.ActivityInfo
import com.velvera.app.utils.ScreenshotSaver
import com.velvera.base.activity.BaseActivity
import com.velvera.base.net.GsonHelper
import com.velvera.base.util.AppContext
import com.velvera.base.util.loadImage
import com.velvera.base.vm.DefaultViewModel
import java.io.File
import rx.Subscriber

class ImageActivity : BaseActivity<DefaultViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, info: ActivityInfo?) {
            val starter = Intent(context, ImageActivity::class.java)
            // A null info is written too, and onCreate then finds no parsed info and leaves only
            // the back button active.
            starter.putExtra("QWN0aXZpdHlJbmZv", GsonHelper.getGson().toJson(info))
            context.startActivity(starter)
        }
    }

    override fun createViewModel(): DefaultViewModel = DefaultViewModel

    private var redirectUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_a)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // The key must match the one start writes, or the lookup misses and nothing is shown.
        val info = GsonUtils.fromJson(intent.getStringExtra("QWN0aXZpdHlJbmZv"), ActivityInfo::class.java)
        if (info != null) {
            redirectUrl = info.redirectUrl
            findViewById<ImageView>(R.id.iv_image).loadImage(info.url)
            // Only an isSave of exactly 1 enables saving; 0 or any other value leaves long press
            // unhandled.
            if (info.isSave == 1) findViewById<View>(R.id.iv_image).setOnLongClickListener { v -> onImageLongClick(v) }
            // Null or empty redirectUrl leaves the image without a click listener, so onImageClick
            // never sees a missing link.
            if (!TextUtils.isEmpty(redirectUrl)) findViewById<View>(R.id.iv_image).setOnClickListener { v -> onImageClick(v) }
        }
    }

    private fun onImageLongClick(view: View): Boolean {
        ScreenshotSaver.saveScreenshot(view)
                .subscribe(object : Subscriber<File>() {
                    override fun onNext(t: File?) {
                        // ScreenshotSaver passes a failed write on as a null file.
                        if (t == null) {
                            ToastUtils.showShort(R.string.image_save_failed)
                            return
                        }
                        ToastUtils.showShort(R.string.image_saved)
                        val uri = Uri.fromFile(t)
                        // Let the media scanner pick up the saved image
                        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showShort(R.string.image_save_failed)
                    }

                    override fun onCompleted() {

                    }
                })
        // Returning true consumes the long press, so no click fires after it.
        return true
    }

    private fun onImageClick(view: View?) {
        AppContext.openUrl(this, redirectUrl)
    }
}
