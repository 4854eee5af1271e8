/*
 * Retrofit interface with one POST that sends a string map as the request body.
 */
package com.velvera.comic.api

import com.velvera.comic.entity.RecommendWord
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Observable

interface RecommendService {

    @POST("http://novel-api.example:5489")
    fun fetchRecommendWords(@Body params: Map<String, String>): Observable<RecommendWord>

}
