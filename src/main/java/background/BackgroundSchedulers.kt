package background

import rx.Scheduler
import rx.schedulers.Schedulers

object BackgroundSchedulers {
    @JvmStatic
    fun io(): Scheduler = Schedulers.io()
}
