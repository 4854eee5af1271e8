// Stand-ins for the reader module's loading animations (io.legado.app.ui.widget.anima).
package io.legado.app.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.view.View

class RotateLoading(context: Context, attrs: AttributeSet?) : View(context, attrs)

class RefreshProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs)
