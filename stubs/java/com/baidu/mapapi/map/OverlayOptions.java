package com.baidu.mapapi.map;

/** Stand-in for the Baidu Map SDK's OverlayOptions (not served here): what an overlay is made from. */
public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
