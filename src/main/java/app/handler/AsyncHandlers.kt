/*
 * Builds Handlers whose messages are asynchronous, so synchronization barriers do not hold them
 * back. It uses Handler.createAsync from Android P and a reflective three-argument constructor
 * before that, with a plain Handler as the last fallback.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper

object AsyncHandlers {
    /**
     * runCatching turns any failure during setup into null, so loading the object never throws.
     */
    private val CURRENT = runCatching {
        HandlerWrapper(createHandler(Looper.getMainLooper(), true), null, false)
    }.getOrNull()

    fun createHandler(looper: Looper, async: Boolean): Handler = if (async) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        } else {
            // Older versions: look up the (Looper, Callback, boolean) constructor reflectively
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            constructor?.newInstance(looper, null, true) ?: Handler(looper)
        }
    } else {
        Handler(looper)
    }
}
