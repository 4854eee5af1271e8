package com.velvera.base.core

interface ValueProvider {

    val tag: String

    val dialogId: Int?

    val isDismissible: Boolean

}
