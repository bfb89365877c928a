package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    /**
     * Creates an async handler for [looper]: through Handler.createAsync on API 28+,
     * otherwise through the hidden async constructor when it exists.
     */
    @VisibleForTesting
    fun createMainHandler(looper: Looper): Handler {
        // On API 28+ the static Handler.createAsync is invoked through reflection, so the receiver
        // passed to invoke is null.
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                with(Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java)) {
                    // Arguments are the looper, no callback, and true to request async messages.
                    newInstance(looper, null, true)
                }
            } catch (ignored: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // A failure while creating the main handler yields null.
        val mainContext: HandlerDispatcher? = runCatching {
            createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }
}
