package model

/**
 * Base of the data models; the companion is the shared model of pages that need no data.
 */
open class BaseModel {
    companion object Default : BaseModel()
}
