package callback

import com.lzy.okgo.model.Progress
import okhttp3.Response

/**
 * Callback that takes the response body as text.
 */
abstract class DecodeHints : AbsCallback<String>() {
    override fun convert(response: Response, progress: (Progress) -> Unit): String = response.body?.string().orEmpty()
}
