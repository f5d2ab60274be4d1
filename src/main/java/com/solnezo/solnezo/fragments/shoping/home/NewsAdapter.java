/*
 * RecyclerView adapter that shows a NewList as news_item rows with a title, description and image.
 * It reports taps to an OnNewsClickListener with the tapped item. Images load through Picasso with
 * a Context taken from the parent when a holder is inflated. RecyclerView creates a holder before
 * it binds one, so the context is set before bindNews first uses it.
 */
package com.solnezo.solnezo.fragments.shoping.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnezo.solnezo.R;
import com.solnezo.solnezo.model.New;
import com.solnezo.solnezo.model.NewList;
import com.squareup.picasso.Picasso;

public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private Context context;

    private NewList newList;

    private OnNewsClickListener listener;

    public NewsAdapter(NewList newList, OnNewsClickListener listener) {
        this.newList = newList;
        this.listener = listener;
    }

    private NewsViewHolder createViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);

        // Kept in a field because bindNews receives no parent and needs a Context for Picasso. It
        // is overwritten on every inflate.
        context = parent.getContext();

        return new NewsViewHolder(itemView);
    }

    private void bindNews(NewsViewHolder holder, final int position) {
        holder.titleView.setText(newList.get(position).getTitle());
        holder.descriptionView.setText(newList.get(position).getDescription());

        // Null, empty or whitespace-only image strings start no load, and clear what a recycled
        // holder showed or was still loading.
        if (newList.get(position).getImg() != null && !newList.get(position).getImg().trim().equals("")) {
            // Loading into a recycled ImageView makes Picasso drop that view's earlier request, so
            // an old row's image does not land here.
            Picasso.with(context).load(newList.get(position).getImg()).into(holder.imageView);
        } else {
            Picasso.with(context).cancelRequest(holder.imageView);
            holder.imageView.setImageDrawable(null);
        }

        // A new click listener is set on each bind. It captures the position given at bind time,
        // not the holder's current adapter position.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNewsClick(newList.get(position));
            }
        });
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        bindNews(holder, position);
    }

    @Override
    public int getItemCount() {
        return newList.size();
    }

    /**
     * Callers implement this to get the New item behind a tapped row.
     */
    public interface OnNewsClickListener {
        void onNewsClick(New item);
    }

    /**
     * Finds the three child views once per inflated row, so rebinding a recycled row skips the
     * lookups.
     */
    public final class NewsViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public TextView titleView;
        public TextView descriptionView;
        public ImageView imageView;

        public NewsViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            titleView = itemView.findViewById(R.id.newsTitle);
            descriptionView = itemView.findViewById(R.id.newsDescription);
            imageView = itemView.findViewById(R.id.newsImage);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
