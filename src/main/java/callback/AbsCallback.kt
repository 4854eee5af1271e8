package callback

import com.lzy.okgo.model.Progress
import oud3Oud5ud5ud6ud6ud3ud4ud5ud4ud50ud6ud6oud2Ooud5ud4oud2ud2ud5Oud2ud5o.CallResult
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
