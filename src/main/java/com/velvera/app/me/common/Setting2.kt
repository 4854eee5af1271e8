/*
 * Decides whether the current user is still within a configured number of days since registration
 * for several features, and keeps a cached account string in step with persistent storage. Each
 * check method reads a day count from Setting.getCommonality() and hands it to isWithinDays, which
 * compares the registration timestamp plus that span against the current time. The account is read
 * from ConfigStore once, when the object is first used, and setAccount afterwards updates the
 * field, the store and UserViewModel together.
 */
package com.velvera.app.me.common

import com.velvera.base.core.RegisterTime
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.Time
import kotlin.jvm.JvmStatic

object Setting2 {
    /**
     * Read once when the object is initialised; later changes go only through setAccount.
     */
    private var account: String? = ConfigStore.getString(buildAccountKey("account"), "")

    @JvmStatic
    fun checkNoShareDay(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNoShareDay())
    }

    @JvmStatic
    fun checkNoShopDays(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNoShopDays())
    }

    @JvmStatic
    fun checkNoMoreActionDay(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNoMoreActionDay())
    }

    @JvmStatic
    fun checkVideoDays(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getVideoDays())
    }

    /**
     * Example: days = 3 gives 259200 seconds; registration at 1000000 s and now at 1200000 s gives
     * 1259200 > 1200000, so true.
     */
    private fun isWithinDays(days: Int?): Boolean {
        if (days != null && days != 0) {
            // The Long literals make the product Long, so a large day count cannot overflow Int.
            val durationInSeconds: Long = days * 24L * 60L * 60L
            val registerTime: Long = RegisterTime.getRegisterTimestamp()
            val currentTime: Long = Time.getCurrentTime()

            // Convert milliseconds to seconds
            val registerTimeInSeconds = registerTime / 1000L
            val currentTimeInSeconds = currentTime / 1000L

            // Check if current time is still before register time + durationInSeconds
            return registerTimeInSeconds + durationInSeconds > currentTimeInSeconds
        }
        return false // Default to false for null or zero days
    }


    @JvmStatic
    fun checkNoGameDays(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNoGameGays())
    }

    @JvmStatic
    fun checkNoQqDay(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNoQqDay())
    }

    @JvmStatic
    fun getEntranceType(): Int {
        // Falls back to 0 when there is no commonality or no value.
        return Setting.getCommonality()?.getEntranceType() ?: 0
    }

    @JvmStatic
    fun checkBookDays(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getBookDays())
    }

    @JvmStatic
    fun checkNoInviteDay(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNoInviteDay())
    }

    @JvmStatic
    fun checkNewsDate(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getNewsdate())
    }

    @JvmStatic
    fun checkCartoonDays(): Boolean {
        return isWithinDays(Setting.getCommonality()?.getCartoonDays())
    }

    fun getAccount(): String? {
        return account
    }

    fun clearAccount() {
        setAccount(null)
    }

    fun setAccount(account: String?) {
        // An empty string is handled like null: the field is cleared and the stored key is
        // removed.
        if (account == null || account.isEmpty()) {
            this.account = null
            ConfigStore.remove(buildAccountKey("account"))
        } else {
            this.account = account
            ConfigStore.saveString(buildAccountKey("account"), account)
        }
        // LiveData.postValue hands the value to the main thread, so callers need not be on it.
        UserViewModel.account
            .postValue(account)
    }

    /**
     * The load at initialisation, the save and the remove all build the key here, so they use the
     * same key.
     */
    private fun buildAccountKey(key: String): String {
        return "com.west.north.ui.me.common.User." + key
    }


}
