/*
 * Declares a singleton object that has no members or state.
 */
package com.velvera.bookshelf.folder.entity

object Placeholder
