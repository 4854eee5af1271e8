/*
 * A singleton view model backed by the shared BaseModel object.
 */
package com.velvera.base.vm

import model.BaseModel

object DefaultViewModel : BaseViewModel<BaseModel>() {

    override fun createModel(): BaseModel = BaseModel
}
