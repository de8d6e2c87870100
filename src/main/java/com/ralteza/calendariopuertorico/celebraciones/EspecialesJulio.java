/*
 * Shows a screen of tappable special days, a wallpaper download button and a notes box kept in a
 * local database. onCreateView inflates the layout and gives a click listener to one hardcoded day
 * and to every entry from DiasEspeciales.runEspecialesJulio(). It also reloads the saved note and
 * wires the save button. Each day listener first writes titulo, detalle and urlImage and then
 * calls Details, which reads those fields into a new dialog, so the dialog always shows the day
 * tapped last. onResume sets the activity title from two string resources.
 */
package com.ralteza.calendariopuertorico.celebraciones;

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

import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.calendariopuertorico.MyDatabaseHelper;
import com.ralteza.calendariopuertorico.R;
import com.ralteza.calendariopuertorico.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class EspecialesJulio extends Fragment {

    public View view;

    private TextView title;
    private TextView description;
    private ImageView imageView;

    private TextView festivo1;
    /**
     * Filled in the same order as the day list, so index i points to the same day in both loops
     * below.
     */
    private List<TextView> Clickables = new ArrayList<>();
    private TextView festivo2;

    private TextView fecha;
    private TextView contenido;

    private String titulo;
    private String detalle;
    private String urlImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_07_julio, contenedor, false);

        final String urlWallpaper = getString(R.string.mes8);
        List<TemplateDate> dias = DiasEspeciales.runEspecialesJulio();

        festivo1 = view.findViewById(R.id.Dia27);

        // Wired before the list loop, so a list entry that uses this same view id would replace
        // this listener, because a view keeps only one click listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               titulo = "Día de José Celso Barbosa";
               detalle = "En honor a los logros de Barbosa, Puerto Rico ha declarado fiesta oficial su cumpleaños, el 27 de julio. La casa de Barbosa en Bayamón se ha convertido en un museo en el que se exhiben muchos de sus premios, certificados, libros y otros artefactos de interés.";
               urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/8.jpg";
                Details(view);
            }
        });

        int i;
        // Cleared because onCreateView can run again on the same instance; older views would stay
        // at the front, and the second loop would wire them instead of the newly inflated ones.
        Clickables.clear();
        for(i=0;i<dias.size();i++){
            Clickables.add(view.findViewById(dias.get(i).Dia));
        }


        for (i=0;i<dias.size();i++){
            // Copied into final locals on each pass because the anonymous listener cannot capture
            // the changing i; each listener keeps its own day's values.
            final String especialtitulo = (dias.get(i).titulo);
            final String especialdetalle = (dias.get(i).detalle);
            final String especialurl = (dias.get(i).urlImage);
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


        //Download event
        ImageButton download = view.findViewById(R.id.download8);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AltexImageDownloader.writeToDisk(getContext(),urlWallpaper,"IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado) , Toast.LENGTH_LONG).show();
            }
        });


        Button guardar = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        Cursor cursor = myDB.readData(8);
        // Key 8 is the key the save button writes to. With no row, the notes box keeps its layout
        // text; otherwise column 1 of the first row fills it.
        if(cursor.getCount() != 0){
            cursor.moveToPosition(0);

            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // The text is trimmed first, so "  fiesta " is stored as "fiesta" and a note of
                // only spaces is stored as an empty string.
                myDB.addDate(8,Notes.getText().toString().trim());
            }
        });


        return view;
    }


    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // Has to come before setContentView, because Android refuses window features once content
        // has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog can appear before its picture does.
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        final String title = getString(R.string.mes_7) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
