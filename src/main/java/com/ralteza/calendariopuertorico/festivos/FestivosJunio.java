/*
 * Builds one month's holiday page: it inflates the layout, hooks click listeners on highlighted
 * day cells that open a detail dialog, wires a wallpaper download button, and loads and saves a
 * note under key 21 through MyDatabaseHelper. Listeners and Details share the titulo, detalle and
 * urlImage fields, so a listener must set them before calling Details, which reads them instead of
 * taking them as arguments.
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

public class FestivosJunio  extends Fragment {

    /**
     * Holds the layout inflated in onCreateView, where every day cell and button is looked up and
     * which is returned as the fragment's view.
     */
    public View view;
    /**
     * Together with detalle and urlImage this holds the last clicked day's text and image URL
     * until the next click overwrites it.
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

        view = inflater.inflate(R.layout.festivos_06_junio,
                container, false);

        String urlWallpaper = getString(R.string.mes21);

        festivo1 = view.findViewById(R.id.Dia19);

        // A view keeps only one click listener, so if runFestivosJunio also lists this cell, the
        // loop below replaces this listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                titulo = "Conmemoración de la emancipación de los esclavos afroamericanos";
                detalle = "Conocido por algunos como el \"segundo Día de la Independencia\" del país, el 19 de junio celebra la libertad de las personas esclavizadas en Estados Unidos tras el final de la Guerra Civil. Durante más de 150 años, las comunidades afroamericanas de todo el país han celebrado esta fiesta.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/7.jpg";

                Details(view);
            }
        });

        List<TemplateDate> daysHoliday = DiasFestivos.runFestivosJunio();
        // The list is a field and outlives a recreated view, so clearing it keeps index i in
        // Clickables pointing at the same entry as daysHoliday; without it, cells from an earlier
        // layout would stay at the front.
        Clickables.clear();
        //Recorre todos los dias que se marcaron como especiales
        for (int i = 0; i < daysHoliday.size(); i++) {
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

                    // The fields are set before Details runs because Details reads them at call
                    // time; inside onClick, the parameter view is the clicked cell and hides the
                    // field of the same name.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }

        ImageButton buttonDownload = view.findViewById(R.id.download21);
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Uses the URL read from a string resource when the view was built; the toast
                // appears as soon as this call returns.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        //Almacenar información

        Button buttonSave = view.findViewById(R.id.save);

        //Extraer datos desde la BD

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 21 must match the one passed to addDate in the save listener so that a saved note
        // comes back here; only column 1 of the first row is shown, and with no rows the field
        // stays as the layout left it.
        Cursor cursor = myDB.readData(21);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Whitespace at both ends is trimmed before saving, so a field holding only spaces
                // is stored as an empty string.
                myDB.addDate(21, Notes.getText().toString().trim());


            }
        });

        return view;

    }


    public void Details(View view) {
        // A new dialog is built on every call, and title, description and imageView are pointed at
        // its views again.
        Dialog myDialog = new Dialog(getContext());

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.descriptions);

        title = myDialog.findViewById(R.id.text_title);
        description = myDialog.findViewById(R.id.text_descripction);
        imageView = myDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso loads asynchronously, so the dialog can show before the picture arrives.
        Picasso.get().load(urlImage)
                .into(imageView);

        myDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume because the activity's title is shared with other screens; it reads
        // as the month string followed by the holiday heading in parentheses.
        getActivity().setTitle(getString(R.string.mes_6) + " (" + getString(R.string.titulo_festivos) + ")");
    }
}
