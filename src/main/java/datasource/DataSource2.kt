/*
 * Declares a data source contract that extends the imported interface and adds a read-only
 * SplashHost.
 */
package datasource

import host.SplashHost

import kotlin.reflect.jvm.internal.impl.descriptors.Oud4Ooud4Oud3ud4OOOud6ud3ud5Oud4ud5ud5_2

interface DataSource2 : Oud4Ooud4Oud3ud4OOOud6ud3ud5Oud4ud5ud5_2 {

    val host: SplashHost
}
