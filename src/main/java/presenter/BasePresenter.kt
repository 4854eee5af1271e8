package presenter

import oud30ud6OOOud6ud6Ooud4ud2Oud6Oud2ud5ud50ud6ud3ud5ud4ud4.DataSource2

/**
 * Subclasses get the DataSource2 given at construction through dataSource.
 */
abstract class BasePresenter<DATA>(protected val dataSource: DataSource2) {
}
