package mainthread

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers

object MainThreadSchedulers {
    @JvmStatic
    fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
}
