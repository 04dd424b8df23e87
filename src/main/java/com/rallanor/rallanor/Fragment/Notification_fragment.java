/*
 * Lists the notifications stored in the notification table, read once when the view is created.
 * DatabaseHelperFor_Notification.getNotificationOffline supplies the list and Notify_Adapter turns
 * each entry into a row. When nothing is stored, the ListView is hidden instead.
 */
package com.rallanor.rallanor.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.rallanor.rallanor.Adapter.Notify_Adapter;
import com.rallanor.rallanor.Database.DatabaseHelperFor_Notification;
import com.rallanor.rallanor.Model.NotificationModel;
import com.rallanor.rallanor.R;

import java.util.ArrayList;

public class Notification_fragment extends Fragment {


    ListView not_listview;
    /**
     * Replaced in onCreateView by the list read from the database, so this empty list is only a
     * starting value.
     */
    ArrayList<NotificationModel> notific_model_Array = new ArrayList<NotificationModel>();
    Notify_Adapter notify_adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.notif_fragment, container, false);
        not_listview=rootview.findViewById(R.id.notificlist_item);

        notific_model_Array = DatabaseHelperFor_Notification.getNotificationOffline(getActivity());
        // An empty table gives an empty list, so size() > 0 picks between the two cases. For
        // example, zero rows sets the list to GONE, and two rows give a two-row list.
        if (notific_model_Array != null && notific_model_Array.size() > 0) {
            notify_adapter = new Notify_Adapter(getActivity(), notific_model_Array);
            not_listview.setAdapter(notify_adapter);
        }
        else
        {
            not_listview.setVisibility(View.GONE);
        }

        return rootview;
    }
}
