/*
 * Factory contract for building a DataSource2 from a given SplashHost.
 */
package datasource

import host.SplashHost

interface DataSourceFactory {

    fun createDataSource(host: SplashHost): DataSource2
}
