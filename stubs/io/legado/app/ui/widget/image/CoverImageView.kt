// Stands in for the reader module's book cover image view.
package io.legado.app.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CoverImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs)
