/*
 * Builds and shows a dropdown menu of reader options under a given anchor view, inflating its
 * layout from the top activity. Checkbox states start from ConfigStore and ReaderMode. Each button
 * either flips a stored setting and refreshes its checkbox while the menu stays open, or runs a
 * caller callback and dismisses. The caller's callbacks apply bookmark, sticky-bar and nav-bar
 * changes to its own screen.
 */
package popup

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.ActivityUtils
import com.velvera.base.util.ConfigStore
import com.velvera.base.util.ReaderMode
import com.velvera.base.util.openUriIfForeground
import com.velvera.base.util.setGone
import com.velvera.bookshelf.ui.databinding.BookshelfPopReaderMoreBinding

fun showMorePopup(
    view: View,
    redirectUrl: String?,
    isBookmarked: Boolean?,
    onMark: (() -> Unit)?,
    setStickyTopBar: () -> Unit,
    setHideNavBar: () -> Unit,
) {
    val activity = ActivityUtils.getTopActivity()
    val layoutInflater = LayoutInflater.from(activity)
    val popViewBinding = BookshelfPopReaderMoreBinding.inflate(layoutInflater)

    // Without a bookmark state the bookmark entry is hidden
    if (isBookmarked != null) {
        popViewBinding.markLabel.text = if (isBookmarked) "删除书签" else "添加书签"
    } else {
        popViewBinding.markButton.setGone()
    }
    popViewBinding.stickTopBarCheckBox.isChecked = !ConfigStore.isStickyTopBar()
    popViewBinding.navBarCheckBox.isChecked = ConfigStore.isHideNavBar()

    if (ReaderMode.isWebMode()) {
        popViewBinding.readModeCheckBox.isChecked = true
    } else {
        popViewBinding.readModeCheckBox.isChecked = false
    }

    // WRAP_CONTENT sizes the window to the inflated layout.
    val popupWindow = PopupWindow(
        popViewBinding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )
    // A background together with outside-touchable and focusable lets a tap outside the popup
    // dismiss it.
    popupWindow.setBackgroundDrawable(ColorDrawable())
    popupWindow.isOutsideTouchable = true
    popupWindow.isFocusable = true
    popupWindow.isTouchable = true

    popViewBinding.markButton.setOnClickListener {
        onMark?.invoke()
        popupWindow.dismiss()
    }
    popViewBinding.openBrowserButton.setOnClickListener {
        onCopyClick(redirectUrl, popupWindow)
    }
    popViewBinding.stickTopBarButton.setOnClickListener {
        onStickyTopBarClick(setStickyTopBar, popupWindow)
    }
    popViewBinding.navBarButton.setOnClickListener {
        // The popup stays open here, so the user sees the checkbox that toggleHideNavBar
        // refreshed.
        toggleHideNavBar(popViewBinding, setHideNavBar)
    }
    popViewBinding.readModeButton.setOnClickListener {
        toggleOption(popViewBinding)
    }

    // Zero offsets align the popup's top-left corner with the anchor's bottom-left corner.
    popupWindow.showAsDropDown(view, 0, 0)
}

private fun toggleHideNavBar(
    binding: BookshelfPopReaderMoreBinding,
    setHideNavBar: () -> Unit
) {
    // The new value is read back from ConfigStore after writing, and the callback runs last, so
    // both the checkbox and the caller see the updated setting.
    ConfigStore.setHideNavBar(!ConfigStore.isHideNavBar())
    binding.navBarCheckBox.isChecked = ConfigStore.isHideNavBar()
    setHideNavBar.invoke()
}

private fun onStickyTopBarClick(
    setStickyTopBar: () -> Unit,
    popupWindow: PopupWindow
) {
    // The setting is flipped before the callback, so the caller reads the new value.
    ConfigStore.setStickyTopBar(!ConfigStore.isStickyTopBar())
    setStickyTopBar.invoke()
    popupWindow.dismiss()
}

private fun onCopyClick(redirectUrl: String?, popupWindow: PopupWindow) {
    // redirectUrl may be null, and it is passed on unchanged; the popup closes in either case.
    openUriIfForeground(redirectUrl)
    popupWindow.dismiss()
}

private fun toggleOption(binding: BookshelfPopReaderMoreBinding) {
    // In native mode this switches to web mode and the checkbox becomes true; there is no
    // callback.
    if (!ReaderMode.isWebMode()) {
        ReaderMode.setWebMode()
    } else {
        ReaderMode.setNativeMode()
    }
    binding.readModeCheckBox.isChecked = ReaderMode.isWebMode()
}
