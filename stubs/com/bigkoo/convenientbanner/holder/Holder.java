// Stand-in for Bigkoo's Android-ConvenientBanner library (com.bigkoo:convenientbanner 2.0.5), not served by the Maven registry.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes its view, UpdateUI fills it with the item at position.
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
