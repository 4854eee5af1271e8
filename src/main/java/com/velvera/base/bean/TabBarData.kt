/*
 * A Serializable data tree for tab-bar configuration: a module name with sites, each site holding
 * tabs, and each tab carrying display text, a numeric type, a URL or script, gender and button
 * options, and boolean display flags. Fixed serialVersionUID values keep serialized instances
 * readable as long as the fields stay compatible.
 */
package com.velvera.base.bean

import androidx.annotation.Keep
import com.google.gson.annotations.JsonAdapter
import java.io.Serializable

@Keep
class TabBarData : Serializable {
    companion object {
        private const val serialVersionUID = 6788849218077067213L

        /**
         * Module labels in Chinese for comic, novel and film/TV.
         */
        const val moduleComic = "漫画"
        const val moduleNovel = "小说"
        const val moduleTv = "影视"
    }

    var modelName: String? = null
    var sites: ArrayList<Site>? = null

    @Keep
    class GenderBean : Serializable {
        companion object {
            private const val serialVersionUID = 5096060970174219371L
        }

        var male: String? = null

        var female: String? = null
    }

    @Keep
    class Button : Serializable {
        companion object {
            private const val serialVersionUID = -7866174686182782996L
        }

        var title: String? = null

        var activity: String? = null
    }

    @Keep
    class Site : Serializable {
        companion object {
            private const val serialVersionUID = -5106962214250936587L
        }

        var siteName: String? = null

        var tabs: ArrayList<Tab>? = null
    }

    @Keep
    class Tab : Serializable {
        companion object {
            private const val serialVersionUID = 4585309712410395634L

            /**
             * These are the values for type; the field is nullable, so a tab may have no type.
             */
            const val TYPE_RECOMMEND = 1
            const val TYPE_CATEGORY = 2
            const val TYPE_ALL_CATEGORY = 3
            const val TYPE_WEB = 4
            const val TYPE_RANK = 5
        }

        var title: String? = null

        var icon: String? = null

        var name: String? = null

        var dataType: String? = null

        var type: Int? = null
        var url: String? = null
        var script: String? = null
        var value: String? = null
        var gender: GenderBean? = null
        var button: Button? = null
        var disableRefresh: Boolean? = null
        var disableScroll: Boolean? = null
        var backButton: Boolean? = null
        var scrollable: Boolean? = null
        /**
         * Gson deserializes extra through Obj2StrAdapter instead of its default string handling.
         */
        @JsonAdapter(Obj2StrAdapter::class)
        var extra: String? = null

        /**
         * Because the field is transient, Java serialization and Gson's default exclusion of
         * transient fields both skip it, so it is false after deserialization.
         */
        @Transient
        var topChanged = false
    }
}
