/* Stand-in for the callback interface of LG's IR SDK, which cannot be had here. */
package com.lge.hardware.IRBlaster;

public interface IRBlasterCallback {
    void IRBlasterReady();

    void learnIRCompleted(int result);

    void failure(int reason);

    void newDeviceId(int deviceId);
}
