package oud30ud6OOOud6ud6Ooud4ud2Oud6Oud2ud5ud50ud6ud3ud5ud4ud4

import host.SplashHost

interface DataSourceFactory {

    /**
     * Builds a DataSource2 for the given SplashHost.
     */
    fun createDataSource(host: SplashHost): DataSource2
}
