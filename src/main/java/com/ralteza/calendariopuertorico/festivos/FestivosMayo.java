/*
 * Builds one month's holiday page: a fixed day cell and cells listed by runFestivosMayo open a
 * detail dialog, a button downloads this month's wallpaper, and a note field loads from and saves
 * to MyDatabaseHelper under key 20. Click listeners hand their title, text and image URL to
 * Details through shared fields, so those fields must be set before each Details call.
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

public class FestivosMayo  extends Fragment {

    /**
     * The inflated layout that onCreateView searches for cells and buttons and then returns.
     */
    public View view;
    /**
     * Read by Details together with detalle and urlImage; each click overwrites all three.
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

        view = inflater.inflate(R.layout.festivos_05_mayo,
                container, false);

        String urlWallpaper = getString(R.string.mes20);

        festivo1 = view.findViewById(R.id.Dia26);

        // If runFestivosMayo also lists this cell, the loop below overwrites this listener, since
        // a view has one click listener at a time.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                titulo = "Día de la Memoria";
                detalle = "El Día de la Memoria, que se conmemora el 27 de mayo, es un día dedicado a recordar y honrar a aquellos que han perdido la vida, especialmente a aquellos que sirvieron en las fuerzas armadas. Puerto Rico rinde homenaje a los caídos con ceremonias, servicios conmemorativos y eventos en todo el país. Este día brinda a la comunidad la oportunidad de reflexionar sobre el sacrificio y el servicio, así como de expresar gratitud a quienes dieron sus vidas por la libertad y la paz.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/7.jpg";
                // Details gets the clicked cell, but what it shows comes from the three fields set
                // just above.
                Details(view);
            }
        });

        List<TemplateDate> daysHoliday = DiasFestivos.runFestivosMayo();
        // Emptied first because the field survives when the view is rebuilt; stale cells would
        // otherwise shift every index so get(i) no longer matched daysHoliday entry i.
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
            // Lists with zero entries leave only the fixed listener above in place.
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Values copied from the entry when the listener was built; each cell
                    // therefore shows its own entry no matter what was clicked before.
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;

                    Details(view);
                }
            });
        }

        ImageButton buttonDownload = view.findViewById(R.id.download20);
        buttonDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Passes the resource URL read when the view was built, with IMAGES as the folder
                // argument.
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        //Almacenar información

        Button buttonSave = view.findViewById(R.id.save);

        //Extraer datos desde la BD

        final EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Reads with the same key 20 that the save listener writes, so a saved note reappears when
        // the page opens again; column 1 of the first row is the note.
        Cursor cursor = myDB.readData(20);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Trimmed text is stored, so spaces at either end are lost and a blank field saves
                // an empty string.
                myDB.addDate(20, Notes.getText().toString().trim());


            }
        });

        return view;

    }


    public void Details(View view) {
        // A fresh dialog is made on every call, and the dialog view fields are reassigned to its
        // views.
        Dialog myDialog = new Dialog(getContext());

        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.descriptions);

        title = myDialog.findViewById(R.id.text_title);
        description = myDialog.findViewById(R.id.text_descripction);
        imageView = myDialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        // Picasso fetches the URL asynchronously and fills the image view once loaded.
        Picasso.get().load(urlImage)
                .into(imageView);

        myDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on every resume because other screens change the shared activity title.
        getActivity().setTitle(getString(R.string.mes_5) + " (" + getString(R.string.titulo_festivos) + ")");
    }
}
