/*
 * Shows saved LinkModel entries in a RecyclerView, one row each with title, link, date, time and
 * thumbnail. The RecyclerView's onCreateViewHolder and onBindViewHolder forward to createHolder
 * and bindHolder. Each holder remembers the entry and position it last showed and passes them to
 * the OnItemClickListener when its row is tapped. setLinks only swaps the list reference, so the
 * caller has to notify the adapter before the change appears.
 */
package com.app.streamining.video.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.streamining.video.R;
import com.app.streamining.video.model.LinkModel;
import com.app.streamining.video.utils.ImageEncoder;

import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {
    private final LayoutInflater inflater;
    /**
     * Held by reference, not copied; getItemCount reads its size each time, so a null list throws.
     */
    private List<LinkModel> links;
    private OnItemClickListener listener;
    Context context;

    public HistoryAdapter(Context context, List<LinkModel> links, OnItemClickListener listener) {
        this.context = context;
        this.links = links;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    public HistoryViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.row_item_history, parent, false);
        return new HistoryViewHolder(itemView);
    }

    public void bindHolder(HistoryViewHolder holder, int position) {
        holder.bind(links.get(position), position);
    }

    public interface OnItemClickListener {
        void onItemClick(LinkModel link, int position);
    }

    public void setLinks(List<LinkModel> links) {
        this.links = links;
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LinkModel link;
        /**
         * The position at bind time, which is what the listener receives on a tap.
         */
        public int position;
        ImageView thumbnail;
        TextView title, detail, date, time;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.img_thumnail);
            title = itemView.findViewById(R.id.txt_title);
            detail = itemView.findViewById(R.id.txt_detail);
            date = itemView.findViewById(R.id.txt_date);
            time = itemView.findViewById(R.id.txt_time);
            itemView.setOnClickListener(this);
        }

        public void bind(LinkModel link, int position) {
            this.position = position;
            this.link = link;
            title.setText(link.getName());
            detail.setText(link.getLink());
            // datet is split on runs of whitespace: the first three tokens form the date text and
            // the fourth is the time, so "A B C D" shows "A B C" as the date and "D" as the time.
            // Fewer than four tokens throws ArrayIndexOutOfBoundsException.
            String[] strings = link.getDatet().split("\\s+");
            String hari = strings[0] + " " + strings[1] + " " + strings[2];
            date.setText(hari);
            time.setText(strings[3]);
            Bitmap bitmap = ImageEncoder.decodeBitmap(link.getImgbitmap());
            thumbnail.setImageBitmap(bitmap);

        }

        @Override
        public void onClick(View view) {
            // With no listener, taps do nothing.
            if (listener != null)
                listener.onItemClick(link, position);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only returns HistoryViewHolder instances.
        bindHolder((HistoryViewHolder) holder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }
}
