/*
 * A comic-specific end screen that is started with a merged search result and an origin code. It
 * gives the base end screen its views through a binding wrapper and its list adapter through
 * siteAdapter, and sends the final result to the reader. The adapter is built lazily from the
 * intent extras, so it relies on the extras that start puts in.
 */
package com.velvera.comic.ui.end

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvera.base.dialog.TwoButtonDialog
import com.velvera.base.util.showDialogFragment
import com.velvera.comic.entity.MergedSearchResult
import com.velvera.comic.ui.databinding.ComicActivityReadEndBinding
import com.velvera.comic.ui.detail.DetailActivity
import com.velvera.comic.ui.reader.ReaderActivity
import com.velvera.comic.end.EndActivity as BaseEndActivity

class EndActivity : BaseEndActivity() {

    companion object {
        fun start(context: Context, from: Int, result: MergedSearchResult?) {
            // A null result opens nothing, so the screen never starts without data. The keys from
            // and data are the ones the lazy fields below read back.
            result ?: return
            val intent = Intent(context, EndActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("data", result)
            context.startActivity(intent)
        }
    }

    private val from: Int by lazy { intent.getIntExtra("from", 6) }

    private val mergedSearchResult: MergedSearchResult? by lazy {
        // The safe cast gives null instead of throwing when the extra is missing or has another
        // type.
        intent.getSerializableExtra("data") as? MergedSearchResult
    }

    /**
     * This is built on first access, when the intent extras it reads are already set, and the
     * inner item adapter is created from the passed result.
     */
    private val adapter: EndSiteAdapter by lazy {
        EndSiteAdapter(
            EndSiteItemAdapter(mergedSearchResult, this)
        ).apply {
            innerAdapter.setOnItemClickListener { view, position ->
                // Switching the source only happens after the user confirms
                showDialogFragment(
                    TwoButtonDialog.newInstance(
                        "更换来源，将会删除已缓存章节", null, null, true,
                        object : TwoButtonDialog.ButtonListener {
                            override fun onConfirm(dialog: TwoButtonDialog) {
                                // Dismissing with state loss allowed avoids an exception if the
                                // state was already saved. The cast assumes innerAdapter is still
                                // the EndSiteItemAdapter created above.
                                dialog.dismissAllowingStateLoss()
                                (innerAdapter as EndSiteItemAdapter).selectItemAt(position)
                            }
                        }
                    ),
                    this@EndActivity
                )
            }
            // Recommendations with a null title are ignored. Otherwise the detail screen opens
            // and this one finishes, so it is not left on the back stack.
            recommendAdapter.setOnItemClickListener { view, position ->
                recommendAdapter.data?.getOrNull(position)?.let { item ->
                    item.title?.let { comicUrl ->
                        DetailActivity.startById(
                            view.context,
                            10,
                            comicUrl
                        )
                        finish()
                    }
                }
            }
        }
    }

    override fun createBinding(): BaseEndActivity.EndBinding = BindingWrapper(
        ComicActivityReadEndBinding.inflate(
            LayoutInflater.from(
                this
            )
        )
    )

    /**
     * Adapts the generated binding to the base EndBinding contract, with tvCount serving as the
     * hint view and pbSearchSite as the progress bar.
     */
    private class BindingWrapper(private val binding: ComicActivityReadEndBinding) :
        BaseEndActivity.EndBinding {
        override val recyclerView: RecyclerView get() = binding.recyclerView

        override val hintView: TextView get() = binding.tvCount

        override val progressBar: ProgressBar get() = binding.pbSearchSite

        override val root: View get() = binding.root
    }

    /**
     * Reading this property is what first builds the lazy adapter.
     */
    override val siteAdapter: com.velvera.comic.end.EndSiteAdapter<*>
        get() = adapter

    override fun finishWithResult(resultCode: Int, result: MergedSearchResult?) {
        // Instead of setting an activity result, this opens the reader with the given code and
        // result.
        ReaderActivity.start(this, resultCode, result)
    }
}
