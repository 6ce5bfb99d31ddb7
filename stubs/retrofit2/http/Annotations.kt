// Stand-in for Retrofit's request annotations (retrofit2.http, in the variant with @JsonBody and
// @JsonField): read at run time by retrofit2.Retrofit.create.
package retrofit2.http

/** HTTP GET of [value], a path relative to the base URL ("" when @Url gives the address). */
@Target(AnnotationTarget.FUNCTION)
annotation class GET(val value: String = "")

/** HTTP POST of [value]. */
@Target(AnnotationTarget.FUNCTION)
annotation class POST(val value: String = "")

/** HTTP PUT of [value]. */
@Target(AnnotationTarget.FUNCTION)
annotation class PUT(val value: String = "")

/** The argument replaces `{value}` in the method's path. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Path(val value: String)

/** The argument is added as query parameter [value]; a null argument adds nothing. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Query(val value: String)

/** The argument becomes a tag of the OkHttp request, keyed by the parameter's declared type. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Tag

/** The argument is the request's address (resolved against the base URL). */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class Url

/** The request body is one JSON object made of the method's @JsonField arguments. */
@Target(AnnotationTarget.FUNCTION)
annotation class JsonBody

/** The argument is the member [value] of the @JsonBody object; a null argument is left out. */
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class JsonField(val value: String)
