// Stands in for the absent reader module's import dialog: fetches the book sources at a url and stores them.
package io.legado.app.ui.association

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.JsonParser
import io.legado.app.data.appDb
import okhttp3.OkHttpClient
import okhttp3.Request

class ImportBookSourceDialog(private val url: String) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setMessage("…").setPositiveButton(android.R.string.ok, null).create()
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Int>() {
            override fun doInBackground(): Int {
                val text = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
                val element = JsonParser.parseString(text)
                val items = if (element.isJsonArray) element.asJsonArray.toList() else listOf(element)
                val sources = items.mapNotNull { ImportBookSourceViewModel.fromJson(GsonUtils.toJson(it)) }
                appDb.bookSourceDao.insert(*sources.toTypedArray())
                return sources.size
            }

            override fun onSuccess(result: Int) {
                dialog.setMessage("导入 $result 个书源")
            }

            override fun onFail(t: Throwable?) {
                dialog.setMessage(t?.localizedMessage ?: "导入失败")
            }
        })
        return dialog
    }
}
