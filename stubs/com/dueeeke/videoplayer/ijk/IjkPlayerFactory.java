// Stand-in for DKPlayer's ijkplayer factory (a native player; not served).
package com.dueeeke.videoplayer.ijk;

public class IjkPlayerFactory {
    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }
}
