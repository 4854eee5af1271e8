// Stand-ins for the reader module's themed views (io.legado.app.lib.theme.view).
package io.legado.app.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.SwitchCompat

class ThemeEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

class ThemeCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs)

class ThemeSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs)

class ThemeSeekBar(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)

class ThemeRadioNoButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs)
