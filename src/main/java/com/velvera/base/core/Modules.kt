/*
 * Central singleton that lazily loads optional feature plugins by reflection and forwards entrance
 * queries to the Application when it implements the matching interface. A plugin resolves to null
 * if loading or casting fails, and the overrides then fall back to defaults. refreshEnabledModules
 * turns the three visibility flags into a list and publishes it through enabledModules.
 * initAllSources waits for both the novel and comic callbacks before calling onFinish.
 */
package com.velvera.base.core

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.Utils
import com.velvera.base.browser.BrowserViewModel
import com.velvera.base.util.arraysEqual
import com.velvera.comic.Plugin

@Suppress("unused", "MemberVisibilityCanBePrivate")
object Modules : EntranceSource, ValueProvider, EntranceConfig {

    @JvmField
    val instance = this

    val enabledModules by lazy { MutableLiveData<Array<String>>() }

    // Optional feature plugins; null when the module is not bundled or has the wrong type.
    val novelPlugin: ModuleData? by lazy {
        // A missing class or failed instantiation is caught by runCatching and becomes null; lazy
        // means this runs once, on first access.
        runCatching { Class.forName("com.velvera.novel.Plugin").newInstance() as? ModuleData }.getOrNull()
    }
    val comicPlugin: SourceController? by lazy {
        runCatching { Plugin::class.java.newInstance() as? SourceController }.getOrNull()
    }
    val tvPlugin: EntranceStateObserver? by lazy {
        runCatching { Class.forName("com.velvera.tv.Plugin").newInstance() as? EntranceStateObserver }.getOrNull()
    }
    val adPlugin: AppBridge? by lazy {
        runCatching { Class.forName("com.velvera.ad.Plugin").newInstance() as? AppBridge }.getOrNull()
    }

    @JvmStatic
    fun onReady(onFinish: () -> Unit) {
        // With no novel plugin, onFinish runs immediately.
        novelPlugin?.initialize(onFinish) ?: onFinish()
    }

    @JvmStatic
    fun initAllSources(onFinish: () -> Unit) {
        // Local flags mean onFinish fires when the later of the two callbacks arrives; an absent
        // plugin counts as done at once, so with neither plugin onFinish runs synchronously.
        var novel = false
        var comic = false
        fun check() {
            if (novel && comic) onFinish()
        }
        val novelFinish = { novel = true; check() }
        val comicFinish = { comic = true; check() }
        novelPlugin?.initDefaultSource(novelFinish) ?: novelFinish()
        comicPlugin?.initDefaultSource(comicFinish) ?: comicFinish()
    }

    @JvmStatic
    fun updateSources() {
        novelPlugin?.updateSource()
        comicPlugin?.updateSource()
    }

    @JvmStatic
    fun refreshEnabledModules() {
        // Modules whose flag is false are collected into the enabled list
        val modules = mapOf("book" to isShown(), "cartoon" to isDismissible(), "video" to isVisible())
            .filterValues { !it }.keys.toTypedArray()
        // Example: flags true/false/false give ["cartoon", "video"]; LiveData and the browser are
        // touched only when this differs from the stored array.
        if (!arraysEqual(modules, enabledModules.value)) {
            // LiveData.setValue must be called on the main thread.
            enabledModules.value = modules
            BrowserViewModel.update()
        }
    }

    val novelSources
        get() = novelPlugin?.sources

    @JvmStatic
    fun getModuleDisplayName(module: String) = when (module) {
        "book" -> "小说"
        "cartoon" -> "漫画"
        "video" -> "影视"
        else -> module
    }

    val novelModule: EntranceSource?
        get() = application as? EntranceSource

    val application: Application
        get() = Utils.getApp()

    val comicModule: ValueProvider?
        get() = application as? ValueProvider

    val videoModule: EntranceConfig?
        get() = application as? EntranceConfig

    /**
     * True if the plugin is absent, if the application is not an EntranceSource (null != false),
     * or if the application returns true.
     */
    override fun isShown(): Boolean =
        novelPlugin == null || novelModule?.isShown() != false

    override fun getBadgeCount(): Int? =
        videoModule?.getBadgeCount()

    override fun isDismissible(): Boolean =
        comicPlugin == null || comicModule?.isDismissible() != false

    /**
     * The literal is the default used when no module supplies a value.
     */
    override fun getUrl(): String =
        novelModule?.getUrl() ?: "203.0.113.1"

    override fun getTag(): String =
        comicModule?.getTag() ?: "203.0.113.2"

    override fun isVisible(): Boolean =
        tvPlugin == null || videoModule?.isVisible() != false

    override fun getTitle(): String =
        videoModule?.getTitle() ?: "203.0.113.2"

    override fun getOrder(): Int? =
        novelModule?.getOrder()

    override fun getDialogId(): Int? =
        comicModule?.getDialogId()
}
