/*
 * A singleton view model that fetches user data through UserModel and publishes the results as
 * LiveData or to the Setting stores. The share config, action list and server config refreshers
 * each skip a request when their last success was under 30 minutes ago or when a request is still
 * in flight, so refreshAll can be called often. A failure clears only the in-flight flag, so the
 * next call retries at once. It also checks whether the stored account session is still valid,
 * binds a book key read from the clipboard, and parses user JSON on an IO thread before posting
 * it.
 */
package com.velvera.app.me.common

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.velvera.app.me.entity.Action
import com.velvera.app.me.entity.ShareConfig
import com.velvera.app.me.entity.UserInfo
import com.velvera.base.core.Entrance
import com.velvera.base.core.Modules
import com.velvera.base.net.ResultSubscriber
import com.velvera.base.net.Response
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.Time
import com.velvera.base.util.isDialerUnavailable
import com.velvera.base.vm.BaseViewModel
import repository.UserModel
import org.json.JSONObject
import rx.Observable
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object UserViewModel : BaseViewModel<UserModel>() {

    /**
     * Exposes the object to Java callers as a static field.
     */
    @JvmField
    val instance = this

    val moreAction : MutableLiveData<List<Action>> by lazy { MutableLiveData<List<Action>>() }
    val account : MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val userInfo : MutableLiveData<UserInfo> by lazy { MutableLiveData<UserInfo>() }

    val serverConfig : MutableLiveData<Map<String, String>> by lazy { MutableLiveData<Map<String, String>>() }

    /**
     * Times of the last successful fetch, starting at zero, so the first call passes the 30-minute
     * check unless the clock reads under 30 minutes.
     */
    private var shareConfigTime: Long = 0
    private var actionsTime: Long = 0
    private var serverConfigTime: Long = 0

    /**
     * In-flight flags, set before subscribing and cleared in both the success and failure
     * callbacks.
     */
    private var shareConfigLoading = false
    private var actionsLoading = false
    private var serverConfigLoading = false

    // Parses the user JSON string and stores the user's id when parsing succeeds
    private fun parseUserInfo(idObj: Any?, value: Any?) : UserInfo? {
        // Only idObj is parsed, and only when it is a String; any other type hands null to the
        // parser.
        var user = GsonUtils.fromJson(if (idObj is String) idObj else null, UserInfo::class.java)
        if (user != null) {
            // Storing the user id is a side effect of a successful parse, done before the user is
            // returned.
            ConfigStore.setUserId(user.id)
            return user
        }
        return null
    }

    override fun createModel(): UserModel {
        return UserModel()
    }

    /**
     * The request runs with no follow-up action, and its outcome is discarded.
     */
    fun bindBook(key: String?) {
        (model as UserModel).bindBook(key).subscribe(object : ResultSubscriber<Any>(){
            override fun onFailure(e: Throwable?) {

            }

            override fun onSuccess(data: Any?) {

            }

        })
    }

    /**
     * Returns the observable without subscribing, so the request runs only when the caller
     * subscribes.
     */
    public fun bindBookWithCode(key: String?, code: String?): Observable<Response<Any>> {
        return (model as UserModel).bindBookWithCode(key, code)
    }

    private fun refreshShareConfig() {
        val currentTime = Time.getCurrentTime()
        // The window is 30 * 60 * 1000 = 1,800,000 ms. After a success at T, a call at T+10 min
        // returns here, and a call at T+31 min sends a request.
        if (currentTime - shareConfigTime < 30 *  60 * 1000L) {
            return
        }

        if (shareConfigLoading) {
            return
        }

        shareConfigLoading = true
        (model as UserModel).fetchShareConfig().subscribe(object : ResultSubscriber<ShareConfig>() {
            override fun onFailure(e: Throwable?) {
                shareConfigLoading = false
            }

            override fun onSuccess(data: ShareConfig?) {
                shareConfigLoading = false
                // The time is stamped only on success, so a failed fetch can be retried right
                // away.
                shareConfigTime = Time.getCurrentTime()
                Setting.setShareConfig(data)
            }
        })
    }

    private fun readClipboardBookKey(): String {
        try {
            val clip: CharSequence? = ClipboardUtils.getText()
            val clipStr = clip?.toString()
            // For example, "book_abc123" gives "abc123". "book_" alone gives "", which callers
            // treat as no key. Any exception from the clipboard also ends in "".
            if (!clipStr.isNullOrEmpty() && clipStr.startsWith("book_")) {
                return clipStr.substring("book_".length)
            }
        } catch (e: Throwable) {
            // ignore
        }
        return ""
    }

    // Returns true when a bind request was sent for the key found in the clipboard
    fun tryBindClipboardBook(): Boolean {
        // Nothing is bound while isDialerUnavailable returns true.
        if (isDialerUnavailable()) {
            return false
        }

        val key = readClipboardBookKey()
        if (key.isEmpty()) {
            return false
        }


        val currentKey = ConfigStore.getDeviceId()
        // A key equal to the stored device id is not sent; TextUtils.equals also handles a null
        // device id.
        if (TextUtils.equals(key, currentKey)) {
            return false
        }

        (model as UserModel).bindAccount(key).subscribe(object : Observer<Response<Boolean>>{
            override fun onError(e: Throwable?) {
            }

            override fun onCompleted() {
            }

            override fun onNext(data: Response<Boolean>?) {
            }
        })
        // True means the request was subscribed, not that the binding succeeded, because every
        // response is ignored.
        return true
    }

    private fun refreshActions() {
        val currentTime = Time.getCurrentTime()
        if (currentTime - actionsTime < 30 * 60 * 1000L) {
            return
        }

        if (actionsLoading) {
            return
        }

        actionsLoading = true
        (model as UserModel).fetchActions().subscribe(object : ResultSubscriber<List<Action>>() {
            override fun onFailure(e: Throwable?) {
                actionsLoading = false
            }

            override fun onSuccess(data: List<Action>?) {
                actionsLoading = false
                actionsTime = Time.getCurrentTime()
                moreAction.value = data
            }
        })
    }

    private fun checkAccountSession() {
        val currentAccount = Setting2.getAccount() ?: ""
        // The elvis operator has already turned null into "", so only the empty case reaches this
        // check.
        if (currentAccount.isNullOrEmpty()) {
            return
        }

        (model as UserModel).checkSession(currentAccount).subscribe(object : ResultSubscriber<Boolean>(){
            override fun onFailure(e: Throwable?) {
            }

            override fun onSuccess(valid: Boolean?) {
                // Only an explicit false clears the account; a null result or a failed request
                // keeps it.
                if (valid == false) {
                    ToastUtils.showShort("账号在其他设备登录")
                    Setting2.clearAccount()
                }
            }
        })

    }

    fun refreshServerConfig() {
        val currentTime = Time.getCurrentTime()
        if (currentTime - serverConfigTime < 30 * 60 * 1000L) {
            return
        }

        if (serverConfigLoading) {
            return
        }

        serverConfigLoading = true
        (model as UserModel).fetchServerConfig().subscribe(object : ResultSubscriber<Map<String, Any?>>() {
            override fun onFailure(e: Throwable?) {
                serverConfigLoading = false
            }

            override fun onSuccess(data: Map<String, Any?>?) {
                serverConfigLoading = false
                serverConfigTime = Time.getCurrentTime()
                try {
                    // The map goes to JSON and back so that optString can give a string form of
                    // each value. Nested values become their JSON text.
                    val gsonString = GsonUtils.toJson(data)

                    val objectString = JSONObject(gsonString)
                    val realData = HashMap<String, String>()
                    val keys = objectString.keys()
                    keys.forEach {
                        realData[it] = objectString.optString(it)
                    }

                    // h5_url and h5_icon_url are null here when the server omits them.
                    Entrance.updateEntrance(Setting2.checkNewsDate(), Setting2.checkNoShopDays(), Setting2.checkNoGameDays(), Setting2.getEntranceType(), realData["h5_url"], realData["h5_icon_url"])

                    serverConfig.value = realData

                    Modules.adPlugin?.setUserId(gsonString)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Each refresher applies its own gate on its own terms. The session check has no gate, so it
     * sends a request on every call when an account is stored.
     */
    fun refreshAll() {
        refreshShareConfig()
        refreshActions()
        checkAccountSession()
        refreshServerConfig()
    }

    fun loadUserInfo(data: Any?) {
        // let is called without ?., so a null input is still processed and posts a null user.
        data.let {
            Observable.just(it)
                .map { parseUserInfo(data, it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<UserInfo?>{
                    override fun onError(e: Throwable?) {
                    }

                    override fun onCompleted() {
                    }

                    // The result is set on the main thread, as observeOn requires, and a failed
                    // parse clears userInfo to null.
                    override fun onNext(data: UserInfo?) {
                        userInfo.value = data
                    }
                })
        }
    }
}
