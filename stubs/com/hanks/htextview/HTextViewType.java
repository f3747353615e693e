// Stand-in for hanks-zyh's HTextView library (com.hanks.htextview), not served by the Maven registry.
package com.hanks.htextview;

/**
 * The text animation of an HTextView.
 */
public enum HTextViewType {
    SCALE
}
