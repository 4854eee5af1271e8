/*
 * Keeps the browser site list for one module by merging tabs from the app config with tabs the
 * user added, hiding removed URLs and putting pinned URLs first. loadSites fills four in-memory
 * lists from AppConfig and from three files under a per-category path. removeSite, toggleTopSite
 * and addSite change those lists and rewrite the matching file. The onNext callback of each then
 * calls updateSites, which publishes the merged result to sites. Removed and pinned URLs are
 * stored as text joined with the "[acme]" separator, and added tabs are stored as JSON.
 */
package com.velvera.base.browser

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.GsonUtils
import com.velvera.base.bean.AppConfig
import com.velvera.base.bean.StaticFile
import com.velvera.base.bean.TabBarData
import com.velvera.base.util.buildFilePath
import com.velvera.base.util.getString
import com.velvera.base.util.subscribeMapped
import com.velvera.base.vm.BaseViewModel
import repository.DefaultRepository

class SitesViewModel(private val moduleName:String) : BaseViewModel<DefaultRepository>() {

    var parseTitle:String? = null
    var parseDetail:String? = null

    /**
     * Picks the key passed to buildFilePath for every file this class reads or writes, so each
     * module keeps its own set of files. It is recomputed from moduleName on each access.
     */
    private val categoryKey:String
        get() = when(moduleName){
            "漫画"->"comic"
            "影视"->"tv"
            "小说"->"novel"
            else -> ""
        }

    /**
     * remote holds tabs from the app config and local holds tabs the user added. loadSites fills
     * both.
     */
    private val remote:ArrayList<TabBarData.Tab> by lazy { ArrayList() }
    private val local:ArrayList<TabBarData.Tab> by lazy { ArrayList() }
    /**
     * removed holds hidden URLs. top holds pinned URLs, with the newest pin at index 0.
     */
    private val removed:ArrayList<String> by lazy { ArrayList() }
    private val top:ArrayList<String> by lazy { ArrayList() }


    val sites:MutableLiveData<ArrayList<TabBarData.Tab>> by lazy { MutableLiveData() }

    /**
     * Adds remote tabs, then local tabs, and drops any whose URL is in removed. A URL present in
     * both lists appears twice.
     */
    private fun updateSites(){
        val all = ArrayList<TabBarData.Tab>().apply {
            addAll(remote.filter { !removed.contains(it.url) })
            addAll(local.filter { !removed.contains(it.url) })
        }
        if(all.size > 1){
            // pinned sites first, in pin order; the rest keep their order
            all.sortWith { tab1, tab2 ->
                val top1 = top.indexOf(tab1.url).let { if(it > -1) it else 1000000 }
                val top2 = top.indexOf(tab2.url).let { if(it > -1) it else 1000000 }
                top1.compareTo(top2)
            }
        }
        sites.value = all
    }

    /**
     * Null or empty URLs are ignored. Removing also unpins the URL, and the pin file is rewritten
     * only if it was pinned. The URL is added without a duplicate check.
     */
    fun removeSite(url:String?){
        url ?: return
        if(url.isEmpty()){
            return
        }
        subscribeMapped("", {
            removed.add(url)
            val removedString = removed.joinToString("[acme]")
            FileIOUtils.writeFileFromString(buildFilePath(categoryKey, "browserRemoved.txt"),removedString)
            if(top.remove(url)){
                val topString = top.joinToString("[acme]")
                FileIOUtils.writeFileFromString(buildFilePath(categoryKey, "browserTop.txt"),topString)
            }
        }, object : rx.Subscriber<Any>(){
            override fun onNext(t: Any?) {
                updateSites()
            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    /**
     * Checks the published list rather than remote or local. A removed URL therefore returns
     * false, which lets addSite restore it.
     */
    fun hasSite(url: String):Boolean{
        return sites.value?.find { it.url == url } != null
    }

    /**
     * Pinning inserts at the front, so the most recently pinned site sorts first. Unpinning
     * removes it. topChanged is set on the tab object passed in.
     */
    fun toggleTopSite(site:TabBarData.Tab){
        val url = site.url?:return
        if(url.isEmpty()){
            return
        }
        subscribeMapped("", {
            if(isTop(url)){
                top.remove(url)
            }else{
                top.add(0, url)
            }
            val topString = top.joinToString("[acme]")
            FileIOUtils.writeFileFromString(buildFilePath(categoryKey, "browserTop.txt"),topString)
            site.topChanged = true
        }, object : rx.Subscriber<Any>(){
            override fun onNext(t: Any?) {
                updateSites()
            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    fun isTop(url: String?):Boolean{
        return top.contains(url)
    }

    /**
     * Fetches the text behind the URL of the static file named "parseName.js", passing a 30-day
     * span in milliseconds (1000 × 60 × 60 × 24 × 30 = 2,592,000,000). Only a non-empty result
     * replaces parseTitle, so an earlier value survives a failed fetch.
     */
    fun fetchParseTitle(){
        subscribeMapped("", {
            (StaticFile.getFileByName("parseName.js")?.url)?.let {
                getString(it,1000L * 60 * 60 * 24 * 30)
            }
        }, object : rx.Subscriber<String>(){
            override fun onNext(result: String?) {
                if(!result.isNullOrEmpty()){
                    parseTitle = result
                }
            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    /**
     * Loading is hidden and the list is rebuilt in both onNext and onError, so a failure part-way
     * still publishes whatever lists were filled.
     */
    fun loadSites() {
        showLoading()
        subscribeMapped("", {
            val tabs:ArrayList<TabBarData.Tab>? = AppConfig.instance?.let { appConfig ->
                appConfig.tabBarFourData?.firstOrNull { it.modelName ==  moduleName}?.let { data ->
                    data.sites?.firstOrNull()?.let { list ->
                        list.tabs
                    }
                }
            }

            // A missing or empty config entry keeps the earlier remote tabs instead of clearing
            // them.
            if(!tabs.isNullOrEmpty()){
                remote.clear()
                remote.addAll(tabs)
            }

            // Each file read is wrapped in runCatching, so a missing or unparsable file is treated
            // as absent. A null or empty result leaves the earlier list unchanged.
            kotlin.runCatching {
                val browserCollectionName = "browserCollection.json"
                FileIOUtils.readFile2String(buildFilePath(categoryKey, browserCollectionName))?.let {
                    GsonUtils.fromJson<ArrayList<TabBarData.Tab>>(it, GsonUtils.getListType(TabBarData.Tab::class.java))
                }
            }.getOrNull()?.let {
                if(it.isNotEmpty()){
                    local.clear()
                    local.addAll(it)
                }
            }

            kotlin.runCatching {
                val browserRemoved = "browserRemoved.txt"
                FileIOUtils.readFile2String(buildFilePath(categoryKey, browserRemoved))?.split("[acme]")
            }.getOrNull()?.let {
                if(it.isNotEmpty()){
                    removed.clear()
                    removed.addAll(it)
                }
            }

            kotlin.runCatching {
                val browserTop = "browserTop.txt"
                FileIOUtils.readFile2String(buildFilePath(categoryKey, browserTop))?.split("[acme]")
            }.getOrNull()?.let {
                if(it.isNotEmpty()){
                    top.clear()
                    top.addAll(it)
                }
            }
        }, object : rx.Subscriber<Any>(){
            override fun onNext(t: Any?) {
                this@SitesViewModel.hideLoading()
                updateSites()
            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {
                this@SitesViewModel.hideLoading()
                updateSites()
            }
        })
    }

    /**
     * Works like fetchParseTitle, but the file name is built from categoryKey, giving each module
     * its own script.
     */
    fun fetchParseDetail(){
        subscribeMapped("", {
            (StaticFile.getFileByName("${categoryKey}ParseDetail.js")?.url)?.let {
                getString(it,1000L * 60 * 60 * 24 * 30)
            }
        }, object : rx.Subscriber<String>(){
            override fun onNext(result: String?) {
                if(!result.isNullOrEmpty()){
                    parseDetail = result
                }
            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    override fun createModel(): DefaultRepository {
        return DefaultRepository
    }

    /**
     * Blank input, or a URL already in the published list, is ignored. A URL in removed is only
     * un-hidden, and the given title is not used. Otherwise a new tab is appended to local, and
     * the whole local list is rewritten as JSON.
     */
    fun addSite(title: String?, url: String?) {
        if(title.isNullOrEmpty() || url.isNullOrEmpty() || hasSite(url)){
            return
        }
        subscribeMapped("", {
            if(removed.contains(url)){
                removed.remove(url)
                val removedString = removed.joinToString("[acme]")
                FileIOUtils.writeFileFromString(buildFilePath(categoryKey, "browserRemoved.txt"), removedString)
            }else{
                val site = TabBarData.Tab().apply {
                    name = title
                    this.url = url
                }
                local.add(site)
                val collectionString = GsonUtils.toJson(local)
                FileIOUtils.writeFileFromString(buildFilePath(categoryKey, "browserCollection.json"), collectionString)
            }
        }, object : rx.Subscriber<Any>(){
            override fun onNext(t: Any?) {
                updateSites()
            }

            override fun onCompleted() {

            }

            override fun onError(e: Throwable?) {

            }
        })
    }

    companion object
}
