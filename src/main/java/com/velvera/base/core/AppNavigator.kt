package com.velvera.base.core

interface AppNavigator : FragmentProvider {
    fun detail(type: Int, title: String?)
}
