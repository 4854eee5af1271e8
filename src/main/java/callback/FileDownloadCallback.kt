package callback

import com.lzy.okgo.model.Progress
import com.velvera.base.util.FileTarget
import okhttp3.Response
import java.io.File

/**
 * Callback that saves the response body as [dir]/[name], reporting progress.
 */
abstract class FileDownloadCallback(private val dir: String, private val name: String) : AbsCallback<File>() {
    override fun convert(response: Response, progress: (Progress) -> Unit): File = FileTarget(dir, name).resolve(response, progress)
}
