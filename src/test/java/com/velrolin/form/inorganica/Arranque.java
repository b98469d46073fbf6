/*
 * Runs the app's launcher activity under Robolectric and prints a text outline of its first
 * screen. arrancar asks the package manager for the manifest's launch intent and builds that
 * activity through setup, which runs create, start and resume. It then prints the title and any
 * dialog still showing, and imprimir prints the label of every button.
 */
package com.velrolin.form.inorganica;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does the host's part under Robolectric. It resolves the activity that the manifest's
 * launcher intent names, starts it and prints what the screen shows. Run it with
 * mvn -q test -Dtest=Arranque
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

    @Test
    public void arrancar() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null if the manifest declares no launcher activity, so the app must have one for
        // the next line to work.
        Intent lanzador = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> clase = Class.forName(lanzador.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity pantalla = Robolectric.buildActivity(clase, lanzador).setup().get();

        System.out.println("== " + pantalla.getTitle() + " (" + clase.getSimpleName() + ")");
        // getLatestDialog is null when no dialog was ever opened, and isShowing skips one that was
        // already dismissed.
        AlertDialog aviso = (AlertDialog) ShadowDialog.getLatestDialog();
        if (aviso != null && aviso.isShowing()) {
            TextView mensaje = aviso.findViewById(android.R.id.message);
            System.out.println("[" + mensaje.getText() + "]");
        }
        imprimir(pantalla.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Walks the view tree depth first and prints buttons in layout order; other leaf views print
     * nothing.
     */
    private static void imprimir(View v) {
        if (v instanceof Button) {
            System.out.println("  [ " + ((Button) v).getText() + " ]");
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                imprimir(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
