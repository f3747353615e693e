// Stand-in for Bigkoo's Android-ConvenientBanner library (com.bigkoo:convenientbanner 2.0.5), not served by the Maven registry.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
