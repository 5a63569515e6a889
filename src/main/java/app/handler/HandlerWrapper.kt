package app.handler

import android.os.Handler

/**
 * A handler together with its name and whether work posted to it may run at once on its thread.
 */
class HandlerWrapper(val handler: Handler, val name: String?, val invokeImmediately: Boolean)
