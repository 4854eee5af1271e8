/*
 * Holds the tab-bar layout fetched from the server and reports whether three of its tabs have
 * anything to show. init calls requestConfig, which downloads and parses the config, stores it in
 * the shared companion instance and then hands the result to the listener. The noDiscover, noBest
 * and noBrowser properties read that instance together with the Modules flags. Until a request has
 * succeeded, they report every tab as empty.
 */
package com.velvera.base.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velvera.base.core.Modules
import com.velvera.base.util.WebNavigator
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.getResponse
import com.velvera.base.util.subscribeMapped
import java.io.Serializable
import java.util.Locale
import rx.Observer

@Keep
class AppConfig : Serializable {

    @SerializedName("tabbar_one_text") var tabBarOneText: String? = null

    @SerializedName("tabbar_one_icon") var tabBarOneIcon: String? = null

    @SerializedName("tabbar_two_text") var tabBarTwoText: String? = null

    @SerializedName("tabbar_two_icon") var tabBarTwoIcon: String? = null

    @SerializedName("tabbar_three_text") var tabBarThreeText: String? = null

    @SerializedName("tabbar_three_icon") var tabBarThreeIcon: String? = null

    @SerializedName("tabbar_four_text") var tabBarFourText: String? = null

    @SerializedName("tabbar_four_icon") var tabBarFourIcon: String? = null

    @SerializedName("tabbar_five_text") var tabBarFiveText: String? = null

    @SerializedName("tabbar_five_icon") var tabBarFiveIcon: String? = null

    /**
     * The getter strips every '#' and uppercases the text, so a stored "#ff00aa" reads back as
     * "FF00AA". The backing field keeps the raw server value.
     */
    @SerializedName("theme_color") var themeColor: String? = null
        get() = field?.replace("#", "")?.uppercase()

    /**
     * Only the value 1 counts as switched on in the checks below. A null or any other number is
     * treated as off.
     */
    @SerializedName("tabbar_two_switch")
    var tabBarTwoSwitch: Int? = null

    @SerializedName("tabbar_two_data")
    var tabBarTwoData: ArrayList<TabBarData>? = null
    @SerializedName("tabbar_three_switch")
    var tabBarThreeSwitch: Int? = null
    @SerializedName("tabbar_three_data")
    var tabBarThreeData: ArrayList<TabBarData>? = null
    @SerializedName("tabbar_four_switch")
    var tabBarFourSwitch: Int? = null
    @SerializedName("tabbar_four_data")
    var tabBarFourData: ArrayList<TabBarData>? = null
    /**
     * No check reads this switch, and there is no matching data list.
     */
    @SerializedName("tabbar_five_switch")
    var tabBarFiveSwitch: Int? = null

    companion object {
        private const val serialVersionUID = -26846L
        /**
         * This is assigned only in requestConfig and only after a parsed response with non-null
         * data. A failed or empty request leaves any earlier value in place.
         */
        var instance: AppConfig? = null
            private set

        /**
         * Each call issues a fresh request and may replace the instance seen by the check
         * properties.
         */
        @JvmStatic
        fun init(callback: AppConfigListener) {
            requestConfig(callback)
        }

        /**
         * This is recomputed on every read and never cached, so it reflects the latest instance
         * and Modules state.
         */
        @JvmStatic
        val noDiscover: Boolean
            get() = checkNoDiscover()
        @JvmStatic
        val noBest: Boolean
            get() = checkNoBest()

        @JvmStatic
        val noBrowser: Boolean
            get() = checkNoBrowser()

        private fun requestConfig(callback: AppConfigListener) {
            // The URL is the base URL plus the config path, with the channel from ConfigStore as
            // the agent_id query value.
            subscribeMapped("", {
                val response = getResponse<AppConfig>(
                        WebNavigator.buildBaseUrl() + "/app/api/getTabbarConfig?agent_id=" + ConfigStore.getChannel(), AppConfig::class.java, null, 0)
                if (response != null) {
                    val config = response.data
                    if (config != null) {
                        instance = config
                        return@subscribeMapped instance
                    }
                }
                // Reached when the response or its data is null; the lambda returns null instead
                // of a config.
                return@subscribeMapped null
            }, object : Observer<AppConfig?> {
                override fun onNext(config: AppConfig?) {
                    callback.onConfigChanged(config)
                }

                // Errors are reported to the listener as a null config, the same as an empty
                // response.
                override fun onError(e: Throwable?) {
                    callback.onConfigChanged(null)
                }

                override fun onCompleted() {

                }
            })
        }

        // A tab counts as empty when it is switched off, has no data, or none of the
        // enabled modules has any tabs in the first site of its entry.
        private fun checkNoDiscover(): Boolean {
            // Each flag starts true, so a model whose Modules check is true never makes the tab
            // non-empty.
            val conf = instance ?: return true
            if (conf.tabBarThreeSwitch != 1) return true
            val tabs = conf.tabBarThreeData ?: return true
            var dataFlag = true
            var siteFlag = true
            var venFlag = true
            // For example, if isShown() is false and the first model's entry has a first site with
            // two tabs, dataFlag becomes false and the method returns false.
            if (!Modules.isShown()) {
                // Only the first entry with this model name is used, and only its first site's tab
                // list counts. Tabs in later sites are ignored.
                val data = tabs.firstOrNull { it.modelName == "\u5c0f\u8bf4" }
                val list = data?.sites?.firstOrNull()?.tabs
                dataFlag = list.isNullOrEmpty()
            }
            if (!Modules.isDismissible()) {
                val data = tabs.firstOrNull { it.modelName == "\u6f2b\u753b" }
                val list = data?.sites?.firstOrNull()?.tabs
                siteFlag = list.isNullOrEmpty()
            }
            if (!Modules.isVisible()) {
                val data = tabs.firstOrNull { it.modelName == "\u5f71\u89c6" }
                val list = data?.sites?.firstOrNull()?.tabs
                venFlag = list.isNullOrEmpty()
            }
            return dataFlag && siteFlag && venFlag
        }

        /**
         * This works the same way as checkNoDiscover, but for tab two and with only the first two
         * model names. It never consults isVisible().
         */
        private fun checkNoBest(): Boolean {
            val conf = instance ?: return true
            if (conf.tabBarTwoSwitch != 1) return true
            val tabs = conf.tabBarTwoData ?: return true
            var dataFlag = true
            var siteFlag = true
            if (!Modules.isShown()) {
                val data = tabs.firstOrNull { it.modelName == "\u5c0f\u8bf4" }
                val list = data?.sites?.firstOrNull()?.tabs
                dataFlag = list.isNullOrEmpty()
            }
            if (!Modules.isDismissible()) {
                val data = tabs.firstOrNull { it.modelName == "\u6f2b\u753b" }
                val list = data?.sites?.firstOrNull()?.tabs
                siteFlag = list.isNullOrEmpty()
            }
            return dataFlag && siteFlag
        }

        /**
         * This repeats the three-model check of checkNoDiscover, but against tab four's switch and
         * data.
         */
        private fun checkNoBrowser(): Boolean {
            val conf = instance ?: return true
            if (conf.tabBarFourSwitch != 1) return true
            val tabs = conf.tabBarFourData ?: return true
            var dataFlag = true
            var siteFlag = true
            var venFlag = true
            if (!Modules.isShown()) {
                val data = tabs.firstOrNull { it.modelName == "\u5c0f\u8bf4" }
                val list = data?.sites?.firstOrNull()?.tabs
                dataFlag = list.isNullOrEmpty()
            }
            if (!Modules.isDismissible()) {
                val data = tabs.firstOrNull { it.modelName == "\u6f2b\u753b" }
                val list = data?.sites?.firstOrNull()?.tabs
                siteFlag = list.isNullOrEmpty()
            }
            if (!Modules.isVisible()) {
                val data = tabs.firstOrNull { it.modelName == "\u5f71\u89c6" }
                val list = data?.sites?.firstOrNull()?.tabs
                venFlag = list.isNullOrEmpty()
            }
            return dataFlag && siteFlag && venFlag
        }

        /**
         * Returns the same object as instance.
         */
        val instanceConfig get() = instance
    }
}
