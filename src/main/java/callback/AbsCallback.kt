package callback

import com.lzy.okgo.model.Progress
import result.CallResult
import okhttp3.Response

/**
 * Result handler of an asynchronous http.HttpRequest, called on the main thread.
 */
abstract class AbsCallback<T> {

    /**
     * Turns the response into the result, off the main thread.
     */
    abstract fun convert(response: Response, progress: (Progress) -> Unit): T

    abstract fun onSuccess(result: CallResult<T>?)

    open fun onError(response: CallResult<T>?) {
        response?.throwable()?.printStackTrace()
    }

    open fun onDownloadProgress(progress: Progress?) {}

    open fun onFinish() {}
}
