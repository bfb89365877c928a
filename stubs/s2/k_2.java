// Stand-in for AgentWeb's default progress indicator (BaseIndicatorView, obfuscated s2.k_2, used by
// com/elmemex/base/WebViewActivity.kt): a thin horizontal bar over the page, shown while a page loads.
package s2;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public final class k_2 extends ProgressBar {
    public k_2(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        setVisibility(View.GONE);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** The page's load progress, 0..100; the bar hides when the page is loaded. */
    void progress(int newProgress) {
        setProgress(newProgress);
        setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }
}
