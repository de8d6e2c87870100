/*
 * Shows the December festivos screen with its layout, a fixed entry for Dia25 and any days
 * returned by DiasFestivos.runFestivosDiciembre, each opening a detail dialog on tap. Every tap
 * writes titulo, detalle and urlImage and then calls Details, which builds the dialog from those
 * fields, so the write must come before the call. The fragment also saves the month wallpaper on
 * request and keeps a note under database key 27, read on creation and written on save.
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

public class FestivosDiciembre extends Fragment {
    /**
     * Each onCreateView overwrites it with the latest inflated layout.
     */
    public View view;
    private TextView festivo1, festivo2, festivo3, festivo4;
    private TextView contenido, fecha, title, description;
    private ImageView imageView;
    private String titulo;
    private String detalle;
    private String urlImage;
    /**
     * Follows the order of dates so that Clickables.get(i) and dates.get(i) describe the same day.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_12_diciembre, container, false);
        String urlWallpaper = getString(R.string.mes27);

        // Dia25's text is set here in code rather than from the DiasFestivos list; if that list
        // ever holds an entry with the same id, its listener set later replaces this one.
        festivo1 = view.findViewById(R.id.Dia25);
        festivo1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                titulo = "Navidad";
                detalle = "El 25 de diciembre, Navidad, es una festividad ampliamente celebrada en Puerto Rico. Las familias se levantan temprano para abrir regalos y compartir un desayuno especial. La jornada continúa con una comida copiosa que suele incluir platos típicos de la temporada, como lechón asado y arroz con gandules. Las comunidades puertorriqueñas también pueden organizar eventos públicos, desfiles y conciertos para conmemorar la Navidad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/25.jpg";
                Details(view);
            }
        });

        List<TemplateDate> dates = DiasFestivos.runFestivosDiciembre();

        // Cleared so that after the view is rebuilt the list holds only views from the layout just
        // inflated.
        Clickables.clear();
        //CONTENIDO
        for (int i = 0; i < dates.size(); i++) {
            Clickables.add(view.findViewById(dates.get(i).Dia));
        }
        for (int i = 0; i < dates.size(); i++) {
            // Each listener captures its own final copies, so tapping any day shows that day's
            // entry and not the loop's last one.
            final String especialtitulo = dates.get(i).titulo;
            final String especialdetalle = dates.get(i).detalle;
            final String especialurl = dates.get(i).urlImage;
            Clickables.get(i).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    titulo = especialtitulo;
                    detalle = especialdetalle;
                    urlImage = especialurl;
                    Details(view);
                }
            });
        }

        ImageButton download27 = view.findViewById(R.id.download27);
        download27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);
        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Reads with key 27, the same key addDate uses below; an empty cursor leaves the note
        // blank, and the cursor is closed in both cases.
        Cursor cursor = myDB.readData(27);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText((cursor.getString(1)), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // A new helper is made per click, and the note is trimmed before addDate stores
                // it.
                myDB.addDate(27, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    public void Details(View view) {
        final Dialog dialog = new Dialog(getContext());
        // Window features are accepted only before setContentView, hence this order.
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
        // The local titulo hides the field, so the dialog fields stay as the last tap left them.
        String titulo = getString(R.string.mes_12)+ " (" + getString(R.string.titulo_festivos) + ")" ;
        getActivity().setTitle(titulo);
    }

}
