/*
 * A single-method interface that hands an UpdateInfo to its implementer.
 */
package com.velvera.update

interface UpdateCallback {

    fun update(info: UpdateInfo)

}
