/*
 * Binding for the home banner row, holding the banner pager typed to GameNew and found by id at
 * construction.
 */
package com.tellerel.core.databinding;

import android.view.View;
import com.elvonex.core.beans.GameNew;
import com.tellerel.core.R;
import com.zhpan.bannerview.BannerViewPager;

public final class ItemHomeBannerBinding extends BaseBinding {
    public final BannerViewPager<GameNew> banner;

    public ItemHomeBannerBinding(View root) {
        super(root);
        banner = root.findViewById(R.id.banner);
    }
}
