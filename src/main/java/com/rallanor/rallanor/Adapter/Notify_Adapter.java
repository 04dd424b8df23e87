/*
 * Binds a list of NotificationModel items to rows of a ListView, one notif_list_item row per item,
 * and opens NotificationDetails when a row's details area is tapped. getView inflates a row and
 * caches its view lookups in a ViewHolder only when no row is being recycled, then fills the
 * title, message and timestamp from the list entry at that position. The constructor keeps a
 * reference to the caller's list, and getCount reads that list's current size.
 */
package com.rallanor.rallanor.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallanor.rallanor.Activity.NotificationDetails;
import com.rallanor.rallanor.Model.NotificationModel;
import com.rallanor.rallanor.R;

import java.util.ArrayList;

public class Notify_Adapter extends BaseAdapter{
    Context context;
    ArrayList<NotificationModel> notifyModel_array=new ArrayList<>();


    public Notify_Adapter(Context context, ArrayList<NotificationModel> notificmodel_array) {
        this.context=context;
        this.notifyModel_array=notificmodel_array;
    }

    @Override
    public int getCount() {
        // The row count follows the backing list, so an empty list gives zero rows.
        return notifyModel_array.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final ViewHolder mViewHolder;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // views are looked up once. The holder is stored as the view's tag, so a recycled row
        // skips findViewById.
        if(convertView==null)
        {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView=mInflater.inflate(R.layout.notif_list_item,null);
            mViewHolder=new ViewHolder();
            mViewHolder.txt_nottitle=convertView.findViewById(R.id.txt_notificationhead);
            mViewHolder.txt_notdata=convertView.findViewById(R.id.txt_notification);
            mViewHolder.txt_timestamp=convertView.findViewById(R.id.txt_notificattimestamp);
            mViewHolder.txt_viewdetail=convertView.findViewById(R.id.txt_viewdetail);
            mViewHolder.detail = convertView.findViewById(R.id.details);
            convertView.setTag(mViewHolder);
        }
        else {
            mViewHolder=(ViewHolder) convertView.getTag();

        }
        // The texts are overwritten on every call because a recycled row still shows the item it
        // was last bound to.
        mViewHolder.txt_nottitle.setText(notifyModel_array.get(position).getNotific_title());
        mViewHolder.txt_notdata.setText(notifyModel_array.get(position).getNotific_message());
        mViewHolder.txt_timestamp.setText(notifyModel_array.get(position).getNotific_timestamp());


        // The listener is set again on each bind, so a recycled row opens the item at its current
        // position.
        mViewHolder.detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NotificationDetails.class);

                // Only the title and message are passed, under the keys title and content. The
                // timestamp is not sent.
                intent.putExtra("title", notifyModel_array.get(position).getNotific_title());

                intent.putExtra("content", notifyModel_array.get(position).getNotific_message());


                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    public void updatenewlistsingle(final Context context, String myjson){

    }
    /**
     * Holds a row's views. One is created per inflated row and reused through the view tag.
     */
    static class ViewHolder {
        private TextView txt_nottitle,txt_notdata;
        private TextView  txt_timestamp,txt_viewdetail;
        private LinearLayout detail;


    }
}
