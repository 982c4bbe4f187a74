// Stand-in for GSYVideoPlayer's OrientationOption: the sensor angles (degrees) that count as landscape.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationOption {
    private final int landAngleStart;
    private final int landAngleEnd;

    public OrientationOption() {
        this(60, 120);
    }

    /** Landscape between start and end degrees, and its mirror around 180. */
    public OrientationOption(int landAngleStart, int landAngleEnd) {
        this.landAngleStart = landAngleStart;
        this.landAngleEnd = landAngleEnd;
    }

    int landscapeOf(int angle) {
        if (angle >= landAngleStart && angle <= landAngleEnd) return 2;
        if (angle >= 360 - landAngleEnd && angle <= 360 - landAngleStart) return 1;
        return 0;
    }
}
