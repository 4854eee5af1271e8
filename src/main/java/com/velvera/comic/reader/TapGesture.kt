package com.velvera.comic.reader

/** Taps on the reader's page list, given as fractions (0..1) of its width and height. */
object TapGesture {
    interface OnTapListener {
        fun handleTap(x: Float, y: Float)
        fun onTapIgnored(x: Float, y: Float)
    }
}
