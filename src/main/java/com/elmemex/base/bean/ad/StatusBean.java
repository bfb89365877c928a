package com.elmemex.base.bean.ad;

import java.util.List;

/**
 * One ad slot of a page in the ad config: whether it is on, and the sources to pick from by
 * percent. Gson fills it through the no-argument constructor.
 */
public final class StatusBean {
    private boolean status;
    private List<OriginBean> origin;

    public final boolean getStatus() {
        return this.status;
    }

    public final List<OriginBean> getOrigin() {
        return this.origin;
    }
}
