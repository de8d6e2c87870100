/*
 * Shows one calendar screen at a time, inside the activity's content area, and lets the action-bar
 * menu switch between them. Creation shows FestivosEnero first. The menu is built from two
 * parallel tables, PANTALLAS for the fragment classes and MESES for their labels, split into a
 * Festivos and an Especiales submenu by the FESTIVOS count. A picked item's id maps back to its
 * PANTALLAS index, and that fragment replaces the current one.
 */
package com.ralteza.calendariopuertorico;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralteza.calendariopuertorico.celebraciones.EspecialesAbril;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesAgosto;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesDiciembre;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesDiciembreAnterior;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesEnero;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesEneroSiguiente;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesFebrero;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesJulio;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesJunio;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesMarzo;
import com.ralteza.calendariopuertorico.celebraciones.EspecialesMayo;
import com.ralteza.calendariopuertorico.festivos.FestivosAbril;
import com.ralteza.calendariopuertorico.festivos.FestivosAgosto;
import com.ralteza.calendariopuertorico.festivos.FestivosDiciembre;
import com.ralteza.calendariopuertorico.festivos.FestivosDiciembreAnterior;
import com.ralteza.calendariopuertorico.festivos.FestivosEnero;
import com.ralteza.calendariopuertorico.festivos.FestivosEneroSiguiente;
import com.ralteza.calendariopuertorico.festivos.FestivosFebrero;
import com.ralteza.calendariopuertorico.festivos.FestivosJulio;
import com.ralteza.calendariopuertorico.festivos.FestivosJunio;
import com.ralteza.calendariopuertorico.festivos.FestivosMarzo;
import com.ralteza.calendariopuertorico.festivos.FestivosMayo;
import com.ralteza.calendariopuertorico.festivos.FestivosNoviembre;

import java.util.Arrays;
import java.util.List;

/**
 * Shows one month fragment at a time, FestivosEnero first. The action bar's menu lists both
 * sections with their months in calendar order; each fragment sets the title in its onResume.
 */
public class MainActivity extends FragmentActivity {

    /** The 12 Festivos screens, then the 11 Especiales ones, each in calendar order. */
    private static final List<Class<? extends Fragment>> PANTALLAS = Arrays.asList(
            FestivosDiciembreAnterior.class, FestivosEnero.class, FestivosFebrero.class,
            FestivosMarzo.class, FestivosAbril.class, FestivosMayo.class, FestivosJunio.class,
            FestivosJulio.class, FestivosAgosto.class, FestivosNoviembre.class,
            FestivosDiciembre.class, FestivosEneroSiguiente.class,
            EspecialesDiciembreAnterior.class, EspecialesEnero.class, EspecialesFebrero.class,
            EspecialesMarzo.class, EspecialesAbril.class, EspecialesMayo.class,
            EspecialesJunio.class, EspecialesJulio.class, EspecialesAgosto.class,
            EspecialesDiciembre.class, EspecialesEneroSiguiente.class);
    /**
     * The first 12 PANTALLAS entries go to the Festivos submenu and the rest to Especiales. This
     * count must match how many Festivos classes lead the list.
     */
    private static final int FESTIVOS = 12;
    /** Menu label of each entry of PANTALLAS. */
    private static final int[] MESES = {R.string.mes_anterior, R.string.mes_1, R.string.mes_2,
            R.string.mes_3, R.string.mes_4, R.string.mes_5, R.string.mes_6, R.string.mes_7,
            R.string.mes_8, R.string.mes_11, R.string.mes_12, R.string.mes_siguiente,
            R.string.mes_anterior, R.string.mes_1, R.string.mes_2, R.string.mes_3, R.string.mes_4,
            R.string.mes_5, R.string.mes_6, R.string.mes_7, R.string.mes_8, R.string.mes_12,
            R.string.mes_siguiente};

    /**
     * Only a fresh start installs January. On recreation, such as a rotation, the fragment manager
     * restores the shown month, and calling mostrar again would reset it to January.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            mostrar(FestivosEnero.class);
        }
    }

    // The item id of PANTALLAS entry i is i + 1.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Festivos is added before Especiales, so it is submenu 0. The submenu header items carry
        // id Menu.NONE (0).
        SubMenu festivos = menu.addSubMenu(R.string.titulo_festivos);
        SubMenu especiales = menu.addSubMenu(R.string.titulo_especiales);
        // PANTALLAS and MESES must have the same length and order, here 23 entries each. The order
        // argument i keeps calendar order within each submenu.
        for (int i = 0; i < PANTALLAS.size(); i++) {
            (i < FESTIVOS ? festivos : especiales).add(Menu.NONE, i + 1, i, MESES[i]);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Ids start at 1, so the id maps back to a PANTALLAS index. For example, id 14 gives index
        // 13, which is EspecialesEnero. A header with id 0 gives -1 and falls through to super.
        int posicion = item.getItemId() - 1;
        if (posicion < 0 || posicion >= PANTALLAS.size()) {
            return super.onOptionsItemSelected(item);
        }
        mostrar(PANTALLAS.get(posicion));
        return true;
    }

    /**
     * The transaction is not added to the back stack, so Back leaves the activity instead of
     * returning to the previous month. commit runs later on the main looper, not before this
     * method returns.
     */
    private void mostrar(Class<? extends Fragment> pantalla) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, pantalla, null)
                .commit();
    }
}
