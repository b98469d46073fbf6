/*
 * Drives each formulation screen as a user would. A test opens the screen through Inicio's button,
 * types a formula, clicks the view whose text matches a string resource and reads the three result
 * views. The class runs with the es qualifier, because the expected names are literal Spanish
 * text; a test can override the language. The static helpers abrir, pulsarEtiqueta, texto and
 * nombres build on InicioTest's helpers.
 */
package com.velrolin.form.inorganica;

import static com.velrolin.form.inorganica.InicioTest.dialogo;
import static com.velrolin.form.inorganica.InicioTest.pulsar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The formulation screens and General, through the real activities, layouts and string data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class FormulacionTest {

    /**
     * The order matters: cadaPantallaDaLosTresNombres and reglasDeCalcularLimpiarYVolver index
     * their case arrays by position in this array, so the six entries must stay aligned with them.
     */
    private static final int[] BOTONES = {R.id.botonOxidosBasicos, R.id.botonOxidosAcidos, R.id.botonHidruros,
            R.id.botonHidrurosNoMetales, R.id.botonAcidosHidracidos, R.id.botonPeroxidos};

    /** Starts the screen that Inicio's button opens. */
    static ActivityController<? extends Activity> abrir(int boton) throws Exception {
        Inicio inicio = InicioTest.iniciar();
        inicio.findViewById(boton).performClick();
        Intent intento = shadowOf(inicio).getNextStartedActivity();
        // The class is read from the intent that Inicio actually started, so the test follows
        // whatever screen Inicio maps the button to. setup runs the activity up to resumed before
        // it is returned.
        Class<? extends Activity> clase = Class.forName(intento.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clase, intento).setup();
    }

    /** Types the formula and presses the layout's button with that label. */
    static void pulsarEtiqueta(Activity a, String formula, int etiqueta) {
        // A null formula leaves the field as it is, for buttons that don't need new input or for
        // text that was set earlier.
        if (formula != null) {
            ((EditText) a.findViewById(R.id.etSIMBOLO)).setText(formula);
        }
        // findViewsWithText matches any view whose text contains the label, ignoring case, and the
        // first match is clicked. If no view matches, get(0) throws IndexOutOfBoundsException.
        InicioTest.conTexto(a, a.getString(etiqueta)).get(0).performClick();
    }

    static String texto(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The three names on screen, one a line. */
    static String nombres(Activity a) {
        return texto(a, R.id.solSistematica) + "\n" + texto(a, R.id.solStock) + "\n" + texto(a, R.id.solTradicional);
    }

    @Test
    public void cadaPantallaDaLosTresNombres() throws Exception {
        // Row i goes with BOTONES[i]. Each expected value lists the systematic, Stock and
        // traditional names, joined as nombres joins them.
        String[][] casos = {
                {"Fe2O3", "trióxido de dihierro\nóxido de hierro(III)\nóxido férrico"},
                {"Cl2O7", "heptaóxido de dicloro\nóxido de cloro(VII)\nanhídrido perclórico"},
                {"FeH3", "trihidruro de hierro\nhidruro de hierro(III)\nhidruro férrico"},
                {"NH3", "trihidruro de nitrógeno\nhidruro de nitrógeno(III)\namoniaco"},
                {"HCl", "cloruro de hidrógeno\ncloruro de hidrógeno\nácido clorhídrico"},
                {"H2O2", "dióxido de dihidrógeno\nperóxido de hidrógeno\nagua oxigenada"}};
        for (int i = 0; i < BOTONES.length; i++) {
            Activity pantalla = abrir(BOTONES[i]).get();
            pulsarEtiqueta(pantalla, casos[i][0], R.string.calcular);
            // A successful lookup leaves the single space that calcular writes into the prompt
            // view.
            assertEquals(" ", texto(pantalla, R.id.tvErrorFormulacion));
            assertEquals(casos[i][1], nombres(pantalla));
        }
    }

    @Test
    @Config(qualifiers = "en")
    public void enIngles() throws Exception {
        // The method-level en qualifier overrides the class-level es. The lookup key does not
        // depend on the language, so the same formula gives English names.
        Activity pantalla = abrir(R.id.botonOxidosAcidos).get();
        pulsarEtiqueta(pantalla, "N2O5", R.string.calcular);
        assertEquals("dinitrogen pentoxide\nnitrogen(V) oxide\nnitric anhydride", nombres(pantalla));
    }

    @Test
    public void reglasDeCalcularLimpiarYVolver() throws Exception {
        // The mixed-case inputs check that each screen still finds names whatever the case; for
        // example, NA2O becomes na2o.
        String[] formulas = {"NA2O", "co2", "nAh", "CH4", "hbr", "BaO2"};
        for (int i = 0; i < BOTONES.length; i++) {
            Activity pantalla = abrir(BOTONES[i]).get();
            // This is the expected text after a reset: the prompt, then three single spaces,
            // joined the way the assertions below join them.
            String vacio = pantalla.getString(R.string.introduce_comp) + "\n \n \n ";

            pulsarEtiqueta(pantalla, formulas[i], R.string.calcular);
            assertNotEquals(pantalla.getString(R.string.notFound), texto(pantalla, R.id.solSistematica));
            // Empty input resets the screen instead of looking anything up.
            pulsarEtiqueta(pantalla, "", R.string.calcular);
            assertEquals(vacio, texto(pantalla, R.id.tvErrorFormulacion) + "\n" + nombres(pantalla));

            // Xy9 names no resource in any family, so all three views fall back to notFound.
            pulsarEtiqueta(pantalla, "Xy9", R.string.calcular);
            String noEncontrado = pantalla.getString(R.string.notFound);
            assertEquals(noEncontrado + "\n" + noEncontrado + "\n" + noEncontrado, nombres(pantalla));

            pulsarEtiqueta(pantalla, null, R.string.limpiar);
            assertEquals("", texto(pantalla, R.id.etSIMBOLO));
            assertEquals(vacio, texto(pantalla, R.id.tvErrorFormulacion) + "\n" + nombres(pantalla));

            // volver must both finish this screen and start Inicio, and both are checked.
            pulsarEtiqueta(pantalla, null, R.string.volver);
            assertTrue(pantalla.isFinishing());
            assertEquals(Inicio.class.getName(), InicioTest.siguiente(pantalla));
        }
    }

    @Test
    public void peroxidosQuitaLosEspacios() throws Exception {
        Activity pantalla = abrir(R.id.botonPeroxidos).get();
        // Peroxidos finds names despite the spaces. OxidosBasicos keeps spaces in its key and
        // would show notFound.
        pulsarEtiqueta(pantalla, " Na2 O2 ", R.string.calcular);
        assertEquals("dióxido de disodio\nperóxido de sodio\nperóxido sódico", nombres(pantalla));
    }

    @Test
    public void compartirEnviaFormulaNombresYEnlace() throws Exception {
        // Every share text ends with this store link, placed after a newline.
        String tienda = "\nhttps://play.google.com/store/apps/details?id=com.velrolin.form.inorganica";
        Activity peroxidos = abrir(R.id.botonPeroxidos).get();
        ((EditText) peroxidos.findViewById(R.id.etSIMBOLO)).setText("H2 O2");
        // The share takes the field's text when the menu item is tapped, without calcular being
        // pressed first. It sends the formula exactly as typed, spaces included, followed by the
        // three names.
        shadowOf(peroxidos).clickMenuItem(R.id.accion_compartir);
        assertEquals("H2 O2\ndióxido de dihidrógeno\nperóxido de hidrógeno\nagua oxigenada" + tienda,
                shadowOf(peroxidos).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        Activity hidruros = abrir(R.id.botonHidruros).get();
        ((EditText) hidruros.findViewById(R.id.etSIMBOLO)).setText("NaH");
        shadowOf(hidruros).clickMenuItem(R.id.accion_compartir);
        // For NaH the systematic and Stock names coincide, and both lines are still sent.
        assertEquals("NaH\nhidruro de sodio\nhidruro de sodio\nhidruro sódico" + tienda,
                shadowOf(hidruros).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ejemploAlVolverSalvoQueSeOmita() throws Exception {
        // These four screens show an example dialog when they open. The test checks when a resume
        // brings up a new one.
        int[] conEjemplo = {R.id.botonHidruros, R.id.botonAcidosHidracidos, R.id.botonHidrurosNoMetales,
                R.id.botonPeroxidos};
        for (int boton : conEjemplo) {
            ActivityController<? extends Activity> pantalla = abrir(boton);
            AlertDialog ejemplo = dialogo();
            assertTrue(ejemplo.isShowing());
            pantalla.pause().resume();
            // A pause and resume replaces the dialog: the old one is dismissed and a new one is
            // showing.
            assertTrue(!ejemplo.isShowing() && dialogo().isShowing());
            ejemplo = dialogo();

            // Declining with the negative button does not stop the next dialog from appearing.
            pulsar(ejemplo, DialogInterface.BUTTON_NEGATIVE);
            pantalla.pause().resume();
            assertTrue(dialogo() != ejemplo && dialogo().isShowing());

            ((CheckBox) dialogo().findViewById(R.id.skip)).setChecked(true);
            ejemplo = dialogo();
            // Accepting with skip ticked stops it. After the resume no new dialog opens, so the
            // latest dialog is still this one.
            pulsar(ejemplo, DialogInterface.BUTTON_POSITIVE);
            pantalla.pause().resume();
            assertEquals(ejemplo, dialogo());
        }
    }

    @Test
    public void generalBuscaEnTodosLosPrefijos() {
        // General has no single prefix. It finds NaH, a hydride, and HCl, a hydracid, from the
        // same screen, and shows notFound when no family matches.
        General general = Robolectric.buildActivity(General.class).setup().get();
        String[][] casos = {{"NaH", "hidruro de sodio"}, {"HCl", "cloruro de hidrógeno"},
                {"Xy9", general.getString(R.string.notFound)}};
        for (String[] caso : casos) {
            pulsarEtiqueta(general, caso[0], R.string.calcular);
            assertEquals(caso[1], texto(general, R.id.solSistematica));
        }
    }
}
