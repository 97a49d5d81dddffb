/*
 * Adapts a list of News items to rows inflated from news_row, filling subject, date and text on
 * each bind. The backing list is created once and never replaced: callers change it through
 * getNews, and the RecyclerView shows those changes only after a notify call on the adapter. Row
 * clicks go to the listener given at construction, with the bound item.
 */
package com.android.ecasino.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ecasino.R;
import com.android.ecasino.data.News;

import java.util.ArrayList;

/**
 * Lists news items with their localized subject, date and text.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder>{

    private NewsClickListener mNewsClickListener;
    private ArrayList<News> mNews = new ArrayList<>();

    public interface NewsClickListener{
        void onItemClicked(News data);
    }

    /**
     * The listener may be null; clicks are then ignored.
     */
    public NewsAdapter(NewsClickListener listener){
        mNewsClickListener=listener;
    }

    class NewsViewHolder extends RecyclerView.ViewHolder{
        TextView subject;
        TextView date;
        TextView text;
        public NewsViewHolder(View itemView) {
            super(itemView);
            subject=itemView.findViewById(R.id.newsRowSubject);
            date=itemView.findViewById(R.id.newsRowDate);
            text=itemView.findViewById(R.id.newsRowText);
        }
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.news_row,parent,false);
        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        // Final so the click listener keeps this row's item; a fresh listener is set on each bind,
        // so a reused holder reports the item it now shows.
        final News news=mNews.get(position);
        holder.subject.setText(news.getSubject());
        holder.date.setText(news.getCdate());
        holder.text.setText(news.getNews());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mNewsClickListener!=null){
                    mNewsClickListener.onItemClicked(news);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNews.size();
    }

    /**
     * Returns the live backing list, not a copy.
     */
    public ArrayList<News> getNews() {
        return mNews;
    }
}
