/*
 * Holder for a stateful layout: loading, empty and error stubs plus the content view.
 */
package com.velvera.base.viewbind

import android.view.View
import android.view.ViewStub

interface ViewStubBinder {
    val loadingStub: ViewStub
    val emptyStub: ViewStub
    val errorStub: ViewStub
    val contentView: View
}
