/*
 * Retrofit contract that posts an event body and signals completion through a Single.
 */
package app.analytics

import io.reactivex.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AnalyticsApi {
    @POST("event")
    fun postEvent(@Body body: RequestBody): Single<Unit>
}
