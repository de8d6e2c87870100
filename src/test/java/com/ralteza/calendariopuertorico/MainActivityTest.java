/*
 * Drives MainActivity under Robolectric the way a user would: picking months from the action-bar
 * menu, tapping days, and pressing the download and save buttons. Each action that commits a
 * fragment transaction is followed by idling the main looper, so the new fragment's views and
 * title exist before anything is asserted. The tests check the menu's sections and labels, each
 * screen's title, the day dialog, the queued DownloadManager request and toast, and that notes are
 * stored per screen.
 */
package com.ralteza.calendariopuertorico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.ralteza.calendariopuertorico.celebraciones.EspecialesAbril;
import com.ralteza.calendariopuertorico.festivos.FestivosEnero;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void abrirApp() {
        // Android starts the manifest's providers before the app; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // onCreate has queued the January fragment.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the queued transaction so FestivosEnero and its views are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a month of a section in the action bar's menu, as a user does. */
    private void elegir(String seccion, String mes) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            Menu meses = menu.getItem(i).getSubMenu();
            for (int j = 0; j < meses.size(); j++) {
                MenuItem item = meses.getItem(j);
                // The same month label appears in both sections, so the section title must match
                // too.
                if (menu.getItem(i).getTitle().equals(seccion) && item.getTitle().equals(mes)) {
                    // Goes through the activity's onOptionsItemSelected with the item's id, as a
                    // real tap would.
                    menu.performIdentifierAction(item.getItemId(), 0);
                    // Lets the replace transaction run before the caller inspects the new screen.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Fails the test when the menu lacks the requested entry.
        throw new AssertionError("No está en el menú: " + seccion + " > " + mes);
    }

    private Object pantalla() {
        return activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * The cast fails if the id belongs to a view that is not a TextView.
     */
    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void abreEneroYElMenuLlevaACadaMesConSuTitulo() {
        assertTrue(pantalla() instanceof FestivosEnero);
        // The title is set by the fragment's onResume, as "<month> (<section>)".
        assertEquals("Enero (Festivos)", activity.getTitle().toString());

        elegir("Especiales", "Abril");
        assertTrue(pantalla() instanceof EspecialesAbril);
        assertEquals("Abril (Especiales)", activity.getTitle().toString());

        // Expected labels of the 12 Festivos entries, in menu order.
        List<String> festivos = Arrays.asList("Diciembre 2024", "Enero", "Febrero", "Marzo", "Abril",
                "Mayo", "Junio", "Julio", "Agosto", "Noviembre", "Diciembre", "Enero 2026");
        List<String> especiales = new ArrayList<>(festivos);
        // Especiales has no November screen, so it lists 11 labels.
        especiales.remove("Noviembre");
        Menu menu = shadowOf(activity).getOptionsMenu();
        assertEquals(2, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            String seccion = menu.getItem(i).getTitle().toString();
            Menu meses = menu.getItem(i).getSubMenu();
            List<String> titulos = new ArrayList<>();
            for (int j = 0; j < meses.size(); j++) {
                titulos.add(meses.getItem(j).getTitle().toString());
            }
            // Submenu 0 is Festivos and submenu 1 is Especiales.
            assertEquals(i == 0 ? festivos : especiales, titulos);
            // Every screen opens with its views and sets its own title, both ends of Especiales
            // included.
            for (String mes : titulos) {
                // Opens each month in turn and checks that it has its own title and a notes field.
                elegir(seccion, mes);
                assertEquals(mes + " (" + seccion + ")", activity.getTitle().toString());
                assertTrue(activity.findViewById(R.id.notas) instanceof EditText);
            }
        }
        assertEquals(Arrays.asList("Festivos", "Especiales"), Arrays.asList(
                menu.getItem(0).getTitle().toString(), menu.getItem(1).getTitle().toString()));
    }

    @Test
    public void tocarUnDiaMarcadoAbreSuDescripcion() {
        // Dia6 is in January's layout, which is the screen shown at start.
        activity.findViewById(R.id.Dia6).performClick();

        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertTrue(dialogo.isShowing());
        assertEquals("Día de los Santos Reyes",
                ((TextView) dialogo.findViewById(R.id.text_title)).getText().toString());
        assertEquals("El 6 de enero, el Día de los Santos Reyes, es una festividad que conmemora la visita de los tres Reyes Magos al niño Jesús. En Puerto Rico, es tradicional celebrar este día con eventos religiosos, festivales, y la práctica de la rosca de reyes, un pan especial que contiene una sorpresa.",
                ((TextView) dialogo.findViewById(R.id.text_descripction)).getText().toString());
    }

    @Test
    public void descargarPideElFondoDelMesALaCarpetaIMAGES() {
        activity.findViewById(R.id.download16).performClick();

        DownloadManager descargas = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request means the click queued one download.
        assertEquals(1, shadowOf(descargas).getRequestCount());
        DownloadManager.Request pedido = shadowOf(descargas).getRequest(0);
        String fondo = activity.getString(R.string.mes16);
        // The request's address is the month's background string resource, unchanged.
        assertEquals(fondo, shadowOf(pedido).getUri().toString());
        assertTrue(shadowOf(pedido).getDestination().getPath(),
                shadowOf(pedido).getDestination().getPath().endsWith("/Pictures/IMAGES/mes16.jpg"));
        assertEquals(activity.getString(R.string.mensaje_descargado), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cadaMesGuardaSuPropiaNota() {
        ((EditText) activity.findViewById(R.id.notas)).setText("  Comprar pasteles  ");
        // The text is saved with leading and trailing spaces.
        activity.findViewById(R.id.save).performClick();

        elegir("Especiales", "Enero");
        // Especiales January keeps a separate note, so it starts empty.
        assertEquals("", texto(R.id.notas));

        elegir("Festivos", "Enero");
        // The note comes back without the surrounding spaces, so saving trims it.
        assertEquals("Comprar pasteles", texto(R.id.notas));

        ((EditText) activity.findViewById(R.id.notas)).setText("Llamar a abuela");
        // A second save for the same screen replaces the first note rather than adding another.
        activity.findViewById(R.id.save).performClick();
        elegir("Festivos", "Febrero");
        // Leaving and reopening the screen makes it reload the note instead of keeping the old
        // view's text.
        elegir("Festivos", "Enero");
        assertEquals("Llamar a abuela", texto(R.id.notas));
    }
}
