/*
 * Shows the previous-December festivos screen: inflates its own layout, wires a fixed entry for
 * Dia25 plus any days from DiasFestivos.runFestivosDiciembreAnterior to a detail dialog, offers
 * its wallpaper for download and keeps a note under database key 15. A tap copies an entry into
 * the titulo, detalle and urlImage fields and then calls Details, which reads them to fill a fresh
 * dialog. It uses separate layout, wallpaper, note key and title strings from FestivosDiciembre,
 * so the two December screens keep apart.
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

public class FestivosDiciembreAnterior extends Fragment {
    /**
     * Each onCreateView overwrites it with the most recent layout.
     */
    public View view;
    private TextView festivo1, festivo2, festivo3, festivo4;
    private TextView contenido, fecha, title, description;
    private ImageView imageView;
    private String titulo;
    private String detalle;
    private String urlImage;
    /**
     * The i-th view here belongs to the i-th TemplateDate in dates, since both loops walk the same
     * list.
     */
    private List<TextView> Clickables = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.festivos_00_diciembre_ant, container, false);
        String urlWallpaper = getString(R.string.mes15);

        List<TemplateDate> dates = DiasFestivos.runFestivosDiciembreAnterior();

        // The fixed Dia25 listener is set before the list loop, so a list entry with the same id
        // would replace it.
        festivo1 = view.findViewById(R.id.Dia25);
        festivo1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                titulo = "Navidad";
                detalle = "El 25 de diciembre, Navidad, es una festividad ampliamente celebrada en Puerto Rico. Las familias se levantan temprano para abrir regalos y compartir un desayuno especial. La jornada continúa con una comida copiosa que suele incluir platos típicos de la temporada, como lechón asado y arroz con gandules. Las comunidades puertorriqueñas también pueden organizar eventos públicos, desfiles y conciertos para conmemorar la Navidad.";
                urlImage = "https://storage.googleapis.com/imag_calendario_puerto_rico/25.jpg";
                Details(view);
            }
        });

        // Without this clear, a rebuilt view would leave stale views at the front and the
        // listeners below would be attached to the old layout.
        Clickables.clear();
        //CONTENIDO
        for (int i = 0; i < dates.size(); i++) {
            Clickables.add(view.findViewById(dates.get(i).Dia));
        }
        for (int i = 0; i < dates.size(); i++) {
            // Final per-iteration copies give each anonymous listener its own entry's values.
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

        ImageButton download15 = view.findViewById(R.id.download15);
        download15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AltexImageDownloader.writeToDisk(getContext(), urlWallpaper, "IMAGES");
                Toast.makeText(getContext(), getString(R.string.mensaje_descargado), Toast.LENGTH_LONG).show();
            }
        });

        Button saveNotes = view.findViewById(R.id.save);
        EditText Notes = view.findViewById(R.id.notas);
        MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());

        // Key 15 pairs with the addDate call below; when a row exists, column 1 of its first row
        // becomes the editable note.
        Cursor cursor = myDB.readData(15);
        if (cursor.getCount() != 0) {
            cursor.moveToPosition(0);
            Notes.setText((cursor.getString(1)), TextView.BufferType.EDITABLE);
        }
        cursor.close();

        saveNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyDatabaseHelper myDB = new MyDatabaseHelper(getContext());
                // The note is trimmed first, so an input of only spaces is stored as an empty
                // string.
                myDB.addDate(15, Notes.getText().toString().trim());
            }
        });

        return view;
    }

    public void Details(View view) {
        final Dialog dialog = new Dialog(getContext());
        // Requested before setContentView, as Android requires for window features.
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
        // Uses mes_anterior rather than mes_12, and this local titulo hides the field so the
        // dialog text is unaffected.
        String titulo = getString(R.string.mes_anterior)+ " (" + getString(R.string.titulo_festivos) + ")" ;
        getActivity().setTitle(titulo);
    }

}
