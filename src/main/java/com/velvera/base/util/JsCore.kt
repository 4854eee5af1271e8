/*
 * Lets Rhino scripts call back into the app: execute binds this object as "java", adds fixed and
 * caller-supplied values, evaluates the script and keeps only text or boolean results. Script code
 * then calls the other methods through that binding. These cover HTTP get, post and form requests
 * whose header and form strings are flat JSON objects parsed by getMap, Base64 and hash helpers,
 * and a downloader that writes into a cache subfolder. Most network wrappers turn exceptions into
 * null. getImages runs a script and splits its text result on imageConnector.
 */
package com.velvera.base.util

import android.util.Base64
import androidx.annotation.Keep
import com.blankj.utilcode.util.Utils
import com.script.SimpleBindings
import com.script.rhino.RhinoScriptEngine
import com.velvera.base.net.GsonHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import http.HttpRequests
import org.json.JSONObject
import org.mozilla.javascript.ConsString

@Keep
object JsCore {
    private val engine: RhinoScriptEngine
        get() = RhinoScriptEngine

    /**
     * Null or empty scripts return null. Caller pairs are bound after the fixed names, so a pair
     * named "java", "ver" or "imageConnector" replaces that binding. Only String, ConsString and
     * Boolean results survive. For example, "a"+"b" gives "ab", but 1+1 or an object gives null.
     */
    fun execute(jsStr: String?, vararg variable: Pair<String, String?>): String? {
        jsStr.isNullOrEmpty() && return null
        val scriptBindings = SimpleBindings()
        scriptBindings["java"] = JsCore
        scriptBindings["ver"] = "2"
        scriptBindings["imageConnector"] = this.imageConnector
        variable.forEach { scriptBindings[it.first] = it.second }
        return try {
            when (val result = engine.eval(jsStr, scriptBindings)) {
                is String -> result
                is ConsString -> result.toString()
                is Boolean -> result.toString()
                else -> null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun log(msg: String?) {
        logWithTag("JsCore") { msg }
    }

    /**
     * Reads every value with optString, so {"a":1} maps a to "1" and nested objects become their
     * JSON text. Any parse failure, including null input, returns null. Callers treat that as
     * having no headers or fields.
     */
    fun getMap(str: String?): Map<String, String>? {
        try {
            val retMap: MutableMap<String, String> = mutableMapOf()
            val jObject = JSONObject(str)
            val keys = jObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                retMap[key] = jObject.optString(key)
            }
            return retMap
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * get
     */
    fun get(url: String?): Response? {
        return try {
            HttpRequests.get(url).execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * get
     */
    fun get(url: String?, headers: String?): Response? {
        return try {
            val request = HttpRequests.get(url)
            // If the header JSON is malformed, the request is still sent, just without the extra
            // headers.
            getMap(headers)?.forEach { (t, u) ->
                request.headers(t, u)
            }
            request.execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * post
     */
    fun post(url: String?): Response? {
        return try {
            HttpRequests.post(url)?.execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * post
     */
    fun post(url: String?, headers: String?): Response? {
        return try {
            val request = HttpRequests.post(url)
            getMap(headers)?.forEach { (t, u) ->
                request.headers(t, u)
            }
            request.execute()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * post
     */
    fun post(url: String?, body: String?, contentType: String?, headers: String?): Response? {
        return try {
            val postRequest = HttpRequests.post(url)
            // No body is attached when body is null. A content type that does not parse is passed
            // on as a null media type.
            body?.let {
                postRequest.upString(it, contentType?.toMediaTypeOrNull())
            }
            getMap(headers)?.forEach { (t, u) ->
                postRequest.headers(t, u)
            }
            postRequest.execute()
        } catch (e: Exception) {
            null
        }
    }

    fun toJson(obj: Any?): String? {
        return GsonHelper.getGson().toJson(obj)
    }

    fun postForm(url: String?, body: String?, headers: String?): Response? {
        return try {
            val postRequest = HttpRequests.post(url)
            // Form fields come from body parsed as a JSON object. Invalid JSON sends the form with
            // no params.
            getMap(body)?.let {
                postRequest.params(it)
            }
            getMap(headers)?.forEach { (t, u) ->
                postRequest.headers(t, u)
            }
            postRequest.execute()
        } catch (e: Exception) {
            null
        }
    }

    fun md5(str: String?): String {
        return Md5Utils.md5(str)
    }

    /**
     * Converts text with UTF-8. Base64.DEFAULT wraps long output with line breaks and ends it with
     * a newline.
     */
    fun base64Encoder(str: String): String? {
        return String(Base64.encode(str.toByteArray(), Base64.DEFAULT))
    }

    fun base64Decoder(str: String): String? {
        return String(Base64.decode(str.toByteArray(), Base64.DEFAULT))
    }

    fun atob(str: String): String? {
        return base64Decoder(str)
    }

    fun btoa(str: String): String? {
        return base64Encoder(str)
    }

    fun getApp() = Utils.getApp()

    fun rsaDecrypt(str: String?, privateKey: String?): String? = RSAUtils.decrypt(str, privateKey)

    /**
     * Has no try/catch, so network errors reach the script as exceptions instead of null.
     */
    fun ajax(url: String): String? {
        return HttpRequests.get(url)?.execute()?.body?.string()
    }

    fun ajaxCache(url: String): String? {
        return getString(url)
    }

    @Throws(Throwable::class)
    fun download(
        url: String?,
        folder: String?,
        fileName: String?,
        headers: String?
    ): String? {
        // Declared outside the try so the catch block can close a response that was already
        // received.
        var response: Response? = null
        return try {
            // Any ".." segment is rejected, which keeps the file inside the JsCore cache
            // subfolder.
            require(!hasParentSegment(folder)) { "Invalid folder: $folder" }
            val request = HttpRequests.get(url)
            getMap(headers)?.forEach { request.headers(it.key, it.value) }
            response = request.execute()
            var revFileName = fileName
            // The name is chosen in this order: the argument, the quoted filename from
            // Content-Disposition, the URL's file name, then the URL hash. For example,
            // filename="a.pdf" gives a.pdf. The unquoted filename=a.pdf yields "" and falls
            // through to the next option.
            if (revFileName.isNullOrEmpty()) {
                revFileName =
                    response.header("Content-Disposition")?.substringAfter("filename=\"", "")
                        ?.substringBefore("\"")
            }
            if (revFileName.isNullOrEmpty()) {
                revFileName = getUrlFileName(url)
                if (revFileName == null) {
                    revFileName = url.hashCode().toString()
                }
            }
            // Checked again because the name may come from the server header or the URL.
            require(!hasParentSegment(revFileName)) { "Invalid file name: $revFileName" }
            // A null folder is rendered as the text "JsCore/null".
            val file = FileTarget(CacheDirs.getCacheSubdir("JsCore/$folder"), revFileName)
                .resolve(response)
            file.path
        } catch (e: Exception) {
            response?.close()
            null
        }
    }

    /**
     * Splits on both slash kinds. "a/../b" is true, "a..b" is false, and null is false.
     */
    private fun hasParentSegment(path: String?): Boolean {
        return path?.split('/', '\\')?.any { it == ".." } == true
    }

    fun getImages(jsStr: String?, result: String?, url: String? = ""): List<String>? {
        jsStr.isNullOrEmpty() && return null
        result.isNullOrEmpty() && return null
        // The script sees result and url. Output "x<IMAGE-CONNECTOR>y" becomes [x, y], and a
        // non-text result gives null.
        return execute(jsStr, "result" to result, "url" to url)?.split(this.imageConnector)
    }

    /**
     * Also bound into every script, so scripts can join image URLs with the same marker.
     */
    const val imageConnector = "<IMAGE-CONNECTOR>"
}
