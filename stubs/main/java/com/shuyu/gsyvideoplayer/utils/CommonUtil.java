// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which Maven Central does not serve:
// its unit conversion helper.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public class CommonUtil {

    /** Converts dp to pixels for the context's screen density. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
