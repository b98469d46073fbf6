// Stand-in for the Presage (Ogury) ad SDK, which no registry here serves: start does nothing.
package io.presage;

import android.content.Context;

public class Presage {

    private static final Presage instance = new Presage();

    public static Presage getInstance() {
        return instance;
    }

    /**
     * This does nothing, whereas the real SDK starts with apiKey.
     */
    public void start(String apiKey, Context context) {
    }
}
