// Stand-in for Bigkoo's Android-ConvenientBanner library (com.bigkoo:convenientbanner 2.0.5), not served by the Maven registry.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new Holder for each banner page.
 */
public interface CBViewHolderCreator<VH> {
    VH createHolder();
}
