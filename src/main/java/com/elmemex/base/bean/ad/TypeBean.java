package com.elmemex.base.bean.ad;

/**
 * Ad config of one page (start_page, home_page, senior_page, my_page, exit_page), stored as JSON
 * under the page key. spread_screen is the page's ad slot.
 */
public final class TypeBean {
    private StatusBean spread_screen;

    public final StatusBean getSpread_screen() {
        return this.spread_screen;
    }
}
