// Stands in for the reader module's code editor view.
package io.legado.app.ui.widget.code

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView

class CodeView(context: Context, attrs: AttributeSet?) : AppCompatMultiAutoCompleteTextView(context, attrs)
