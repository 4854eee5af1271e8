/*
 * Exposes the root view and widgets of a collection screen: title, back and add icons, empty,
 * loading and name-input views.
 */
package com.velvera.bookshelf

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

interface CollectionView {
    val root: View
    val titleText: TextView
    val backIcon: ImageView
    val addIcon: ImageView
    val emptyView: View
    val loadingView: View
    val nameInput: EditText
}
