/*
 * Shows a bookshelf screen whose subclass supplies an entry button, a container and the child
 * fragment placed in it. onInitView builds the views, swaps a new child fragment into the
 * container, then observes Entrance so each change reruns updateBookshelf, which it also calls
 * once directly. updateBookshelf shows or hides the button, loads its icon with Glide and sets its
 * click action from Entrance.getState().
 */
package com.velvera.app.bookshelf

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.duoyou.task.openapi.DyAdApi
import com.velvera.base.activity.WebViewActivity
import com.velvera.base.core.Entrance
import com.velvera.base.core.Modules
import com.velvera.base.fragment.BaseFragment
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.setGone
import com.velvera.base.util.setVisible
import com.velvera.base.vm.DefaultViewModel

/**
 * 书架Fragment：一个入口按钮加一个承载子Fragment的容器。
 * 入口按钮的显示、图标和点击行为由 Entrance 的状态决定。
 */
abstract class BookshelfFragment : BaseFragment<DefaultViewModel>() {

    interface BookshelfViews {
        val button: ImageView
        val container: ViewGroup
    }

    /**
     * Null until onInitView runs; updateBookshelf returns early while it is null.
     */
    private var views: BookshelfViews? = null
    /**
     * Kept so a repeated onInitView can remove the previous child before adding a new one.
     */
    private var childFragment: BaseFragment<*>? = null

    // 由子类提供入口按钮、容器控件以及放入容器的子Fragment
    protected abstract fun createViews(contentView: View): BookshelfViews
    protected abstract fun createChildFragment(): BaseFragment<*>

    override fun createViewModel(): DefaultViewModel {
        return DefaultViewModel
    }

    override fun onInitView(contentView: View) {
        super.onInitView(contentView)
        views = createViews(contentView)

        views?.container?.let { container ->
            val fragmentManager = childFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            // The old child is removed in the same transaction as the replace, so one commit swaps
            // it out.
            childFragment?.let { fragmentTransaction.remove(it) }
            childFragment = createChildFragment()
            container.removeAllViews()
            childFragment?.let { fragmentTransaction.replace(container.id, it) }
            // commitAllowingStateLoss lets the commit run even after state has been saved, but the
            // change can be lost if that state is later restored.
            fragmentTransaction.commitAllowingStateLoss()
        }

        // 监听入口数据变化，自动刷新入口按钮
        val entrance = Entrance
        // Clearing this fragment's earlier observers first leaves only one, so a repeated
        // onInitView does not refresh twice per change.
        entrance.getEntranceState().removeObservers(this)
        entrance.getEntranceState().observe(this) {
            updateBookshelf()
        }
        // Renders the button at once from the current Entrance values.
        updateBookshelf()
    }

    private fun updateBookshelf() {
        val views = views ?: return
        val entrance = Entrance

        if (entrance.isHidden()) {
            // 隐藏入口按钮
            views.button.setGone()
        } else {
            views.button.setVisible()

            val entranceIcon = entrance.getEntranceIcon()
            val entranceUrl = entrance.getEntranceUrl()

            // 根据图标 URL 加载普通图片或 GIF 图片
            if (entranceIcon?.endsWith("gif", true) == true) {
                Glide.with(views.button)
                    .asGif()
                    .load(entranceIcon)
                    .into(views.button)
            } else {
                Glide.with(views.button)
                    .load(entranceIcon)
                    .into(views.button)
            }

            // Every branch sets or clears the listener, so a refresh never leaves the previous
            // state's action on the button.
            when (entrance.getState()) {
                3 -> {
                    views.button.setOnClickListener {
                        WebViewActivity.start(activity, entranceUrl)
                    }
                }

                2 -> {
                    views.button.setOnClickListener {
                        Modules.instance.adPlugin?.start()
                    }
                }

                1 -> {
                    views.button.setOnClickListener {
                        // With no attached activity the click does nothing.
                        activity?.let {
                            DyAdApi.getDyAdApi().jumpAdList(it, ConfigStore.getDeviceId(), 0)
                        }
                    }
                }

                else -> {
                    // 未知状态：清除点击事件
                    views.button.setOnClickListener(null)
                }
            }
        }
    }
}
