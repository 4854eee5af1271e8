package model

import androidx.annotation.DrawableRes

/** One row of a popup menu: its text, its icon and what a tap does. */
class PopMenuItem(val title: String, @DrawableRes val index: Int, val action: (() -> Unit)?)
