/*
 * Shows the about screen: onCreate only inflates the acerca_de layout and holds no state or
 * handlers.
 */
package com.velrolin.form.inorganica;

import android.app.Activity;
import android.os.Bundle;

/**
 * Aplikazioari buruzko informazioa erakusten du.
 */
public class AcercaDe extends Activity {

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.acerca_de);
    }
}
