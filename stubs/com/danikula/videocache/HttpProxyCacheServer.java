// Stand-in for danikula's AndroidVideoCache (com.danikula:videocache), not served by the Maven registry;
// the first commit calls it by its obfuscated name com.a.a.f ("视频地址代理").
// The real one proxies a video URL through a local caching server; this one plays the URL directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    /**
     * The address to play the video from.
     */
    public String getProxyUrl(String url) {
        return url;
    }
}
