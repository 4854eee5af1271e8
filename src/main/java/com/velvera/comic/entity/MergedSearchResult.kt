/*
 * Merges search hits from several sites that share one exact title into a single serializable
 * entry. addSearchResult takes each matching item, records its site domain and name, and fills
 * cover, author, description and tags. A value from a site whose recommend equals 1 can replace
 * one that is not recommended. The cover, desc and tags getters may adopt QQCartoonSearch data for
 * this title and mark it recommended. similarity holds nothing useful until calSimilarity runs,
 * and it is not kept through serialization.
 */
package com.velvera.comic.entity

import com.blankj.utilcode.util.CollectionUtils
import com.velvera.base.util.toUpperCharList
import com.velvera.comic.search.qq.QQCartoonSearch
import java.io.Serializable

class MergedSearchResult(val title: String) : Serializable {
    var author: String? = null
        internal set
    var authorRecommend = false
        internal set
    // Falls back to the QQ cartoon entry while no recommended value is set
    var cover: String? = null
        get() {
            if (field.isNullOrEmpty() || !coverRecommend) {
                val item = QQCartoonSearch.getData()[title]
                val cover = item?.getImg()
                if (!cover.isNullOrEmpty()) {
                    field = cover
                    coverRecommend = true
                }
            }
            return field
        }
        internal set
    var coverRecommend = false
        internal set
    var desc: String? = null
        get() {
            if (field.isNullOrEmpty() || !descRecommend) {
                val item = QQCartoonSearch.getData()[title]
                val desc = item?.getContent()
                if (!desc.isNullOrEmpty()) {
                    field = desc
                    descRecommend = true
                }
            }
            return field
        }
        internal set
    var descRecommend = false
        internal set
    var tags: ArrayList<String>? = null
        get() {
            if (field.isNullOrEmpty() || !tagsRecommend) {
                val item = QQCartoonSearch.getData()[title]
                val tags = item?.getTags()
                if (!tags.isNullOrEmpty()) {
                    field = tags
                    tagsRecommend = true
                }
            }
            return field
        }
        internal set
    var tagsRecommend = false
        internal set
    val results: ArrayList<SearchResult.Item> by lazy { arrayListOf() }
    val sites: ArrayList<String> by lazy { arrayListOf() }
    val searchedSites: HashSet<String?> = hashSetOf()

    @Transient
    var similarity = 0f
        internal set

    /**
     * Returns 1 when the item is accepted and 0 when it is null or its title differs. An equal
     * item already held is removed first, so the newest copy sits at the end of results.
     */
    fun addSearchResult(item: SearchResult.Item?): Int {
        if (item != null && item.title == title) {
            val index = results.indexOf(item)
            if (index >= 0) {
                results.removeAt(index)
            }
            results.add(item)
            searchedSites.add(item.site?.domain)
            val recommend = item.site?.recommend == 1
            // Reading cover here runs its getter, which may adopt the QQ value and set
            // coverRecommend first. A field is filled when it is empty, or upgraded when a
            // recommended site replaces a non-recommended value. Once a recommended value is held,
            // later items never replace it.
            if (!item.cover.isNullOrEmpty() && (cover.isNullOrEmpty() || (!coverRecommend && recommend))) {
                cover = item.cover
                coverRecommend = recommend
            }
            if (!item.author.isNullOrEmpty() && (author.isNullOrEmpty() || (!authorRecommend && recommend))) {
                author = item.author
                authorRecommend = recommend
            }
            if (!item.desc.isNullOrEmpty() && (desc.isNullOrEmpty() || (!descRecommend && recommend))) {
                desc = item.desc
                descRecommend = recommend
            }
            if (!item.category.isNullOrEmpty() && (tags.isNullOrEmpty() || (!tagsRecommend && recommend))) {
                // Category is split on single spaces, so "action comedy" becomes two tags, and a
                // double space yields an empty tag.
                tags = item.category?.split(" ")?.let { arrayListOf(*it.toTypedArray()) }
                tagsRecommend = recommend
            }
            // Each distinct site name is kept once, in the order it first appears.
            item.site?.siteName.let {
                if (!it.isNullOrEmpty() && !sites.contains(it)) {
                    sites.add(it)
                }
            }
            return 1
        }
        return 0
    }

    /**
     * Computes a Jaccard-style ratio over the uppercased character lists of keyword and title. For
     * example, an intersection of 2 over a union of 3 gives about 0.67. Empty input or no overlap
     * gives 0.
     */
    fun calSimilarity(keyword: String?) {
        similarity = run {
            val keywords = keyword?.toUpperCharList()
            val titles = title.toUpperCharList()
            if (keywords.isNullOrEmpty() || titles.isNullOrEmpty()) {
                return@run 0f
            }
            val intersect = CollectionUtils.intersection(keywords, titles).size
            if (intersect <= 0) {
                return@run 0f
            }
            val union = CollectionUtils.union(keywords, titles).size
            if (union <= 0) {
                return@run 0f
            }
            return@run intersect.toFloat() / union.toFloat()
        }
    }

    /**
     * Equality and hashCode use only the title, so entries with the same title collide in sets and
     * maps whatever their results.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return this.title == (other as MergedSearchResult).title
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    /**
     * With one site the prefix has no count; three sites give "源站(3)：" followed by the names
     * joined by spaces.
     */
    fun siteCount(): String {
        if (sites.isEmpty()) return ""
        return "${if (sites.size == 1) "源站：" else "源站(${sites.size})："}${
            sites.joinToString(
                " "
            )
        }"
    }

    companion object {
        private const val serialVersionUID = -1077494166081274256L
    }
}
