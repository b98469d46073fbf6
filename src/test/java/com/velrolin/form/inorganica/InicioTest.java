/*
 * Checks Inicio's buttons, dialogs and menu through Robolectric, and holds helpers that
 * FormulacionTest reuses. iniciar builds a fresh Inicio, siguiente reads the last started screen,
 * and dialogo reads the newest dialog. pulsar clicks a dialog button and drains the main looper,
 * and conTexto finds views by their visible text. Each test performs an action, then reads the
 * shadow's record of started intents or the latest dialog.
 */
package com.velrolin.form.inorganica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start screen's jobs, through the real activities and their layouts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class InicioTest {

    /**
     * The pro buttons expect this URL with "pro" appended, while the share text expects it bare.
     */
    private static final String TIENDA = "https://play.google.com/store/apps/details?id=com.velrolin.form.inorganica";

    static Inicio iniciar() {
        return Robolectric.buildActivity(Inicio.class).setup().get();
    }

    /** The intent that the activity started last, as the component it names. */
    static String siguiente(Activity a) {
        // getNextStartedActivity removes the intent it returns, so two calls read two different
        // starts. When no start is left it returns null, and this line then throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static AlertDialog dialogo() {
        // getLatestDialog keeps returning the last dialog even after it is dismissed. The tests
        // compare identity to tell whether a new dialog appeared.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the dialog and lets the main looper run what the click posts. */
    static void pulsar(AlertDialog d, int boton) {
        d.getButton(boton).performClick();
        // The dialog dispatches button clicks through a message to the main looper, so idling the
        // looper runs the handler before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void botonesAbrenSusPantallas() {
        Inicio inicio = iniciar();
        int[] botones = {R.id.botonValencias, R.id.botonOxidosBasicos, R.id.botonOxidosAcidos, R.id.botonHidruros,
                R.id.botonAcidosHidracidos, R.id.botonHidrurosNoMetales, R.id.botonPeroxidos};
        Class<?>[] pantallas = {Valencias.class, OxidosBasicos.class, OxidosAcidos.class, Hidruros.class,
                AcidosHidracidos.class, HidrurosNoMetalicos.class, Peroxidos.class};
        for (int i = 0; i < botones.length; i++) {
            // Each start is read right after its click, because siguiente consumes it. The two
            // arrays must stay aligned pair by pair.
            inicio.findViewById(botones[i]).performClick();
            assertEquals(pantallas[i].getName(), siguiente(inicio));
        }
    }

    @Test
    public void botonesProAbrenLaOfertaYSiLaTienda() {
        Inicio inicio = iniciar();
        for (int boton : new int[] {R.id.botonSalesVolatiles, R.id.botonSalesNeutras, R.id.botonHidroxidos,
                R.id.botonAcidosOxacidos, R.id.botonPRO}) {
            // Every pro button opens the same offer dialog. Declining it starts nothing, which the
            // null intent confirms.
            inicio.findViewById(boton).performClick();
            AlertDialog oferta = dialogo();
            assertTrue(oferta.isShowing());
            assertEquals(inicio.getString(R.string.Pro2),
                    ((TextView) oferta.findViewById(android.R.id.message)).getText().toString());
            pulsar(oferta, DialogInterface.BUTTON_NEGATIVE);
            assertFalse(oferta.isShowing());
            assertNull(shadowOf(inicio).getNextStartedActivity());
        }
        // Only accepting from botonPRO is checked: it opens the store page, which is TIENDA plus
        // "pro", with ACTION_VIEW.
        inicio.findViewById(R.id.botonPRO).performClick();
        pulsar(dialogo(), DialogInterface.BUTTON_POSITIVE);
        Intent tienda = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tienda.getAction());
        assertEquals(TIENDA + "pro", tienda.getDataString());
    }

    @Test
    public void avisoDelPrimerArranqueSeCierraParaSiempre() {
        Inicio inicio = iniciar();
        AlertDialog aviso = dialogo();
        assertTrue(aviso.isShowing());
        assertEquals(inicio.getString(R.string.cookies_message),
                ((TextView) aviso.findViewById(android.R.id.message)).getText().toString());
        pulsar(aviso, DialogInterface.BUTTON_NEUTRAL);

        // The neutral button has dismissed the notice for good. A new Inicio opens no dialog, so
        // the latest one is still the old notice.
        iniciar();
        assertEquals(aviso, dialogo());
    }

    @Test
    public void detallesDelAvisoAbrenLaPagina() {
        Inicio inicio = iniciar();
        // The negative button opens the notice's details page. It also counts as an answer, so a
        // later start shows no notice.
        pulsar(dialogo(), DialogInterface.BUTTON_NEGATIVE);
        Intent pagina = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pagina.getAction());
        assertEquals(inicio.getString(R.string.cookies_details_uri), pagina.getDataString());

        AlertDialog aviso = dialogo();
        iniciar();
        assertEquals(aviso, dialogo());
    }

    @Test
    public void menuComparteYAbreAcercaDe() {
        Inicio inicio = iniciar();
        shadowOf(inicio).clickMenuItem(R.id.accion_compartir);
        Intent enviar = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, enviar.getAction());
        assertEquals(TIENDA, enviar.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(inicio).clickMenuItem(R.id.acercaDe);
        assertEquals(AcercaDe.class.getName(), siguiente(inicio));
    }

    @Test
    public void idiomaReiniciaInicioEnEseIdioma() {
        Inicio inicio = iniciar();
        // Choosing the eu item finishes Inicio and starts a new one. A screen built from that
        // intent shows Basque labels.
        shadowOf(inicio).clickMenuItem(R.id.eu);
        assertTrue(inicio.isFinishing());
        Intent reinicio = shadowOf(inicio).getNextStartedActivity();
        assertEquals(Inicio.class.getName(), reinicio.getComponent().getClassName());

        Inicio nuevo = Robolectric.buildActivity(Inicio.class, reinicio).setup().get();
        assertEquals("Balentzien taula", ((TextView) nuevo.findViewById(R.id.botonValencias)).getText().toString());
    }

    @Test
    public void valenciasYAcercaDeMuestranSuTexto() {
        // Valencias is checked through a fragment of its table text, and AcercaDe through its
        // whole acerca_de string.
        assertFalse(conTexto(Robolectric.buildActivity(Valencias.class).setup().get(), "Fe, Co, Ni: 2, 3").isEmpty());
        Activity acercaDe = Robolectric.buildActivity(AcercaDe.class).setup().get();
        assertFalse(conTexto(acercaDe, acercaDe.getString(R.string.acerca_de)).isEmpty());
    }

    /** The views of the screen that show the text. */
    static ArrayList<View> conTexto(Activity a, String texto) {
        ArrayList<View> vistas = new ArrayList<View>();
        // A view matches when its text contains the given text, ignoring case. The list is empty
        // when nothing matches.
        a.getWindow().getDecorView().findViewsWithText(vistas, texto, View.FIND_VIEWS_WITH_TEXT);
        return vistas;
    }
}
