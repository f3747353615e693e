// Stand-in for the video player the first commit calls com.xckj.video.JCVideoPlayer (a repackaged JieCaoVideoPlayer).
// It hands on to the served fm.jiecao:jiecaovideoplayer's standard player: setUp(url, thumb, title) sets the
// video and title for a list item and loads the thumbnail picture.
package com.xckj.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class JCVideoPlayer extends JCVideoPlayerStandard {

    public JCVideoPlayer(Context context) {
        super(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String thumb, String title) {
        setUp(url, SCREEN_LAYOUT_LIST, title);
        if (!TextUtils.isEmpty(thumb)) {
            Glide.with(getContext()).load(thumb).into(thumbImageView);
        }
    }
}
