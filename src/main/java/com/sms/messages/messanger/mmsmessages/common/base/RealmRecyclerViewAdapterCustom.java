/*
 * Abstract RecyclerView adapter base that keeps its own ArrayList copy of a list of Realm models.
 * The view reads that copy, which changes only when updateData replaces its contents and posts a
 * full refresh. Subclasses still supply view holder creation and binding.
 */
package com.sms.messages.messanger.mmsmessages.common.base;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.RealmCollection;
import io.realm.RealmModel;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmRecyclerViewAdapterCustom<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private  List<T> adapterData =new ArrayList<>();

    public RealmRecyclerViewAdapterCustom(List<T> data, boolean autoUpdate) {
        this(data, autoUpdate, true);
    }

    public RealmRecyclerViewAdapterCustom(List<T> data, boolean autoUpdate, boolean updateOnModification) {
        // Unmanaged RealmCollections are rejected here, but a plain List that is not a
        // RealmCollection passes this check and is copied like any other list.
        if(data instanceof RealmCollection && !((RealmCollection<?>) data).isManaged()){
            throw new IllegalStateException("Only use this adapter with managed RealmCollection, " +
                    "for un-managed lists you can just use the BaseRecyclerViewAdapter");
        }

           // A null list leaves the copy empty, so getItemCount returns 0.
           if (data != null) {
               adapterData.clear();
               adapterData.addAll(data);
           }


    }

    @Override
    public int getItemCount() {
        if (isDataValid()) {
            return adapterData.size();
        } else {
            return 0;
        }
    }

    /**
     * Negative indexes throw, and indexes at or past the end return null; with three items,
     * getItem(3) gives null and getItem(-1) throws.
     */
    public T getItem(int index) {
        if (index < 0) {
            throw new IllegalArgumentException("Only indexes >= 0 are allowed. Input was: " + index);
        }
        if(adapterData!=null&&index>=adapterData.size())
            return null;

        if (isDataValid()) {
            return adapterData.get(index);
        } else {
            return null;
        }
    }

    public List<T> getData() {
        return adapterData;
    }


    public void updateData(List<T> data) {
        // A null argument keeps the current items and skips the change notification.
        if (data != null) {
            adapterData.clear();
            adapterData.addAll(data);
            notifyDataSetChanged();
        }
        Log.e("ONUPDATIONNNNNNNNNN","ONUPDATEEE");

    }


    private boolean isDataValid() {
        return adapterData != null;
    }


}
