package com.velvera.bookshelf.folder.entity

class NameHolder(
    val name: String
)
