package com.ixvelia.mymasjid.revamp.core.network

import com.ixvelia.mymasjid.revamp.core.state.Resource
import com.ixvelia.mymasjid.revamp.data.network.dto.errormodels.ErrorResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service methods return Flow<Resource<T>>: each collection sends the request on the IO
 * dispatcher and emits Loading, then Success or Error. Other return types, such as the plain
 * Call<T> of the token refresh, are left to Retrofit's own adapter.
 */
class ApiCallAdapterFactory private constructor() : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resourceType) != Resource::class.java) return null
        return ResourceCallAdapter<Any>(getParameterUpperBound(0, resourceType as ParameterizedType), retrofit)
    }

    private class ResourceCallAdapter<T>(private val bodyType: Type, private val retrofit: Retrofit) :
        CallAdapter<T, Flow<Resource<T>>> {

        override fun responseType(): Type = bodyType

        override fun adapt(call: Call<T>): Flow<Resource<T>> = flow {
            emit(Resource.Loading())
            // A Call runs once, so each collection sends its own copy.
            val resource = try {
                toResource(call.clone().execute())
            } catch (e: Exception) {
                Resource.Error(e.message ?: e.javaClass.simpleName)
            }
            emit(resource)
        }.flowOn(Dispatchers.IO)

        @Suppress("UNCHECKED_CAST")
        private fun toResource(response: Response<T>): Resource<T> {
            if (response.isSuccessful) return Resource.Success(response.body())
            val error = try {
                response.errorBody()?.let {
                    retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf()).convert(it)
                }
            } catch (e: Exception) {
                null
            }
            val message = error?.message ?: response.message().ifEmpty { "HTTP ${response.code()}" }
            return Resource.Error(message, error as T?)
        }
    }

    companion object {
        fun create(): ApiCallAdapterFactory = ApiCallAdapterFactory()
    }
}
