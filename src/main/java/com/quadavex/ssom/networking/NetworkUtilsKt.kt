package com.quadavex.ssom.networking

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import retrofit2.HttpException
import com.squareup.moshi.JsonAdapter

/**
 * A single-dimension animation state, starting with velocity 0 unless vel is given.
 */
fun createFloatAnimatable(initialValue: Float, vel: Float = 0f): AnimationState<Float, AnimationVector1D> {
    return AnimationState(
        typeConverter = Float.VectorConverter,
        initialValue = initialValue,
        initialVelocityVector = AnimationVector1D(vel)
    )
}

/**
 * Keeps the frame times and running flag. Only the value and velocity can be replaced.
 */
fun AnimationState<Float, AnimationVector1D>.copyFloatAnimatable(
    initialValue: Float = this.value,
    vel: Float = this.velocityVector.value,
): AnimationState<Float, AnimationVector1D> {
    return AnimationState(
        typeConverter = this.typeConverter,
        initialValue = initialValue,
        initialVelocityVector = AnimationVector1D(vel),
        lastFrameTimeNanos = this.lastFrameTimeNanos,
        finishedTimeNanos = this.finishedTimeNanos,
        isRunning = this.isRunning
    )
}

/**
 * Parses error body JSON from 400 error responses.
 * Returns null if the exception is not a 400 error or has no error body.
 */
fun <T> HttpException.parseErrorBody(adapter: JsonAdapter<T>): T? {
    // Only a 400 is parsed. Any other code returns null without reading the body.
    if (this.code() == 400) {
        // string() consumes the body, so it cannot be read again afterwards. The adapter's result
        // is returned as-is, including null.
        this.response()?.errorBody()?.let { responseBody ->
            return adapter.fromJson(responseBody.string())
        }
    }
    return null
}

/**
 * Parses error body JSON from 400 error responses.
 * Throws this exception if there is no error body or parsing yields null.
 */
fun <T> HttpException.parseErrorBodyOrThrow(adapter: JsonAdapter<T>): T {
    // Always rethrows the same HttpException, whether the code is not 400, the body is missing, or
    // the adapter returns null.
    return if (this.code() == 400) {
        this.response()?.errorBody()?.string()?.let { responseBody ->
            adapter.fromJson(responseBody) ?: throw this
        } ?: throw this
    } else {
        throw this
    }
}

/**
 * Converts a primitive Java type class to its boxed equivalent.
 */
fun Class<*>.toBoxedType(): Class<*> {
    // For example, int.class gives Integer.class and void gives Void. Non-primitive classes come
    // back unchanged.
    return when {
        this == Int::class.javaPrimitiveType -> Int::class.javaObjectType
        this == Float::class.javaPrimitiveType -> Float::class.javaObjectType
        this == Byte::class.javaPrimitiveType -> Byte::class.javaObjectType
        this == Double::class.javaPrimitiveType -> Double::class.javaObjectType
        this == Long::class.javaPrimitiveType -> Long::class.javaObjectType
        this == Char::class.javaPrimitiveType -> Char::class.javaObjectType
        this == Boolean::class.javaPrimitiveType -> Boolean::class.javaObjectType
        this == Short::class.javaPrimitiveType -> Short::class.javaObjectType
        this == Void.TYPE -> Void::class.java
        else -> this
    }
}
