/*
 * Holds three helpers for the main screen. The first prompts for a source link when the database
 * holds no novel or comic sources. The second restyles the first five tabs of a TabLayout from
 * AppConfig. The third routes a module request to the matching local or remote tab.
 */
package com.velvera.ui.qm.main

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.velvera.base.bean.AppConfig
import com.velvera.base.core.Modules
import com.velvera.base.util.loadTabIcon
import com.velvera.base.util.showDialogFragment
import com.velvera.ui.qm.R
import io.legado.app.data.appDb
import io.legado.app.databinding.DialogEditTextBinding
import io.legado.app.ui.association.ImportBookSourceDialog

fun showImportSourceDialog(activity: Activity) {
    fun showDialog() {
        val alertBinding = DialogEditTextBinding.inflate(LayoutInflater.from(activity)).apply {
            editText.hint = "url"
        }
        // Every button gets an empty listener here and is rebound after show(). AlertDialog closes
        // the dialog whenever a stock listener fires, so rebinding lets an empty link keep the
        // dialog open. getButton only returns the buttons once the dialog is shown.
        val dialog = AlertDialog.Builder(activity)
            .setTitle(R.string.base_title_notice)
            .setMessage(R.string.search_no_source)
            .setView(alertBinding.root)
            .setNeutralButton("粘贴") { _, _ -> }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .setPositiveButton(R.string.import_book_source) { _, _ -> }
            .setCancelable(false)
            .show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val url = alertBinding.editText.text?.toString()?.trim()
            if (url.isNullOrEmpty()) ToastUtils.showShort("请输入源站链接")
            else {
                showDialogFragment(ImportBookSourceDialog(url), activity)
                dialog.dismiss()
            }
        }
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener {
            if (ClipboardUtils.getText().isNullOrEmpty()) return@setOnClickListener
            alertBinding.editText.setText(ClipboardUtils.getText())
        }
    }

    // The two checks form an else-if chain. If Modules.isShown() is false but novel sources exist,
    // the comic check still runs. The dialog opens at most once per call.
    if (!Modules.isShown() &&
        (appDb.bookSourceDao.getNovelCount() < 1)
    )
        showDialog()
    else if (!Modules.isDismissible() &&
        (appDb.bookSourceDao.getComicCount() < 1)
    )
        showDialog()
}

// ---- tab layout ----

fun applyTabConfig(layout: TabLayout?) {
    layout?.run {
        val tabCount = tabCount
        val appConfig = AppConfig.instance
        // All three arrays are indexed by tab position, so a layout with more than five tabs would
        // index past their end. The first tab is never hidden. The fifth tab is hidden only when
        // tabBarFiveSwitch is non-null and not 1, so a null value keeps it visible.
        val hides = arrayOf(
            false, AppConfig.noBest, AppConfig.noDiscover,
            AppConfig.noBrowser, appConfig?.tabBarFiveSwitch.let { it != null && it != 1 },
        )
        val texts = arrayOf(
            appConfig?.tabBarOneText, appConfig?.tabBarTwoText, appConfig?.tabBarThreeText,
            appConfig?.tabBarFourText, appConfig?.tabBarFiveText
        )
        val icons = arrayOf(
            appConfig?.tabBarOneIcon, appConfig?.tabBarTwoIcon, appConfig?.tabBarThreeIcon,
            appConfig?.tabBarFourIcon, appConfig?.tabBarFiveIcon
        )
        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            tab.view.visibility = if (hides[i]) View.GONE else View.VISIBLE
            val icon = icons[i]
            // A null or empty icon or title leaves the tab's existing one in place.
            if (!icon.isNullOrEmpty())
                tab.view.findViewById<ImageView>(R.id.icon).loadTabIcon(icon)
            if (!texts[i].isNullOrEmpty())
                tab.view.findViewById<TextView>(R.id.title).text = texts[i]
        }
    }
}

/**
 * Brings MainActivity forward first. Any module name outside the three listed counts as locally
 * available, so the call returns without selecting a tab.
 */
fun MainActivity.selectModuleTab(module: String) {
    startActivity(
        Intent(this, MainActivity::class.java)
    )
    val localAvailable = when (module) {
        "book" -> Modules.isShown()
        "cartoon" -> Modules.isDismissible()
        "video" -> Modules.isVisible()
        else -> true
    }
    if (localAvailable) return
    val moduleName = Modules.getModuleDisplayName(module)
    val appConfig = AppConfig.instance ?: return
    // Tab two is checked before tab three. If both list the module, page 1 wins and tab three is
    // never searched.
    if (appConfig.tabBarTwoSwitch == 1) {
        val twoData = appConfig.tabBarTwoData
        if (twoData?.find { it.modelName == moduleName } != null) {
            selectPage(1)
            searchBestFragment(module)
            return
        }
    }
    if (appConfig.tabBarThreeSwitch == 1) {
        val threeData = appConfig.tabBarThreeData
        if (threeData?.find { it.modelName == moduleName } != null) {
            selectPage(2)
            searchDiscoverFragment(module)
        }
    }
}
