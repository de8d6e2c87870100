/*
 * Builds one month's holiday page with two fixed day cells, plus any cells listed by
 * runFestivosMarzo, each opening a dialog of title, text and image. It also wires a wallpaper
 * download button and a note stored under key 18 through MyDatabaseHelper. Listeners pass their
 * content to Details through the titulo, detalle and urlImage fields, so each listener sets all
 * three and then calls Details.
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

public class FestivosMarzo extends Fragment {

    /**
     * Holds the inflated layout; every lookup in onCreateView goes through it, and it is the view
     * returned to the fragment.
     */
    public View view;
    /**
     * Shared state between the click listeners and Details; the latest click's values win.
     */
    private String titulo;
    private String detalle;
    private String urlImage;
    private TextView festivo1;
    private TextView festivo2;
    private TextView fecha;
    private TextView contenido;

    private TextView title;
    private TextView description;
    private ImageView imageView;
    //Ayuda a ingresar los valores al Array de calendario
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.festivos_03_marzo,
                container, false);

        String urlWallpaper = getString(R.string.mes18);

        // Both cells get hard-coded content below; if the holiday list later names either id, the
        // loop's listener replaces the one set here, since a view holds one click listener.
        festivo1 = view.findViewById(R.id.Dia3);
        festivo2 = view.findViewById(R.id.Dia22);

        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Día de la Ciudadanía Americana";
                detalle = "En Puerto Rico, el Día de la Ciudadanía Americana es una celebración significativa que tiene lugar el 2 de marzo. Esta fecha conmemora el otorgamiento de la ciudadanía estadounidense a los residentes de la isla en 1917. Las festividades incluyen eventos educativos, ceremonias cívicas y actividades que resaltan la relación única de Puerto Rico con los Estados Unidos.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/37.jpg";

                Details(view);
            }
        });

        festivo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Assigning all three fields before Details matters: leaving one out would show
                // the previous click's value in the dialog.
                titulo = "Día de la Abolición de la Esclavitud";
                detalle = "La conmemoración del Día de la Abolición de la Esclavitud, el 22 de marzo, es un recordatorio importante de la abolición de la esclavitud en Puerto Rico en 1873. Las comunidades puertorriqueñas observan este día con eventos culturales, ceremonias y actividades que resaltan la importancia de la libertad y la igualdad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/38.jpg";

                Details(view);
            }
        });

        List<TemplateDate> daysHoliday = DiasFestivos.runFestivosMarzo();
        // Clickables persists across view recreation, so it is emptied first; otherwise get(i) in
        // the second loop would return a cell from an older layout rather than the one matching
        // daysHoliday entry i.
        Clickables.clear();
        //Recorre todos los dias que se marcaron como especiales
        for (int i = 0; i < daysHoliday.size(); i++) {
            // findViewById uses the entry's Dia as a view id; both loops rely on these appends
            // keeping daysHoliday's order.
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

                    // Copies captured from the loop body, so each cell's listener shows its own
                    // entry rather than whatever i holds later.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }

        ImageButton buttonDownload = view.findViewById(R.id.download18);
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The URL comes from a string resource read when the view was created, and the
                // directory argument is IMAGES.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        //Almacenar información

        Button buttonSave = view.findViewById(R.id.save);

        //Extraer datos desde la BD

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 18 is shared with addDate below; changing one without the other would save notes
        // that this read never finds.
        Cursor cursor = myDB.readData(18);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            // Only the first row is read, taking its column 1 as the note text.
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // The note is trimmed before saving; a fresh helper is created per click using the
                // current context.
                myDB.addDate(18, Notes.getText().toString().trim());


            }
        });

        return view;

    }


    public void Details(View view) {
        // Every call builds a new dialog and re-points title, description and imageView at its
        // views.
        Dialog myDialog = new Dialog(getContext());

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.descriptions);

        title = myDialog.findViewById(R.id.text_title);
        description = myDialog.findViewById(R.id.text_descripction);
        imageView = myDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // The image loads asynchronously into the dialog's image view, so the text can appear
        // first.
        Picasso.get().load(urlImage)
                .into(imageView);

        myDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applied on each resume so the shared activity title names this month and the holiday
        // heading, for example month string then heading in parentheses.
        getActivity().setTitle(getString(R.string.mes_3) + " (" + getString(R.string.titulo_festivos) + ")");
    }
}
