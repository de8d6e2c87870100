/*
 * Shows a holiday page for one month. It inflates the layout and gives day cells tap handlers that
 * open a dialog with a title, a text and a remote image. It also adds a wallpaper download button
 * and loads and saves a free-text note under key 16. Every tap handler first writes titulo,
 * detalle and urlImage and then calls Details, which reads those three fields, so the fields pass
 * data from handler to dialog. Three cells get fixed text, and then each entry from
 * DiasFestivos.runFestivosEnero gets a handler on the cell whose id it carries. The order of these
 * two steps decides which handler a shared cell keeps.
 */
package com.ralteza.calendariopuertorico.festivos;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.calendariopuertorico.MyDatabaseHelper;
import com.ralteza.calendariopuertorico.R;
import com.ralteza.calendariopuertorico.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FestivosEnero extends Fragment{

    /**
     * Holds whichever layout this instance inflated last.
     */
    public View view;
    /**
     * Title, body text and image URL of the holiday tapped last. A click handler writes them
     * immediately before Details reads them.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView title, description, contenido, fecha;
    private TextView festivo1, festivo2, festivo3;
    private ImageView imageView;
    /**
     * Cells found for the DiasFestivos entries, kept in list order so that index i in both lists
     * refers to the same holiday.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        view = inflater.inflate(R.layout.festivos_01_enero, container, false);

        // Read into a local so that the download handler below can capture it as an effectively
        // final value.
        String urlWallpaper = getString(R.string.mes16);
        List <TemplateDate> festivosList = DiasFestivos.runFestivosEnero();

        festivo1 = view.findViewById(R.id.Dia1);
        festivo2 = view.findViewById(R.id.Dia6);
        festivo3 = view.findViewById(R.id.Dia20);

        // The fixed handlers set all three shared fields before calling Details, because Details
        // takes no arguments for them and shows whatever they hold at call time.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Año Nuevo";
                detalle = "El 1 de enero, Año Nuevo, es una celebración que marca el inicio del nuevo año en Puerto Rico. Las festividades incluyen reuniones familiares, fuegos artificiales y eventos públicos para dar la bienvenida al año nuevo con alegría y optimismo. Las personas suelen expresar buenos deseos y propósitos para el año venidero.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/30.jpg";
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de los Santos Reyes";
                detalle = "El 6 de enero, el Día de los Santos Reyes, es una festividad que conmemora la visita de los tres Reyes Magos al niño Jesús. En Puerto Rico, es tradicional celebrar este día con eventos religiosos, festivales, y la práctica de la rosca de reyes, un pan especial que contiene una sorpresa.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/31.jpg";
                Details(view);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de Martin Luther Jr King";
                detalle = "El 15 de enero, el Día de Martin Luther King Jr., es una jornada dedicada a honrar y reflexionar sobre el legado del líder de los derechos civiles en Estados Unidos. En Puerto Rico, se llevan a cabo eventos, charlas y actividades educativas para recordar la lucha de King por la igualdad y la justicia. La comunidad puertorriqueña se une para promover la paz, la tolerancia y la inclusión.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/32.jpg";
                Details(view);
            }
        });

        // Cleared first because onCreateView can run again on the same fragment instance when its
        // view is recreated. Without this, old cells would stay at the front of the list and
        // get(i) would wire views that are no longer on screen.
        Clickables.clear();
        for(int i = 0; i < festivosList.size(); i++){
            // findViewById returns null when an entry's Dia id is not in festivos_01_enero, and
            // the next loop would then throw a NullPointerException. Every id in the list must
            // therefore exist in this layout.
            Clickables.add(view.findViewById(festivosList.get(i).Dia));
        }

        for(int i = 0; i < festivosList.size(); i++){
            // Copied into locals for each iteration, so each anonymous listener captures the
            // values of its own entry.
            String especialtitulo = festivosList.get(i).titulo;
            String especialdetalle = festivosList.get(i).detalle;
            String especialurl = festivosList.get(i).urlImage;
            // Runs after the three fixed handlers. A view keeps only one click listener, so if an
            // entry's Dia is Dia1, Dia6 or Dia20, this listener replaces the fixed one.
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                titulo = especialtitulo;
                detalle = especialdetalle;
                urlImage = especialurl;
                Details(view);
            }
            });
        }

        ImageButton download = view.findViewById(R.id.download16);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wallpaper URL and the name "IMAGES" are passed to the downloader. The toast
                // follows without checking any result.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
            }
        });

        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Key 16 matches the number in the wallpaper string and in the download button id. The
        // save handler below writes under the same key, so loading and saving use one record.
        Cursor cursor = myDB.readData(16);

        // With no rows, the notes field keeps the text from the layout. Otherwise column 1 of the
        // first row fills it as editable text.
        if(cursor.getCount() == 0 ) {
        } else {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        // Closed before returning, because the cursor serves only this single read.
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // A new helper is created on each tap. The text is trimmed first, so "  compras  "
                // is stored as "compras" and a blank field as "".
                myDB.addDate(16, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    /**
     * Builds a new Dialog on each call and fills it from titulo, detalle and urlImage, so callers
     * must set those fields first.
     */
    public void Details(View view) {

        final Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads the image asynchronously, so the dialog opens at once and the picture
        // appears when loading finishes.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // getActivity is attached while the fragment is resumed. With mes_1 as M and
        // titulo_festivos as F, the title reads "M (F)".
        getActivity().setTitle(getString(R.string.mes_1) + " (" + getString(R.string.titulo_festivos) + ")");



    }
}
