package cn.zensaza.util.ktx.comm.type

fun <T> Any?.toResultWrapper(): ResultWrapper<T> {
    return ResultWrapper(this)
}

// region ResultWrapper.

/**
 * If the wrapper holds an exception of type [R] that has not been handled yet,
 * calls [block] with it and stores the returned value as the handled flag.
 */
public inline fun <T, reified R> ResultWrapper<T>.onFailureWith(block: (exception: Throwable) -> Boolean): ResultWrapper<T> {
    exceptionOrNull()?.let {
        // A handler returning true stops later onFailureWith calls; returning false leaves the
        // exception for the next one.
        if (!exceptionHandled) {
            if (it is R) {
                exceptionHandled = block(it)
            }
        }
    }

    return this
}

// endregion
