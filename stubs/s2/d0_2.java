// Stand-in for AgentWeb's IEventInterceptor (obfuscated s2.d0_2, used by com/elmemex/base/WebViewActivity.kt);
// AgentWeb (io.github.justson:agentweb-core) is not served here. a() = event(): true when it took the back event.
package s2;

public interface d0_2 {
    boolean a();
}
