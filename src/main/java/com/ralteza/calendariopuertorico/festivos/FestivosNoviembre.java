/*
 * Builds one month's holiday page with three fixed day cells and any cells listed by
 * runFestivosNoviembre, each opening a dialog that shows a title, a description and an image
 * loaded from a URL. A button downloads this month's wallpaper, and a note field is filled from
 * and saved to MyDatabaseHelper under key 26. Listeners pass their content to Details through the
 * titulo, detalle and urlImage fields, which must be set before Details is called.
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

import androidx.fragment.app.Fragment;

import com.artjimlop.altex.AltexImageDownloader;
import com.ralteza.calendariopuertorico.MyDatabaseHelper;
import com.ralteza.calendariopuertorico.R;
import com.ralteza.calendariopuertorico.TemplateDate;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FestivosNoviembre extends Fragment {

    /**
     * The inflated layout; onCreateView looks up every cell and button in it and returns it.
     */
    public View view;
    /**
     * Shared with Details along with detalle and urlImage; the most recent click decides what the
     * dialog shows.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView festivo1;
    private TextView festivo2;
    private TextView festivo3;
    private TextView fecha;
    private TextView contenido;

    private TextView title;
    private TextView description;
    private ImageView imageView;

    /**
     * Holds the cells found for daysHoliday, index for index, so the second loop can pair cell i
     * with entry i.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.festivos_11_noviembre,
                container, false);

        String urlWallpaper = getString(R.string.mes26);

        // Three cells get hard-coded content; a later listener from the holiday loop replaces any
        // of these if it names the same id, because a view keeps one click listener.
        festivo1 = view.findViewById(R.id.Dia11);
        festivo2 = view.findViewById(R.id.Dia19);
        festivo3 = view.findViewById(R.id.Dia27);

        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día del Veterano";
                detalle = "El 11 de noviembre, el Día del Veterano, es una jornada dedicada a honrar y agradecer a los hombres y mujeres que han servido en las fuerzas armadas de Puerto Rico y de los Estados Unidos. En esta fecha, se realizan ceremonias, eventos y actividades para reconocer el valor y el sacrificio de los veteranos, así como para expresar gratitud por su servicio en la defensa de la libertad y la seguridad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/15.jpg";
                // The clicked cell is passed along, while the dialog content comes from the fields
                // set just above.
                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día del Descubrimiento de Puerto Rico";
                detalle = "El 19 de noviembre marca el Día del Descubrimiento de Puerto Rico, conmemorando la llegada de Cristóbal Colón a la isla en 1493 durante su segundo viaje a América. Aunque la perspectiva sobre este evento histórico puede variar, la fecha se observa con eventos culturales, actividades educativas y reflexiones sobre el impacto del descubrimiento en la historia y la cultura de Puerto Rico.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/37.jpg";

                // All three fields are reassigned here; skipping one would carry over the previous
                // click's value.
                Details(view);
            }
        });

        festivo3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de Acción de Gracias";
                detalle = "El Día de Acción de Gracias es la ocasión en que se organizan reuniones familiares, o entre amigos, y el momento en que los estadounidenses manifiestan su agradecimiento por la libertad que disfrutan, así como por los alimentos, el hogar y tantas otras cosas.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/3.jpg";

                Details(view);
            }
        });

        List<TemplateDate> daysHoliday = DiasFestivos.runFestivosNoviembre();
        // The list outlives a rebuilt view, so it is cleared before refilling; otherwise cells
        // from the older layout would take the first indices and be given the wrong entries.
        Clickables.clear();
        //Recorre todos los dias que se marcaron como especiales
        for (int i = 0; i < daysHoliday.size(); i++) {
            // Dia is used directly as a view id to find the cell in this layout.
            Clickables.add(view.findViewById(daysHoliday.get(i).Dia));
        }

        for(int i = 0; i < daysHoliday.size(); i++){
            //Encapsula estos valores para modificarlos y llamarlos en el OnClickListener
            String  especialtitulo = daysHoliday.get(i).titulo;
            String  especialdetalle = daysHoliday.get(i).detalle;
            String  especialurl = daysHoliday.get(i).urlImage;
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The copied locals keep each listener tied to its own entry after the loop
                    // moves on.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }



        ImageButton buttonDownload = view.findViewById(R.id.download26);
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Writes the wallpaper from the resource URL read when the view was created,
                // passing IMAGES as the folder argument.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        //Almacenar información

        Button buttonSave = view.findViewById(R.id.save);

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 26 matches the save listener's addDate key, which is how a saved note is found
        // again; only the first row's column 1 is used.
        Cursor cursor = myDB.readData(26);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // The text is trimmed before saving, so leading and trailing spaces are not
                // stored.
                myDB.addDate(26, Notes.getText().toString().trim());


            }
        });

        return view;

    }


    public void Details(View view) {
        // Built fresh on each call, with the title, description and image fields pointed at this
        // dialog's views.
        Dialog myDialog = new Dialog(getContext());

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.descriptions);

        title = myDialog.findViewById(R.id.text_title);
        description = myDialog.findViewById(R.id.text_descripction);
        imageView = myDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the image may appear after the dialog.
        Picasso.get().load(urlImage)
                .into(imageView);

        myDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the shared activity title shows this month's string followed by
        // the holiday heading in parentheses.
        getActivity().setTitle(getString(R.string.mes_11) + " (" + getString(R.string.titulo_festivos) + ")");
    }
}
