/*
 * Creates one ListViewBinders by reflection on the first getInstance call; later calls reuse that
 * instance.
 */
package com.velvera.base.viewbind

import com.velvera.base.ui.viewbind.BaseViewBinderFactory

object ViewBinders {
    private val factory = lazy { BaseViewBinderFactory::class.java.newInstance() as ListViewBinders }

    @JvmStatic
    fun getInstance() = factory.value
}
