package app.imageloader

import com.bumptech.glide.load.model.GlideUrl
import com.velvera.base.util.GlideFileUtil

import com.bumptech.glide.integration.okhttp3.OkHttpStreamFetcher
import http.HttpManager

import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

class JpegResponseCallback(url: GlideUrl?) : OkHttpStreamFetcher(
    HttpManager.getInstance().okHttpClient, url
){
    // Strips the extra data from the downloaded body and re-wraps it as a JPEG body.
    override fun onResponse(call: Call, response: Response) {
        var body = response.body
        try {
            val originalBytes = GlideFileUtil.input2byte(body?.byteStream())
            val byte2input = GlideFileUtil.getRemoveDataByteArray(originalBytes)
            val processByteArray = byte2input?.let {
                it.readBytes()
            }
            // When processing yields no bytes, the original bytes are forwarded; otherwise the media
            // type becomes image/jpeg.
            if (null != processByteArray) {
                body = processByteArray.toResponseBody("image/jpeg".toMediaTypeOrNull())
            } else if (null != originalBytes) {
                body = originalBytes.toResponseBody(body?.contentType())
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            super.onFailure(call, e as? IOException ?: IOException(e))
            return
        }
        // Reached when no error occurred, with a response rebuilt around whichever body is current.
        super.onResponse(call, response.newBuilder().body(body).build())
    }
}
