/*
 * Kotlin singleton that calls the stream-service API through a Retrofit instance built on first
 * use. The Json converter ignores unknown keys, so extra fields in a response do not break
 * decoding. getAlarmsTime turns each response into exactly one callback: onAlarmsTime for any 2xx,
 * and onError for other status codes, network failures and decoding failures.
 */
package ru.sytator.mobile.sytator.api

import android.os.Handler
import android.os.Looper

import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

import ru.sytator.mobile.sytator.ClientBuildConfig
import ru.sytator.mobile.sytator.api.pojo.AlarmTimeResponse

/**
 * Клиент сервиса потоков для ответов, которые разбирает kotlinx.serialization (дни и часы записи
 * архива камеры). Ответы приходят в главный поток.
 */
object SytatorRetrofitServiceKotlin {

    interface SytatorServiceKotlinCallbacks {
        interface OnAlarmsTime {
            fun onAlarmsTime(alarmTimeResponse: AlarmTimeResponse?)
            fun onError()
        }
    }

    /**
     * by lazy builds the client once, thread-safely, on the first request, and reads
     * ClientBuildConfig.SERVICE_HOST only at that point.
     */
    private val serviceAPI: ServiceAPI by lazy {
        val mainHandler = Handler(Looper.getMainLooper())
        Retrofit.Builder()
            .baseUrl(ClientBuildConfig.SERVICE_HOST)
            .callbackExecutor { mainHandler.post(it) }
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(ServiceAPI::class.java)
    }

    /**
     * Returns the object itself; only one instance ever exists.
     */
    fun getInstance(): SytatorRetrofitServiceKotlin = this

    /** Дни и часы записи архива камеры; ответ без тела передаётся как null, сбой - как onError. */
    fun getAlarmsTime(devcode: String, callback: SytatorServiceKotlinCallbacks.OnAlarmsTime) {
        serviceAPI.getAlarmsTime(devcode).enqueue(object : Callback<AlarmTimeResponse> {
            override fun onResponse(call: Call<AlarmTimeResponse>, response: Response<AlarmTimeResponse>) {
                if (response.isSuccessful) {
                    callback.onAlarmsTime(response.body())
                } else {
                    callback.onError()
                }
            }

            // Retrofit reports body conversion errors here as well as network errors, so a
            // malformed reply also ends in onError.
            override fun onFailure(call: Call<AlarmTimeResponse>, t: Throwable) {
                callback.onError()
            }
        })
    }
}
