// Stand-in for retrofit2.converter.moshi.MoshiConverterFactory: holds the Moshi instance (and the
// lenient flag) that retrofit2.Retrofit uses to write @JsonBody bodies and read replies.
package retrofit2.converter.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiConverterFactory private constructor(private val moshi: Moshi, private val lenient: Boolean) {

    /** A factory whose adapters accept and write lenient JSON. */
    fun asLenient(): MoshiConverterFactory = MoshiConverterFactory(moshi, true)

    internal fun adapter(type: Type): JsonAdapter<Any?> =
        moshi.adapter<Any?>(type).let { if (lenient) it.lenient() else it }

    companion object {
        fun create(moshi: Moshi): MoshiConverterFactory = MoshiConverterFactory(moshi, false)
    }
}
