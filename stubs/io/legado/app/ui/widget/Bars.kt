// Stand-ins for the reader module's title bar and selection action bar.
package io.legado.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.appbar.AppBarLayout

class TitleBar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs)

class SelectActionBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
