/*
 * Shows casinos in a RecyclerView, each row with name, address and a photo loaded by Glide, plus,
 * once a location is set, the distance, a green or white text colour and an arrow pointing toward
 * the casino relative to the device heading. Rows come from the full list or a filtered copy,
 * chosen by hasFilter, which filter() sets and both getItemCount and onBindViewHolder read.
 * setCurrentLocation rebinds every row, while setHeading rotates only the arrows that binding
 * recorded in dataMap. The full list has no setter; callers fill it through getCasinoDatas.
 */
package com.android.ecasino.adapter;

import android.graphics.Color;
import android.location.Location;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.ecasino.R;
import com.android.ecasino.data.CasinoData;
import com.android.ecasino.interfaces.Constants;
import com.android.ecasino.util.DistanceUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder>{

    private HomeClickListener mHomeClickListener;
    private ArrayList<CasinoData> mCasinoDatas = new ArrayList<>();
    /**
     * Casinos matching the last query of two or more characters; read only while hasFilter is
     * true.
     */
    private ArrayList<CasinoData> mFilteredCasinoDatas = new ArrayList<>();
    private Location mCurrentLocation;
    /**
     * Links each casino bound while a location was known to its row's arrow, so heading changes
     * can turn arrows without rebinding rows.
     */
    private HashMap<CasinoData,ImageView> dataMap=new HashMap<>();
    private boolean hasFilter=false;
    /**
     * Last heading passed to setHeading, subtracted from each bearing to get the arrow's rotation.
     */
    private float heading;

    public interface HomeClickListener{
        void onItemClicked(CasinoData data);
    }
    /**
     * The listener may be null; taps are then ignored.
     */
    public HomeAdapter(HomeClickListener listener){
        mHomeClickListener=listener;
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView address;
        TextView km;
        ImageView image;
        ImageView arrow;

        public HomeViewHolder(View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.homeRowTitle);
            address=itemView.findViewById(R.id.homeRowAddress);
            km=itemView.findViewById(R.id.homeRowKmText);
            image=itemView.findViewById(R.id.homeRowImage);
            arrow=itemView.findViewById(R.id.homeRowArrow);
        }
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.home_row,parent,false);
        return new HomeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        final CasinoData data;
        // The position indexes whichever list getItemCount counted, so both must read the same
        // flag.
        if(hasFilter){
            data=mFilteredCasinoDatas.get(position);
        }else{
            data=mCasinoDatas.get(position);
        }

        holder.title.setText(data.getName());
        holder.title.setSelected(true);
        // The photo link joins the id and "0001.jpg" with no separator, so id 12 gives
        // "photo120001.jpg".
        String url="http://media.example/export/uploads/photo"+data.getId()+"0001.jpg";
        Glide.with(holder.image.getContext()).load(url).into(holder.image);
        holder.address.setText(data.getAddress());
        holder.address.setSelected(true);

        // odd & even color
        if(position%2==0){
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorGrayOne));
        }else{
            holder.itemView.setBackgroundColor(holder.itemView.getResources().getColor(R.color.colorGrayTwo));
        }

        if(mCurrentLocation!=null){
            double distance= DistanceUtil.calculateDistanceDouble(
                    mCurrentLocation.getLatitude(),
                    mCurrentLocation.getLongitude(),
                    data.getLatitude(),
                    data.getLongitude());
            // "%.2f" uses the default locale, so 1.234 shows as "1.23" or "1,23"; the distance
            // also picks the text colour against DISTANCE_GREEN.
            holder.km.setText(String.format("%.2f",distance));
            //title and address color
            if(distance<Constants.DISTANCE_GREEN){
                holder.title.setTextColor(Color.GREEN);
                holder.address.setTextColor(Color.GREEN);
            }else{
                holder.title.setTextColor(Color.WHITE);
                holder.address.setTextColor(Color.WHITE);
            }

            //rotate arrow icon
            Location location=new Location("");
            // A Location with an empty provider only carries the casino's coordinates for
            // bearingTo.
            location.setLatitude(data.getLatitude());
            location.setLongitude(data.getLongitude());
            // bearingTo gives degrees east of true north; subtracting the heading makes the angle
            // relative to where the device points, so a bearing of 90 with heading 30 turns the
            // arrow 60.
            float bearing=mCurrentLocation.bearingTo(location);
            float rotate=bearing-heading;
            holder.arrow.setRotation(rotate);

            // A reused row drops the casino it showed before, so its arrow turns for this one only.
            dataMap.values().remove(holder.arrow);
            dataMap.put(data,holder.arrow);
        }else{
            // Recycled rows may still be green from an earlier bind, so the colours are reset here
            // too.
            holder.title.setTextColor(Color.WHITE);
            holder.address.setTextColor(Color.WHITE);
        }

        // The listener captures this row's data, so rebinding a recycled row replaces it with one
        // for the new casino.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mHomeClickListener!=null){
                    mHomeClickListener.onItemClicked(data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hasFilter?mFilteredCasinoDatas.size():mCasinoDatas.size();
    }

    /**
     * Returns the live list, not a copy; additions reach the screen only after the adapter is
     * notified.
     */
    public ArrayList<CasinoData> getCasinoDatas() {
        return mCasinoDatas;
    }

    public void setCurrentLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;
        // Rebinding recomputes distance, colour and arrow for every visible row.
        notifyDataSetChanged();
    }

    /**
     * Turns recorded arrows directly instead of notifying, so frequent heading updates don't
     * rebind rows; rows bound later pick up the stored heading.
     */
    public void setHeading(float heading) {
        this.heading=heading;
        for (CasinoData data:dataMap.keySet()){
            Location location=new Location("");
            location.setLatitude(data.getLatitude());
            location.setLongitude(data.getLongitude());
            float bearing=mCurrentLocation.bearingTo(location);
            float rotate=bearing-heading;
            dataMap.get(data).setRotation(rotate);
        }
    }

    /**
     * null turns the filter off without notifying; an empty or one-character query also turns it
     * off but refreshes. Longer queries keep items whose localized name or address contains the
     * query ignoring case, so "so" matches "Sofia Park", and no match gives an empty list.
     */
    public void filter(String query){
        if(query==null){
            hasFilter=false;
        }else{
            mFilteredCasinoDatas.clear();
            if(query.length()>1){
                hasFilter=true;
                for (CasinoData item:mCasinoDatas){
                    if(item.getName().toLowerCase().contains(query.toLowerCase()) ||
                            item.getAddress().toLowerCase().contains(query.toLowerCase())){
                        mFilteredCasinoDatas.add(item);
                    }
                }
            }else{
                // filter hasn't at least two symbols
                hasFilter=false;
            }
            notifyDataSetChanged();
        }
    }
}
