// Stand-ins for the reader module's text widgets (io.legado.app.ui.widget.text).
package io.legado.app.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatTextView

class AccentTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

class ScrollTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)

class AutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs)

class TextInputLayout(context: Context, attrs: AttributeSet?) :
    com.google.android.material.textfield.TextInputLayout(context, attrs)
