/*
 * Reports whether a user is logged in and starts a login.
 */
package com.velvera.bookshelf

/**
 * 登录处理器
 */
interface LoginHandler {
    val isLoggedIn: Boolean
    fun login()
}
