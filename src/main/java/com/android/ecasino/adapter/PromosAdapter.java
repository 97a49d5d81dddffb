/*
 * Shows promotions in a RecyclerView, each row with the promotion's name and a line joining its
 * date, start and end times and title. The list belongs to the adapter and is filled by callers
 * through getPromotions, which returns it uncopied, so changes need a notify call to appear.
 * Tapping a row hands that promotion to the listener given at construction, which may be null.
 */
package com.android.ecasino.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.ecasino.R;
import com.android.ecasino.data.Promotion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PromosAdapter extends RecyclerView.Adapter<PromosAdapter.PromoViewHolder>{

    private PromoClickListener mPromoClickListener;
    private ArrayList<Promotion> mPromotions = new ArrayList<>();

    public interface PromoClickListener{
        void onItemClicked(Promotion data);
    }

    public PromosAdapter(PromoClickListener listener){
        mPromoClickListener=listener;
    }

    class PromoViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView infos;
        public PromoViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.promoRowTitle);
            infos=itemView.findViewById(R.id.promoRowEvents);
        }
    }

    @Override
    public PromoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_row,parent,false);
        return new PromoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(PromoViewHolder holder, int position) {
        final Promotion promo=mPromotions.get(position);
        holder.title.setText(promo.getName());
        // setDayText writes the text on every bind, so no earlier promotion's text survives in a
        // reused row.
        setDayText(promo,holder.infos);
        // The listener captures this row's promotion, so rebinding replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPromoClickListener!=null){
                    mPromoClickListener.onItemClicked(promo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPromotions.size();
    }

    public ArrayList<Promotion> getPromotions() {
        return mPromotions;
    }

    /**
     * Keeps only the clock time of start and end, so an event from 21:30:00 to 23:00:00 gives
     * "date 21:30 - 23:00 title".
     */
    private void setDayText(Promotion promo,TextView view){
        // Both formats use the default locale and time zone, so parsing and formatting cancel out
        // and the clock time is shown unchanged.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfVisual=new SimpleDateFormat("HH:mm");
        try {
            Date startDate=sdf.parse(promo.getEventStart());
            Date endDate=sdf.parse(promo.getEventEnd());
            String date=" "+sdfVisual.format(startDate)+" - "+sdfVisual.format(endDate);
            String finalString=promo.getEventDate()+date+" "+promo.getTitle();
            view.setText(finalString);
        } catch (ParseException e) {
            e.printStackTrace();
            // Without the times, so a reused row shows nothing of the promotion it held before.
            view.setText(promo.getEventDate()+" "+promo.getTitle());
        }
    }
}
