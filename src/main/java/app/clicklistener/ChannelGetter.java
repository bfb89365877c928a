/*
 * Supplier behind AppGlobals.channelLazy that returns ContextUtils.getChannel for the application,
 * which AppGlobals then caches after the first call.
 */
package app.clicklistener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import util.ContextUtils;

public final class ChannelGetter extends Lambda implements Function0 {
    public final static ChannelGetter instance = new ChannelGetter();

    public ChannelGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ContextUtils.getChannel(AppGlobals.getApplication());
    }
}
