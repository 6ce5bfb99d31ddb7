package com.squareup.moshi.kotlin.reflect

import kotlin.Metadata

private val KOTLIN_METADATA = Metadata::class.java

/**
 * A fresh object, compared by identity, so it never equals null or a real value.
 */
private val ABSENT_VALUE: Any = Any()
