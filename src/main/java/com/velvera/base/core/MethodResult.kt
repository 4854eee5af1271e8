package com.velvera.base.core

interface MethodResult {
    fun decodeAes(aes: String?): String?
}
