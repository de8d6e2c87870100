/*
 * Builds the special-days screen for notes key 3 and wallpaper resource mes3. R.id.Dia14 and
 * R.id.Dia18 get hard-coded listeners, and then each view named by a DiasEspeciales entry gets one
 * built from that entry. Every listener sets titulo, detalle and urlImage and then calls Details,
 * which reads those fields into a popup. The notes box is filled from the database on creation and
 * saved by the button, and onResume sets the activity title.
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

public class EspecialesFebrero extends Fragment {

    /**
     * Reassigned by every onCreateView, so it refers to the layout inflated last by this instance.
     */
    public View view;

    /**
     * The only path from a click to its popup. Details reads whatever values the latest listener
     * stored here.
     */
    private String titulo, detalle, urlImage;
    private TextView festivo1, festivo2, festivo3,title,description, fecha, contenido;
    private ImageView imageView;

    /**
     * Kept in the same order as especiales_dias so the two can be walked with one index.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_02_febrero, container, false);


        //To download Images
        final String urlWallpaper = getString(R.string.mes3);

        final List<TemplateDate> especiales_dias = DiasEspeciales.runEspecialesFebrero(); //Import list

        festivo1 = view.findViewById(R.id.Dia14);
        festivo2 = view.findViewById(R.id.Dia18);


        // Because the list loop runs afterwards, a list entry whose Dia is R.id.Dia14 or
        // R.id.Dia18 overrides the listener set here.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Día de San Valentín";
                detalle = "El 14 de febrero es el Día de San Valentín, una jornada dedicada a expresar el amor y la amistad. En Puerto Rico, las parejas intercambian regalos, flores y tarjetas para mostrar su aprecio mutuo. Es común que los restaurantes y lugares de entretenimiento ofrezcan promociones especiales para las parejas que deseen celebrar esta ocasión romántica.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/34.jpg";

                Details(view);
            }
        });


        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Day in Commemoration of the Birthday of Don Luis Muñoz-Marín";
                detalle = "El 18 de febrero se conmemora el Día en Conmemoración del Nacimiento de Don Luis Muñoz-Marín, una figura clave en la historia política de Puerto Rico. Muñoz-Marín fue el primer gobernador elegido democráticamente y desempeñó un papel crucial en el desarrollo de políticas y programas en la isla. Este día se celebra con eventos y actividades que destacan su legado y contribuciones.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/35.jpg";

                Details(view);
            }
        });


        // Without this, a re-created view would be appended after views from the previous
        // inflation, and listeners would land on those old views.
        Clickables.clear();
        // TextViews of the special days
        for (int i = 0; i <especiales_dias.size(); i++) {
            // findViewById yields null for an id absent from especiales_02_febrero, so every Dia
            // must be a view of this layout.
            Clickables.add(view.findViewById(especiales_dias.get(i).Dia));
        }


        // Each special day shows its details on click
        for (int i = 0; i < especiales_dias.size(); i++) {

            // Read into finals now, so each listener carries the values of its own entry.
            final String especialtitulo = especiales_dias.get(i).titulo;
            final String especialdetalle = especiales_dias.get(i).detalle;
            final String especialurl = especiales_dias.get(i).urlImage;


            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }//END FOR

// Download Calendar Wallpaper
        ImageButton btnDescargar = view.findViewById(R.id.download3);
        btnDescargar.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // The toast does not wait on or check the write's outcome.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");//WALLPAPER
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();

            }
        });

        //Database
        final Button saveBtn = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        //To fill with saved notes
        MyDatabaseHelper dbHelper = new MyDatabaseHelper(getContext());
        // The same 3 is used by the save listener. Loading and saving must share the key for notes
        // to round-trip.
        int idMes = 3;
        Cursor cursor = dbHelper.readData(idMes);
        // With no stored row, the notes box keeps its layout text. Otherwise column 1 of the first
        // row is shown.
        if (cursor.getCount() != 0){
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                int idMes = 3;
                // Trimming means " amor " is stored as "amor".
                String notas = Notes.getText().toString().trim();
                myDB.addDate(idMes, notas);

            }
        });


        return view;
    } //OnCreateView


    public void Details( View view){

        // A new untitled Dialog is made on every call, and the view fields are rebound to it.
        Dialog mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.descriptions);

        title = mDialog.findViewById(R.id.text_title) ;
        description = mDialog.findViewById(R.id.text_descripction);
        imageView = mDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fills the image after loading, possibly after the dialog is already visible.
        Picasso.get().load(urlImage).into(imageView);

        mDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // This local titulo hides the field. With mes_2 "X" and titulo_especiales "Y", the
        // activity title becomes "X (Y)".
        String titulo = getString(R.string.mes_2) + " (" + getString(R.string.titulo_especiales) + ")";

        getActivity().setTitle(titulo);
    }


}
