/*
 * Builds the special-days screen for notes key 2 and wallpaper resource mes2. Views for the
 * DiasEspeciales entries are collected first. R.id.Dia11 then gets a hard-coded listener, and
 * afterwards each collected view gets a listener from its entry. Every day listener fills the
 * titulo, detalle and urlImage fields before Details turns them into a popup. The notes box loads
 * from the database on creation and saves on button press, and onResume sets the activity title.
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

public class EspecialesEnero extends Fragment {

    /**
     * Reassigned on every onCreateView, so it holds the layout inflated last by this instance.
     */
    public View view;

    private String titulo, detalle, urlImage;
    private TextView festivo1, festivo2, festivo3, festivo4, title,description, fecha, contenido;
    private ImageView imageView;

    /**
     * Indexed in step with especiales_dias: view i shows entry i.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_01_enero, container, false);


        //To download Images
        final String urlWallpaper = getString(R.string.mes2);

        final List<TemplateDate> especiales_dias = DiasEspeciales.runEspecialesEnero(); //Import list

        // Emptied on each onCreateView so that old views from an earlier inflation don't occupy
        // the indices the listener loop uses.
        Clickables.clear();
// TextViews of the special days
        for (int i = 0; i <especiales_dias.size(); i++) {
            // A Dia missing from especiales_01_enero makes findViewById return null, and the
            // listener loop then fails on it.
            Clickables.add(view.findViewById(especiales_dias.get(i).Dia));
        }

        festivo1 = view.findViewById(R.id.Dia11);

        // Set before the listener loop. If the list includes R.id.Dia11, the loop's listener
        // replaces this one.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Natalicio de E. M. de Hostos";
                detalle = "El 11 de enero se celebra el Natalicio de Eugenio María de Hostos, una figura importante en la historia de Puerto Rico. Hostos fue un educador, escritor y defensor de la independencia y la justicia social. Este día se conmemora su nacimiento con eventos culturales y educativos en todo el país.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/31.jpg";

                Details(view);
            }
        });


        // Each special day shows its details on click
        for (int i = 0; i < especiales_dias.size(); i++) {

            final String especialtitulo = especiales_dias.get(i).titulo;
            final String especialdetalle = especiales_dias.get(i).detalle;
            final String especialurl = especiales_dias.get(i).urlImage;


            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // All three fields are written before Details reads them, and that order is
                    // what makes the popup show this entry.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }//END FOR

// Download Calendar Wallpaper
        ImageButton btnDescargar = view.findViewById(R.id.download2);
        btnDescargar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The toast is shown right after writeToDisk returns.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");//WALLPAPER
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

            }
        });

        //Database
        final Button saveBtn = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        //To fill with saved notes
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext());
        // Read and save both use 2, and that key has to stay the same in both places for saved
        // notes to come back.
        int idMes = 2;
        Cursor cursor = dbHelper.readData(idMes);
        // An empty cursor leaves the notes box unchanged. Otherwise the text comes from column 1
        // of the first row.
        if (cursor.getCount() != 0){
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                int idMes = 2;
                // Trimmed before saving, so " hola " becomes "hola".
                String notas = Notes.getText().toString().trim();
                myDB.addDate(idMes, notas);

            }
        });

        return view;
    } //OnCreateView

    public void Details( View view){

        // A new untitled Dialog is built for each click. Its views are reassigned to the title,
        // description and imageView fields every time.
        Dialog mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.descriptions);

        title = mDialog.findViewById(R.id.text_title) ;
        description = mDialog.findViewById(R.id.text_descripction);
        imageView = mDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);

        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local titulo shadows the field, so the dialog text is left untouched. With mes_1 "X"
        // and titulo_especiales "Y", the title reads "X (Y)".
        String titulo = getString(R.string.mes_1) + " (" + getString(R.string.titulo_especiales) + ")";

        getActivity().setTitle(titulo);
    }

}
