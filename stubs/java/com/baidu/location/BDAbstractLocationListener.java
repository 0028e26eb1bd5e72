package com.baidu.location;

/** Stand-in for the Baidu Location SDK's location listener (not served here). */
public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
