/*
 * Supplies a tag, an optional dialog id and whether the dialog is dismissible.
 */
package com.velvera.base.core

interface ValueProvider {

    fun getTag(): String

    fun getDialogId(): Int?

    fun isDismissible(): Boolean

}
