// Stand-in for the maker's statistics SDK (analytics; not rebuilt): keeps the channel, sends nothing.
package com.dordevio.android.statistic;

import android.content.Context;

import com.dordevio.android.base.constant.MarcketChannel;

public class StatisticManager {
    private static MarcketChannel channel;

    public static void init(Context context, MarcketChannel marcketChannel, boolean debug) {
        channel = marcketChannel;
    }
}
