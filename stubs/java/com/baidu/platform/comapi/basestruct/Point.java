package com.baidu.platform.comapi.basestruct;

/** Stand-in for the Baidu Map SDK's projected map point (the SDK is not served here). */
public class Point {
    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
