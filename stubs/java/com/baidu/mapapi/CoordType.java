package com.baidu.mapapi;

/** Stand-in for the Baidu Map SDK's coordinate types (the SDK is not served here). */
public enum CoordType {
    GCJ02
}
