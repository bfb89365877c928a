// Stand-in for com.tencent.connect.common.UIListenerManager of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The listeners waiting for a QQ result, by action.
package app.sdk.qq;

import java.util.HashMap;
import java.util.Map;

import qqapi.IUiListener;

public final class UiListenerManager {
    private static final UiListenerManager INSTANCE = new UiListenerManager();

    private final Map<String, IUiListener> listeners = new HashMap<>();

    public static UiListenerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String action, IUiListener listener) {
        listeners.put(action, listener);
    }

    /** Takes the listener waiting for action out of the manager (null if none): a result is delivered once. */
    public synchronized IUiListener getListener(String action) {
        return listeners.remove(action);
    }
}
