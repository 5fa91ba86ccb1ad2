/*
 * A JumpAble that also carries one MixBannerEntity banner, which stays null until setBanner is
 * called.
 */
package com.dalravia.lib.common.comentity;

import com.dalravia.lib.common.routebase.bean.JumpAble;

public class BaseBannerData extends JumpAble {
    private MixBannerEntity banner;

    public final MixBannerEntity getBanner() {
        return this.banner;
    }

    public final void setBanner(MixBannerEntity banner) {
        this.banner = banner;
    }
}
