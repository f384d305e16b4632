/*
 * Lists product images from `PosterItems`, loading each URL through `BrandSMS.loadImage`. All rows
 * share one `KntStorage` created in the constructor. Copy puts the product URL on the clipboard
 * and shows a snackbar anchored on the pressed button. A long press on the image passes the URL to
 * the `PermissionRequestListener` when one was given. Delete asks for confirmation, then calls
 * `requestProductRemoval`. The adapter never edits its list, so rows change only when the caller
 * updates it.
 */
package com.telleno.ngage.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.telleno.ngage.Models.PermissionRequestListener;
import com.telleno.ngage.Models.PosterItems;
import com.telleno.ngage.R;
import com.telleno.ngage.Storage.KntStorage;
import com.telleno.ngage.Util.BrandSMS;

import java.util.ArrayList;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ProductsHolder> {
    private ArrayList<PosterItems> PosterItems;
    private Context context;
    private final PermissionRequestListener listener;
    /**
     * Created once per adapter and shared by every row's delete confirmation.
     */
    KntStorage storage;

    public ProductsAdapter(Context context, ArrayList<PosterItems> videosItems, PermissionRequestListener listener) {
        this.context = context;
        this.PosterItems = videosItems;
        this.listener = listener;
        this.storage = new KntStorage(context);
    }

    @Override
    public ProductsAdapter.ProductsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.template_products_list, viewGroup, false);
        return new ProductsAdapter.ProductsHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductsAdapter.ProductsHolder holder, int i) {
        final PosterItems item = PosterItems.get(i);

        BrandSMS.loadImage(holder.poster, item.getPoster());

        holder.copy.setOnClickListener(view -> {
            KntStorage.copyToClipboard(context, item.getPoster());
            try {
                // Anchored on the pressed copy button; the duration 100 is in milliseconds.
                // Exceptions are printed and the copy is kept.
                Snackbar.make(context, view, "Product link has been copied!", 100).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        holder.poster.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A null listener is allowed, and in that case the long press does nothing beyond
                // returning.
                if (listener != null) {
                    listener.requestPermission(item.getPoster());
                }
                // False leaves the long press unconsumed, so other handling of the touch still
                // runs.
                return false;
            }
        });

        holder.remove.setOnClickListener(view -> {
            AlertDialog.Builder builder_ = new AlertDialog.Builder(context);
            builder_.setTitle("Are you sure you want to delete this product?");
            // Not cancelable, so the user must choose Yes or No.
            builder_.setCancelable(false);
            builder_.setPositiveButton("Yes", (dialog, which) -> {
                // Uses the shared storage with the clicked view and product URL; the item stays in
                // the list here.
                storage.requestProductRemoval(view, item.getPoster());
                Log.i("BRAND_SMS(PRODUCT_REMOVAL)", item.getPoster());
            });

            builder_.setNegativeButton("No", (dialogInterface, i2) -> dialogInterface.dismiss());
            final AlertDialog posterDialog = builder_.create();
            posterDialog.show();
        });
    }

    @Override
    public int getItemCount() {
        return PosterItems.size();
    }

    public class ProductsHolder extends RecyclerView.ViewHolder {
        MaterialCardView container;
        SimpleDraweeView poster;
        ImageView copy, remove;

        public ProductsHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.product_container);
            poster = itemView.findViewById(R.id.productLogo);
            copy = itemView.findViewById(R.id.copyPath);
            remove = itemView.findViewById(R.id.deleteProduct);
        }
    }
}
