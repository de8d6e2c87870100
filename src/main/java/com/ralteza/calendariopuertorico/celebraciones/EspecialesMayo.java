/*
 * Lets the user tap special days to see a dialog with each day's title, description and remote
 * image, download a wallpaper, and keep a note in a local database. onCreateView fetches
 * DiasEspeciales.runEspecialesMayo(), wires the hardcoded day, and then wires every listed day by
 * view id. Each listener stores its day in titulo, detalle and urlImage before calling Details,
 * which reads only those fields, so the last tap decides what the dialog shows. onResume sets the
 * activity title from two string resources.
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

public class EspecialesMayo extends Fragment {

    /**
     * Each inflation by this instance replaces it.
     */
    public View view;

    private TextView title;
    private TextView description;
    private ImageView imageView;

    private TextView festivo1;
    /**
     * Its order follows the day list, so the second loop can pair view i with entry i.
     */
    private List<TextView> Clickables = new ArrayList<>();
    private TextView festivo2;

    private TextView fecha;
    private TextView contenido;

    /**
     * Written by a day listener immediately before Details reads it.
     */
    private String titulo;
    private String detalle;
    private String urlImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup contenedor, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.especiales_05_mayo, contenedor, false);

        final String urlWallpaper = getString(R.string.mes6);
        List<TemplateDate> dias = DiasEspeciales.runEspecialesMayo();

        festivo1 = view.findViewById(R.id.Dia11);

        // Attached before the list loop, so a list entry with the same view id would replace this
        // listener.
        festivo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               titulo = "Día de las Madres";
               detalle = "El Día de las Madres, celebrado el 11 de mayo en Puerto Rico, es una jornada dedicada a honrar y expresar gratitud a las madres por su amor y sacrificio. Las familias se reúnen para celebrar con cariño a las madres, regalándoles flores, tarjetas y obsequios especiales. Restaurantes y hogares suelen preparar comidas deliciosas para homenajear a las madres en su día. Es una festividad llena de afecto y reconocimiento hacia las mujeres que desempeñan un papel fundamental en la vida de las personas.";
               urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/30.jpg";
                // view here is the tapped day, shadowing the field.
                Details(view);
            }
        });

        int i;
        // Cleared so that a repeat onCreateView on this instance starts from index 0; otherwise
        // older views would be wired in place of the new ones.
        Clickables.clear();
        for(i=0;i<dias.size();i++){
            // Each Dia id must be present in this layout, or the null result makes the next loop
            // throw.
            Clickables.add(view.findViewById(dias.get(i).Dia));
        }


        for (i=0;i<dias.size();i++){
            // Final copies are made on each pass because i keeps changing and cannot be captured;
            // each listener keeps its own strings.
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
        ImageButton download = view.findViewById(R.id.download6);
        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads the urlWallpaper resource, not the tapped day's image, and shows the
                // toast once the call returns.
                AltexImageDownloader.writeToDisk(getContext(),urlWallpaper,"IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado) , Toast.LENGTH_LONG).show();
            }
        });


        Button guardar = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);

        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
        // Key 6 is also the key used by the save listener, so a saved note reappears on the next
        // inflation.
        Cursor cursor = myDB.readData(6);
        if(cursor.getCount() != 0){
            cursor.moveToPosition(0);

            // Only the first row is read, and column 1 holds the text; with no rows the box keeps
            // its layout text.
            Notes.setText(cursor.getString(1), TextView.BufferType.EDITABLE);
        }
        cursor.close();


        guardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // Trimmed before storing, so "  hola " is stored as "hola".
                myDB.addDate(6,Notes.getText().toString().trim());
            }
        });


        return view;
    }


    /**
     * Each call builds a new untitled dialog from the descriptions layout, points title,
     * description and imageView at its views, and fills them from titulo, detalle and urlImage;
     * Picasso loads the image asynchronously, so the picture may appear after the dialog shows.
     */
    public void Details(View view){
        Dialog dialog = new Dialog(getContext());
        // Must happen before setContentView, because Android refuses feature requests once content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.descriptions);

        title = dialog.findViewById(R.id.text_title);
        description = dialog.findViewById(R.id.text_descripction);
        imageView = dialog.findViewById(R.id.image_card);

        title.setText(titulo);
        description.setText(detalle);
        Picasso.get().load(urlImage).into(imageView);

        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds "<mes_5> (<titulo_especiales>)" and sets it again on every resume.
        final String title = getString(R.string.mes_5) + " (" + getString(R.string.titulo_especiales) + ")";
        getActivity().setTitle(title);
    }
}
