/*
 * Shows February's holiday page. A tapped day cell opens a dialog built from three shared fields,
 * a button downloads the month's wallpaper, and a note is loaded and saved under key 17. Only
 * Dia17 gets fixed text. After that, every entry from DiasFestivos.runFestivosFebrero gets a
 * handler on the cell whose id it names, and on a shared cell that later handler is the one kept.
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

public class FestivosFebrero extends Fragment{

    /**
     * Holds the layout this instance inflated most recently.
     */
    public View view;
    /**
     * Written by the tap handler that fired last and read by Details on the next line of that
     * handler.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView title, description, contenido, fecha;
    private TextView festivo1, festivo2, festivo3;
    private ImageView imageView;

    /**
     * Cells in the same order as the DiasFestivos list, so that Clickables.get(i) matches
     * festivosList.get(i).
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.festivos_02_febrero, container, false);

        // A local, so the download listener can capture it.
        String urlWallpaper = getString(R.string.mes17);

        festivo1 = view.findViewById(R.id.Dia17);

        // Sets all three fields before Details, because Details shows whatever they hold.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de los Presidentes";
                detalle = "El 19 de febrero, el Día de los Presidentes, es una jornada para conmemorar a los presidentes de los Estados Unidos. Aunque es un día festivo en Estados Unidos, en Puerto Rico se observa de diversas maneras, como eventos educativos y culturales que exploran la historia y el impacto de los presidentes en la isla.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/36.jpg";
                Details(view);
            }
        });

        // Read after the fixed handler is set, so that its listeners are added last and take over
        // any cell they share with it, since a view keeps one click listener.
        List <TemplateDate> festivosList = DiasFestivos.runFestivosFebrero();

        // Needed because onCreateView can run again on this same instance, and old cells would
        // otherwise stay at the front of the list.
        Clickables.clear();
        for(int i = 0; i < festivosList.size(); i++){
            // A Dia id missing from festivos_02_febrero gives null here, and the next loop would
            // throw a NullPointerException.
            Clickables.add(view.findViewById(festivosList.get(i).Dia));
        }

        for(int i = 0; i < festivosList.size(); i++){
            // Copies for each iteration, so every listener keeps its own entry's values.
            String especialtitulo = festivosList.get(i).titulo;
            String especialdetalle = festivosList.get(i).detalle;
            String especialurl = festivosList.get(i).urlImage;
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

        ImageButton download = view.findViewById(R.id.download17);

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The download is requested and the toast is shown without checking any result.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(),getString(R.string.mensaje_descargado),Toast.LENGTH_LONG).show();
            }
        });

        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // The save handler writes to the same key, 17, so a stored note comes back here.
        Cursor cursor = myDB.readData(17);

        // No rows leaves the layout's text in place. Otherwise the first row's column 1 becomes
        // editable text.
        if(cursor.getCount() == 0 ) {
        } else {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Trimmed before saving, so "  hola " is stored as "hola".
                myDB.addDate(17, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    /**
     * Builds a new dialog on each call from titulo, detalle and urlImage.
     */
    public void Details(View view) {

        final Dialog dialog = new Dialog(getContext());
        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Loads asynchronously, so the image shows up after the dialog opens.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is the mes_2 string followed by the titulo_festivos string in parentheses.
        getActivity().setTitle(getString(R.string.mes_2) + " (" + getString(R.string.titulo_festivos) + ")");



    }
}
