/*
 * Abstract presenter base that keeps the supplied DataSource2 in a protected property for
 * subclasses.
 */
package presenter

import datasource.DataSource2

abstract class BasePresenter<DATA>(protected val dataSource: DataSource2) {
}
