/*
 * Retrofit declaration of one GET endpoint that sends reading duration plus agent, version and
 * phone code query parameters, answered as an RxJava Observable.
 */
package com.velvera.net

import com.velvera.base.net.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable

interface ReportApi {
    @GET("/app/encryptionReportReadTime")
    fun getEncryptionReportReadTime(
        @Query("agent_id") agentId: String?,
        @Query("version") version: String?,
        @Query("phone_code") phoneCode: String?,
        @Query("duration") duration: Long?
    ): Observable<Response<Any?>?>?
}
