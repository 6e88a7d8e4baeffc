/*
 * Wraps Android's consumer IR service: createInstance only stores the context, start() fetches the
 * ConsumerIrManager, and transmit() forwards a carrier frequency and on/off pattern to it, so
 * start() has to run before any transmit().
 */
package com.lorlarix;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/**
 * The IR emitter for Remotes' HTC path: sends through Android's ConsumerIrManager.
 */
public class ConsumerIrManagerCompat {

    private final Context context;
    private ConsumerIrManager manager;

    private ConsumerIrManagerCompat(Context context) {
        this.context = context;
    }

    public static ConsumerIrManagerCompat createInstance(Context context) {
        return new ConsumerIrManagerCompat(context);
    }

    public void start() {
        manager = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
    }

    public void transmit(int carrierFrequency, int[] pattern) {
        manager.transmit(carrierFrequency, pattern);
    }
}
