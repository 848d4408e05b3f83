/*
 * Binding for a home media row, holding its video player and image view; HomeScrollListener checks
 * the player's visibility to decide when to pause.
 */
package com.tellerel.core.databinding;

import android.view.View;
import android.widget.ImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tellerel.core.R;

public final class ItemHomeGameImageBinding extends BaseBinding {
    public final StandardGSYVideoPlayer video;
    public final ImageView iv;

    public ItemHomeGameImageBinding(View root) {
        super(root);
        video = root.findViewById(R.id.video);
        iv = root.findViewById(R.id.iv);
    }
}
