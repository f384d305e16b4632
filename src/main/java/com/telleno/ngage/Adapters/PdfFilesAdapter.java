/*
 * Lists PDF files given by the caller as File objects and acts on them. View builds a content URI
 * through FileProvider and starts whatever activity handles application/pdf, granting it read
 * access to that URI. Delete removes the file from storage first, and the row only if that worked.
 * The list is held by reference and shrinks in place on delete.
 */
package com.telleno.ngage.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.telleno.ngage.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the PDFs made by the converter. View opens one in a PDF viewer through the app's
 * FileProvider; delete removes the file and its row.
 */
public class PdfFilesAdapter extends RecyclerView.Adapter<PdfFilesAdapter.Holder> {
    Context context;
    ArrayList<File> files;

    public PdfFilesAdapter(Context context, ArrayList<File> files) {
        this.context = context;
        this.files = files;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.pdf_files_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        File file = files.get(position);
        holder.fileName.setText(file.getName());

        holder.view.setOnClickListener(v -> {
            // The file lies under files/, which res/xml/file_paths.xml shares.
            Uri uri = FileProvider.getUriForFile(context, "com.telleno.ngage.provider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/pdf");
            // Without this flag the viewer app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No app found to open PDF files.", Toast.LENGTH_SHORT).show();
            }
        });

        holder.delete.setOnClickListener(v -> {
            // Read at click time: after earlier deletions, the position given at bind could point
            // at another file or past the end.
            int index = holder.getAdapterPosition();
            // The file is deleted only for a valid position; if delete returns false, the row
            // stays and nothing is shown.
            if (index != RecyclerView.NO_POSITION && files.get(index).delete()) {
                files.remove(index);
                notifyItemRemoved(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        TextView fileName;
        MaterialButton view;
        ImageButton delete;

        public Holder(@NonNull View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.fileName);
            view = itemView.findViewById(R.id.view);
            delete = itemView.findViewById(R.id.deleteButton);
        }
    }
}
