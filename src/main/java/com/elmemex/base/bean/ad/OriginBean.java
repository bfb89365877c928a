/*
 * Pairs an AD.AdOrigin with an int share named precent. The fields are public and also reachable
 * through getters and setters.
 */
package com.elmemex.base.bean.ad;

public class OriginBean {
    public AD.AdOrigin origin;
    /**
     * No range is checked here, so any int, negatives included, is stored as given.
     */
    public int precent;

    public AD.AdOrigin getOrigin() {
        return this.origin;
    }

    public int getPrecent() {
        return this.precent;
    }

    public void setOrigin(AD.AdOrigin adOrigin) {
        this.origin = adOrigin;
    }

    public void setPrecent(int i) {
        this.precent = i;
    }

    @Override
    public String toString() {
        return "OriginBean{origin=" + this.origin + ", precent=" + this.precent + '}';
    }
}
