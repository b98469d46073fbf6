/*
 * Shows the valence table screen: onCreate only inflates the valencias layout and holds no
 * handlers.
 */
package com.velrolin.form.inorganica;

import android.app.Activity;
import android.os.Bundle;

/**
 * Valentzien taula erakusten du.
 */
public class Valencias extends Activity {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.valencias);
    }
}
