/*
 * Declares Retrofit GET endpoints for comic book sources, collections, folder groups, update
 * checks, hot searches and detail lookup, each returning an RxJava Observable of the shared
 * Response wrapper. Every path is an absolute URL built from the companion's base constant, so
 * Retrofit ignores its configured base URL for these calls. Collection and group calls identify
 * the user by a phone_code query value.
 */
package com.velvera.comic.api

import com.velvera.base.net.Response
import com.velvera.base.util.ConfigStore
import com.velvera.comic.entity.BookSourceData
import com.velvera.comic.entity.Comic
import com.velvera.comic.entity.ComicResponse
import com.velvera.comic.entity.DefaultSource
import com.velvera.comic.entity.Folder
import com.velvera.comic.entity.UpdateStatus
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import rx.Observable

interface ComicApi {

    companion object {
        /**
         * Must stay a compile-time const because annotation arguments can only use constant string
         * templates.
         */
        private const val DEFAULT_URL = "http://comic-api.example/"
    }

    @GET("${DEFAULT_URL}app/encryptionCWHLC")
    fun getBookSourceData(@Query("agent_id") agentId: String?, @Query("version") versionCode: String?, @Query("cache_version") cacheVersion: Int): Observable<Response<BookSourceData>>

    @GET("${DEFAULT_URL}app/encryptionCWHLI")
    fun getDefaultSource(@Query("agent_id") agentId: String?, @Query("version") versionCode: String?): Observable<Response<DefaultSource>>

    @GET("${DEFAULT_URL}app/encryptionDelCollection")
    fun deleteCollection(@Query("phone_code") phone_code: String, @Query("data") data: String): Observable<Response<Boolean>>?

    @GET("${DEFAULT_URL}app/encryptionHotSearch")
    fun getHotSearch(): Observable<Response<List<String>>>?

    @GET("${DEFAULT_URL}app/encryptionShowCollection")
    fun showCollection(@Query("phone_code") phone_code: String): Observable<Response<List<Comic>>>?

    @GET("${DEFAULT_URL}app/encryptionAddComicCollection")
    fun addCollection(@QueryMap comic: Map<String, String>): Observable<Response<Boolean>>?

    @GET("${DEFAULT_URL}app/encryptionComicUpdate")
    fun fetchUpdates(@Query("data") selections: String): Observable<Response<List<UpdateStatus>>>?

    @GET("${DEFAULT_URL}app/encryptionCWHAL")
    fun getBookSourceDataAll(@Query("agent_id") agentId: String?, @Query("version") versionCode: String?, @Query("cache_version") cacheVersion: Int): Observable<Response<BookSourceData>>

    /**
     * Kotlin evaluates the device id default at each call that omits the argument, not once when
     * the interface is created.
     */
    @GET("${DEFAULT_URL}app/encryptionComicShowGroupCollect")
    fun showGroupCollect(@Query("phone_code") phoneCode: String? = ConfigStore.getDeviceId()): Observable<Response<List<Folder>>>?

    @GET("${DEFAULT_URL}app/encryptionComicGroupCollect")
    fun syncGroup(@Query("phone_code") phoneCode: String? = ConfigStore.getDeviceId(), @Query("group_collect") data: String?): Observable<Response<Boolean>>?

    @GET("${DEFAULT_URL}app/encryptionPullComicDetails")
    fun pullComicDetails(@Query("title") title: String, @Query("author") author: String): Observable<Response<ComicResponse>>?

}
