/*
 * Empty marker class with no fields or behaviour.
 */
package com.velvera.comic.entity

class FolderCacheMarker
