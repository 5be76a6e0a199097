// Stand-in for Kotlin coroutines internals (FlowCollector) (outside code that can't be had here); only the members this project calls.
package m6

fun interface c_2 {
    suspend fun a(value: Any?)
}
